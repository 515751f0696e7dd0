/*
 * A RelativeLayout with only the standard view constructors. It overrides no touch or layout
 * methods itself, so it behaves exactly like its superclass.
 */
package com.galsalio.galsalio.view.videogesture;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Touch area over the player that takes the brightness, volume and seek gestures.
 */
public class VideoGestureView extends RelativeLayout {

    public VideoGestureView(Context context) {
        super(context);
    }

    public VideoGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoGestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
