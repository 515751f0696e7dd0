/*
 * Shows a centered, full-width dialog with a given title and text in the shared options layout,
 * where every visible control only dismisses it.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galsalio.galsalio.R;

/**
 * Guide to the home screen widget: a title and a text; either button closes it.
 */
public class GuideDialog extends WideDialog {

    private final int type;
    private final String title;
    private final String desc;

    public GuideDialog(Context context, int type, String title, String desc) {
        super(context, Gravity.CENTER);
        this.type = type;
        this.title = title;
        this.desc = desc;
    }

    @Override
    public int getLayoutId() {
        // applyTexts looks up opt_title, opt_desc, opt_first, opt_second and opt_close in this
        // layout; findViewById returns null for a missing id, and the call on it then throws.
        return R.layout.dialog_options;
    }

    @Override
    public void applyTexts() {
        ((TextView) findViewById(R.id.opt_title)).setText(title);
        ((TextView) findViewById(R.id.opt_desc)).setText(desc);
        // The second button is hidden, which leaves the first button and the close control as the
        // ways to dismiss.
        findViewById(R.id.opt_second).setVisibility(View.GONE);
        findViewById(R.id.opt_first).setOnClickListener(v -> {
            dismiss();

        });
        findViewById(R.id.opt_second).setOnClickListener(v -> {
            dismiss();

        });
        findViewById(R.id.opt_close).setOnClickListener(v -> {
            dismiss();

        });
    }
}
