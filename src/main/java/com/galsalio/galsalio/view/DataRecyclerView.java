/*
 * A GridView measured with an AT_MOST height of Integer.MAX_VALUE >> 2, so it grows to the height
 * of all its rows and a scrolling parent scrolls it as a whole.
 */
package com.galsalio.galsalio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid of items that shows all its rows (no own scrolling) inside a scrolling page.
 */
public class DataRecyclerView extends GridView {

    public DataRecyclerView(Context context) {
        super(context);
    }

    public DataRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the size within the 30 bits a MeasureSpec has for it; the full
        // Integer.MAX_VALUE would spill into the mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
