/*
 * Adds nothing to IconImageView: its constructors pass through, so under this class name
 * setMyImageDrawable and the shared static table behave the same.
 */
package com.galsalio.galsalio.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The icon image view under the name some dialogs use; same icon table as IconImageView.
 */
public class MyImageView extends IconImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
