/*
 * Shows a bottom-anchored, undimmed message dialog with a close icon and an action that opens the
 * search screen; its text is built from a decoded string and a storage path. The constructor sets
 * up the window, the content and a timer that dismisses the dialog after LONG_DURATION
 * milliseconds. show() displays the dialog only over a live Activity, and reports that it was
 * shown.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.activity.SearchContainerActivity;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;

public class ToastDialog extends Dialog {
    /**
     * Durations in milliseconds; only LONG_DURATION is used here, for the auto-dismiss timer.
     */
    public static final int LONG_DURATION = 5000;
    public static final int SHORT_DURATION = 1500;

    private Context context;
    /**
     * Created on the constructing thread, so that thread needs a Looper; it runs the auto-dismiss
     * callback.
     */
    private Handler handler = new Handler();
    TextView messageView;

    public ToastDialog(@NonNull Context context) {
        super(context, R.style.XToastDialogStyle);
        this.context = context;

        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it;
        // verticalMargin is a fraction of the container height, so the dialog sits 9% up from the
        // bottom.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.verticalMargin = 0.09f;

        window.setBackgroundDrawableResource(R.color.abS);
        window.setDimAmount(0f);
        window.setAttributes(params);

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    EventReporter.reportTextPairF("1", "2");
                    dialog.dismiss();
                    // Returning false leaves the key unconsumed, so the dialog's default back
                    // handling still runs after the dismiss.
                    return false;
                }
                return false;
            }
        });

        setContentView(R.layout.c23refreshes_table);
        ((IconImageView) findViewById(R.id.dBir)).setMyImageDrawable(137);

        IconImageView closeIcon = (IconImageView) findViewById(R.id.dHGP);
        closeIcon.setMyImageDrawable(331);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportTextPairF("1", "2");
                dismiss();
            }
        });

        findViewById(R.id.diZp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportTextPairF("1", "1");
                dismiss();
                // The dialog is dismissed before the activity starts, and the constructor's
                // context is used to start it.
                SearchContainerActivity.startActivity(context, 27);
            }
        });

        messageView = (TextView) findViewById(R.id.dERK);
        messageView.setText(TextFormatter.format(
                StringDecoder.getInstance().getText(1244),
                StoragePaths.tempPath
        ));

        // The countdown starts at construction, not at show(); if the dialog is not showing when
        // it fires, nothing happens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        }, LONG_DURATION);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // Skips showing, and the report below, when the context is not an Activity or the Activity
        // is finishing, since a dialog needs a live window to attach to.
        if (!(context instanceof Activity)) {
            return;
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        EventReporter.reportTextOnlyF("1");
    }
}
