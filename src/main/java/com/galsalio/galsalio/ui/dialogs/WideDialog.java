/*
 * Base for dialogs that fill the screen width and fit their height to the content, placed by the
 * gravity each subclass passes in, always with the NoBackGroundDialog style.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.galsalio.galsalio.R;

/**
 * A dialog as wide as the screen, placed by its gravity; it does not show over a finishing activity.
 */
abstract class WideDialog extends BaseDialog {

    private final int gravity;

    WideDialog(Context context, int gravity) {
        super(context, R.style.NoBackGroundDialog);
        this.gravity = gravity;
    }

    @Override
    public void show() {
        // While the context activity is finishing, show() returns without showing; a context that
        // is not an activity always shows.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // super.show() runs first, and the width, height and gravity are then written to the shown
        // window.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(gravity);
    }
}
