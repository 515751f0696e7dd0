/*
 * Clips the image content to a circle centred in the view, sized to its shorter side. Only what
 * onDraw paints is clipped, so a background set on the view stays rectangular.
 */
package com.galsalio.galsalio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn inside a circle (user avatars).
 */
public class CircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 200×100 view the radius is 50, so only a circle over the middle 100 pixels of the
        // width is shown.
        float radius = Math.min(getWidth(), getHeight()) / 2.0f;
        this.clipPath.reset();
        this.clipPath.addCircle(getWidth() / 2.0f, getHeight() / 2.0f, radius, Path.Direction.CW);
        // save and restore confine the clip to this call, so it is not left on the canvas shared
        // with later drawing.
        canvas.save();
        canvas.clipPath(this.clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
