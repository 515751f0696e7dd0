/*
 * Footer view holding a single centred 12 sp text. It starts as the loading text; setNoMoreData
 * switches it to the no-more text and back.
 */
package com.galsalio.galsalio.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalio.galsalio.R;

/**
 * Footer of the comment lists: "loading" while more can come, "no more" once the list is complete.
 */
public class LoadMoreFooter extends LinearLayout {

    private final TextView textView;

    private boolean noMoreData;

    public LoadMoreFooter(Context context) {
        this(context, null);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        this.textView = new TextView(context);
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        this.textView.setTextColor(getResources().getColor(R.color.flow_label_text));
        addView(this.textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts in the loading state, the same as setNoMoreData(false).
        this.textView.setText(R.string.text_loading);
    }

    /**
     * Always returns true. The flag is stored and the text is chosen from it.
     */
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        this.textView.setText(noMoreData ? R.string.text_no_more : R.string.text_loading);
        return true;
    }
}
