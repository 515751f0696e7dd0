/*
 * A View that fills its whole bounds with one opaque colour, set in both constructors. The drawn
 * length is the view's own width, so whoever lays it out decides how much of the line shows.
 */
package com.galsalio.galsalio.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin progress line of the purchase page (drawn as its track).
 */
public class ProgressLineView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressLineView(Context context) {
        super(context);
        this.trackPaint.setColor(Color.parseColor("#FFE5A83B"));
    }

    public ProgressLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.trackPaint.setColor(Color.parseColor("#FFE5A83B"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers the full width and height on every draw, so changing the size through layout
        // params changes what shows.
        canvas.drawRect(0, 0, getWidth(), getHeight(), this.trackPaint);
    }
}
