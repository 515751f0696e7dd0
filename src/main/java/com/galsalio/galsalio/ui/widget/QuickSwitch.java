/*
 * A SwitchCompat with pass-through constructors; checking and thumb behaviour are unchanged.
 */
package com.galsalio.galsalio.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch of the settings rows.
 */
public class QuickSwitch extends SwitchCompat {

    public QuickSwitch(Context context) {
        super(context);
    }

    public QuickSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
