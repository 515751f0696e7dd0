/*
 * Measures and places children in rows. Each visible child goes on the current row if its width,
 * margins included, still fits the inner width; otherwise it starts a new row. onMeasure and
 * onLayout apply the same wrapping rule and must stay in step. onMeasure also stores the full line
 * count, and only lines within the limit add to the measured height. Children on lines past the
 * limit are still measured but are laid out to an empty rect, and GONE children are skipped in
 * both passes.
 */
package com.galsalio.galsalio.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new line when a row is full. A line limit
 * (0 = none) hides the children past the last allowed line.
 */
public class FlowTagView extends ViewGroup {

    /**
     * Zero means unlimited. It is set only through setLineLimit, which clamps negative values to
     * zero.
     */
    private int maxLines;

    /**
     * Written by onMeasure, so it reflects the last measure pass and is zero before the first one.
     */
    private int lines;

    public FlowTagView(Context context) {
        super(context);
    }

    public FlowTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void setLineLimit(int maxLines) {
        this.maxLines = Math.max(0, maxLines);
        // The next measure recomputes the height, and the next layout hides or shows the lines
        // beyond the limit.
        requestLayout();
    }

    /**
     * Number of lines all children take, whatever the limit.
     */
    public int getLines() {
        return this.lines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedHeight = 0;
        int maxWidth = 0;
        int lineCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // No width is counted as used, so a child may be as wide as the whole spec. A child
            // wider than the available width still gets a line to itself.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineCount == 0 || lineWidth + childWidth > available) {
                if (lineCount > 0 && (this.maxLines == 0 || lineCount <= this.maxLines)) {
                    usedHeight += lineHeight;
                }
                lineCount++;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // Tracks the widest line so far, including a line holding a lone over-wide child.
            maxWidth = Math.max(maxWidth, lineWidth);
        }
        // Closes the last line under the same limit rule used in the loop; with no visible
        // children, usedHeight stays 0.
        if (lineCount > 0 && (this.maxLines == 0 || lineCount <= this.maxLines)) {
            usedHeight += lineHeight;
        }
        this.lines = lineCount;
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(maxWidth + getPaddingLeft() + getPaddingRight(), widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        // resolveSize applies the height spec, so an EXACTLY height ignores usedHeight.
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows wrap against the inner width of the bounds actually given to layout.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap test as in onMeasure, with x minus the left padding as the width already
            // used on this line.
            if (line == 0 || x - getPaddingLeft() + childWidth > available) {
                if (line > 0) {
                    // y moves down by the tallest child of the previous line, margins included.
                    y += lineHeight;
                }
                line++;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            // Lines past the limit are still counted, but their children go to an empty rect at
            // the origin, so they take no room and draw nothing while staying VISIBLE.
            if (this.maxLines != 0 && line > this.maxLines) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Both passes cast every child's params to MarginLayoutParams. This method, the other
        // generate methods and checkLayoutParams make sure each child has them.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
