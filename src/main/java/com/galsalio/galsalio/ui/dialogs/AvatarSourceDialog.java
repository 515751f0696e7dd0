/*
 * Reuses the shared options layout as a centered two-choice dialog. The first option is labelled
 * Camera and calls onTakePhoto; the second is labelled Gallery and calls onChoosePhoto. The title
 * and description views are hidden. Every button dismisses the dialog first, and the close button
 * only dismisses.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galsalio.galsalio.R;

/**
 * Picks where a new avatar comes from: the camera or the gallery.
 */
public class AvatarSourceDialog extends WideDialog {

    private AvatarSourceListener listener;

    public AvatarSourceDialog(Context context) {
        super(context, Gravity.CENTER);
    }

    public interface AvatarSourceListener {
        void onTakePhoto();

        void onChoosePhoto();
    }

    /**
     * Without a listener, taps still dismiss the dialog but nothing is chosen.
     */
    public void setListener(AvatarSourceListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_options;
    }

    @Override
    public void applyTexts() {
        ((TextView) findViewById(R.id.opt_first)).setText("Camera");
        ((TextView) findViewById(R.id.opt_second)).setText("Gallery");
        findViewById(R.id.opt_title).setVisibility(View.GONE);
        findViewById(R.id.opt_desc).setVisibility(View.GONE);
        findViewById(R.id.opt_first).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so whatever the listener opens is
            // not left underneath this dialog.
            dismiss();
            if (listener != null) {
                listener.onTakePhoto();
            }
        });
        findViewById(R.id.opt_second).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onChoosePhoto();
            }
        });
        findViewById(R.id.opt_close).setOnClickListener(v -> {
            dismiss();

        });
    }
}
