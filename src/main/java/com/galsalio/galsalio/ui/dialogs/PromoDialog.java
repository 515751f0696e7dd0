/*
 * Shows a full-width, centered options dialog with its title and description hidden, and reports
 * which of its three controls was tapped. Each tap dismisses the dialog first and then calls the
 * listener, which may be null.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.galsalio.galsalio.R;

/**
 * Offers to share the app for a reward: confirm shares, cancel and close only close.
 */
public class PromoDialog extends WideDialog {

    private final Listener listener;

    public PromoDialog(Context context, Listener listener) {
        super(context, Gravity.CENTER);
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm();

        void onCancel();

        void onClose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_options;
    }

    @Override
    public void applyTexts() {
        // With both texts hidden, only the buttons and the close control show.
        findViewById(R.id.opt_title).setVisibility(View.GONE);
        findViewById(R.id.opt_desc).setVisibility(View.GONE);
        findViewById(R.id.opt_first).setOnClickListener(v -> {
            // The dialog is dismissed before the callback, so it is already closing when the
            // listener runs; this holds for all three controls.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        findViewById(R.id.opt_second).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        findViewById(R.id.opt_close).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClose();
            }
        });
    }
}
