/*
 * Rebuilds its children from a list of strings. Each string becomes a padded, single-line TextView
 * with the label background and its own click handler, which reports the view, the string and its
 * index. Arranging the labels into lines, and the line limit set by setMaxLines, are handled by
 * FlowTagView through setLineLimit.
 */
package com.galsalio.galsalio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.view.flowlayout.FlowTagView;

import java.util.List;

/**
 * Flow of text labels (search history); a tap on a label goes to the listener. setMaxLines(0)
 * shows every line.
 */
public class FlowLabelLayout extends FlowTagView {

    /**
     * Read when a label is tapped rather than when it is built, so setting the listener after
     * setLabels still works.
     */
    private OnLabelClickListener onLabelClickListener;

    public FlowLabelLayout(Context context) {
        super(context);
    }

    public FlowLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxLines(int maxLines) {
        setLineLimit(maxLines);
    }

    public void setLabels(List<String> labels) {
        // Old labels are always removed first, so a null or empty list leaves the layout empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        // Pixel sizes are computed once per call from the display density; at density 2.0, dp(12)
        // is 24 px.
        int padH = dp(12);
        int padV = dp(6);
        int margin = dp(4);
        for (int i = 0; i < labels.size(); i++) {
            // These final copies give each click handler its own text and index; for example, the
            // third label reports position 2.
            final String data = labels.get(i);
            final int position = i;
            final TextView label = new TextView(getContext());
            label.setText(data);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setTextColor(getResources().getColor(R.color.flow_label_text));
            label.setBackgroundResource(R.drawable.flow_label_bg);
            label.setPadding(padH, padV, padH, padV);
            label.setSingleLine(true);
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Each label gets 4dp on every side, so neighbouring labels sit 8dp apart.
            lp.setMargins(margin, margin, margin, margin);
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onLabelClick(label, data, position);
                    }
                }
            });
            addView(label, lp);
        }
    }

    private int dp(int value) {
        // The cast truncates toward zero: at density 1.33, dp(6) is 7.98 and becomes 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }
}
