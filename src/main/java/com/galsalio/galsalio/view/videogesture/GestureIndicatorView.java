/*
 * A LinearLayout with only the standard view constructors and no state or behaviour of its own.
 * Whatever it shows comes from the children and attributes it is given in layouts.
 */
package com.galsalio.galsalio.view.videogesture;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Box over the player that shows what a gesture changes (brightness, volume, position).
 */
public class GestureIndicatorView extends LinearLayout {

    public GestureIndicatorView(Context context) {
        super(context);
    }

    public GestureIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
