/*
 * Adds nothing to LoadingDialog; it only lets callers in this package use that dialog under the
 * popup name.
 */
package com.galsalio.galsalio.ui.popwindow;

import android.content.Context;

import com.galsalio.galsalio.ui.dialogs.LoadingDialog;

/**
 * The loading indicator shown while a share is prepared (the loading dialog).
 */
public class LoadingPopup extends LoadingDialog {

    public LoadingPopup(Context context) {
        super(context);
    }
}
