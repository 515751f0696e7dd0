/*
 * Keeps a copy of subtitle entries (each with a start time and content) and the index of the
 * current entry. updateTime moves that index to the last entry starting at or before the given
 * time, and onDraw places every entry relative to it and a drag offset. When draggable, a move
 * only changes the offset. A release turns the offset into an entry index and asks the listener to
 * seek to that entry's start time.
 */
package com.galsalio.galsalio.view.SrtView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.avery.subtitle.i.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Subtitle list: the lines of a subtitle file one under another, the line of the current play
 * time centred and larger. When draggable, the list can be dragged and a tap plays from the
 * centred line.
 */
public class SrtLyricView extends View {

    /**
     * The scan in updateTime assumes ascending start times. Entries are copied in, so later
     * changes to the caller's list do not show here.
     */
    private final List<c> lines = new ArrayList<>();

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Stays 0 even when the list is empty, which is why drawing and touch handling check isEmpty
     * before indexing.
     */
    private int currentLine;

    /**
     * Pixels the list is shifted away from the current line; a positive value moves later lines
     * upward.
     */
    private float dragOffset;

    private float lastY;

    private boolean dragged;

    private boolean draggable;

    private OnPlayClickListener onPlayClickListener;

    public SrtLyricView(Context context) {
        super(context);
        init();
    }

    public SrtLyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // scaledDensity makes the default sizes follow the user's font scale: 14 sp at a scale of
        // 3.0 is 42 px. The setters below take raw pixels.
        float density = getResources().getDisplayMetrics().scaledDensity;
        this.normalPaint.setTextAlign(Paint.Align.CENTER);
        this.normalPaint.setColor(Color.parseColor("#FFB3B3B3"));
        this.normalPaint.setTextSize(14 * density);
        this.currentPaint.setTextAlign(Paint.Align.CENTER);
        this.currentPaint.setColor(Color.WHITE);
        this.currentPaint.setTextSize(16 * density);
    }

    /**
     * The size is in pixels. It also changes line spacing, because lineHeight follows the current
     * paint.
     */
    public void setCurrentTextSize(float size) {
        this.currentPaint.setTextSize(size);
        invalidate();
    }

    public void setNormalTextSize(float size) {
        this.normalPaint.setTextSize(size);
        invalidate();
    }

    public void setDraggable(boolean draggable, OnPlayClickListener listener) {
        this.draggable = draggable;
        this.onPlayClickListener = listener;
    }

    public void onLrcLoaded(List<c> newLines) {
        this.lines.clear();
        if (newLines != null) {
            this.lines.addAll(newLines);
        }
        this.currentLine = 0;
        this.dragOffset = 0;
        invalidate();
    }

    public void updateTime(long time) {
        int line = 0;
        for (int i = 0; i < this.lines.size(); i++) {
            if (this.lines.get(i).start <= time) {
                line = i;
            } else {
                break;
            }
        }
        if (line != this.currentLine) {
            this.currentLine = line;
            // During a drag the offset is kept so the list does not jump under the finger;
            // otherwise the list snaps back onto the new line.
            if (!this.dragged) {
                this.dragOffset = 0;
            }
            invalidate();
        }
    }

    private float lineHeight() {
        // Spacing is twice the highlighted size: 16 sp at scale 3.0 gives 48 px text and 96 px per
        // line.
        return this.currentPaint.getTextSize() * 2.0f;
    }

    private int centredLine() {
        int line = this.currentLine + Math.round(this.dragOffset / lineHeight());
        return Math.max(0, Math.min(line, this.lines.size() - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.lines.isEmpty()) {
            return;
        }
        float centreX = getWidth() / 2.0f;
        float centreY = getHeight() / 2.0f;
        float step = lineHeight();
        for (int i = 0; i < this.lines.size(); i++) {
            // The current line's baseline sits at the vertical centre. With a step of 96, line
            // current+2 sits 192 px lower, and the whole list is shifted up by the drag offset.
            float y = centreY + (i - this.currentLine) * step - this.dragOffset;
            // Lines lying more than one step outside the view are not drawn.
            if (y < -step || y > getHeight() + step) {
                continue;
            }
            String text = this.lines.get(i).content == null ? "" : this.lines.get(i).content;
            canvas.drawText(text, centreX, y, i == this.currentLine ? this.currentPaint : this.normalPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.draggable || this.lines.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastY = event.getY();
                this.dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy, which raises the offset and moves the
                // list up. Moves of 2 px or less leave lastY unchanged, so small moves add up
                // until one passes the threshold, and a plain tap is never marked as dragged.
                float dy = this.lastY - event.getY();
                if (Math.abs(dy) > 2) {
                    this.dragged = true;
                    this.dragOffset += dy;
                    this.lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any release, even a tap without a drag, seeks to the centred line; a cancel only
                // resets the drag.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int line = centredLine();
                    // The index moves only when the listener reports a seek; otherwise resetting
                    // the offset below returns the view to the previous line.
                    if (this.onPlayClickListener != null && this.onPlayClickListener.onPlayClick(this.lines.get(line).start)) {
                        this.currentLine = line;
                    }
                }
                this.dragged = false;
                this.dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnPlayClickListener {
        /**
         * @return true when playback moved to the time
         */
        boolean onPlayClick(long time);
    }
}
