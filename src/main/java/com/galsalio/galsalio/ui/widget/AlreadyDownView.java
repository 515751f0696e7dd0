/*
 * Behaves exactly as AppCompatTextView; the three constructors only pass through, giving the label
 * its own type in layouts and code.
 */
package com.galsalio.galsalio.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Label of the player page that tells a title is already downloaded.
 */
public class AlreadyDownView extends AppCompatTextView {

    public AlreadyDownView(Context context) {
        super(context);
    }

    public AlreadyDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlreadyDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
