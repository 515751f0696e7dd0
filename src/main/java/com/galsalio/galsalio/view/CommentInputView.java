/*
 * A frame holding one single-line TextView that fills it. startWithText sets the text and
 * underlines it unless removeUnderLine was called earlier. A tap on the label calls the listener
 * with position 0 and the label itself. The underline is a paint flag rather than a span, so it
 * always covers the whole text.
 */
package com.galsalio.galsalio.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galsalio.galsalio.R;

/**
 * The comment prompt line of the player pages: shows a hint text; a tap hands the label to the
 * listener (which opens the comment input).
 */
public class CommentInputView extends FrameLayout {

    private final TextView label;

    /**
     * Once set to false it never becomes true again, so later startWithText calls leave the text
     * without an underline.
     */
    private boolean underline = true;

    private OnItemClickListener onItemClickListener;

    public CommentInputView(Context context) {
        this(context, null);
    }

    public CommentInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.label = new TextView(context);
        this.label.setSingleLine(true);
        this.label.setGravity(Gravity.CENTER_VERTICAL);
        this.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        this.label.setTextColor(getResources().getColor(R.color.flow_label_text));
        addView(this.label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is always 0 because the view holds a single label. The listener
                    // is read at tap time, so it may be set after construction.
                    onItemClickListener.onItemClick(0, label);
                }
            }
        });
    }

    public void removeUnderLine() {
        this.underline = false;
        // Clearing only the underline bit keeps the label's other paint flags, such as
        // anti-aliasing.
        this.label.getPaint().setFlags(this.label.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        this.label.invalidate();
    }

    public void startWithText(String text) {
        this.label.setText(text);
        // Order matters: removeUnderLine after startWithText clears an underline already shown,
        // but startWithText never clears a flag that is already set.
        if (this.underline) {
            this.label.getPaint().setFlags(this.label.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView label);
    }
}
