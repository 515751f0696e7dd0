package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galsalio.galsalio.R;

/**
 * Guide to the home screen widget: a title and a text; either button closes it.
 */
public class GuideDialog extends BaseDialog {

    private final int type;
    private final String title;
    private final String desc;

    public GuideDialog(Context context, int type, String title, String desc) {
        super(context, R.style.NoBackGroundDialog);
        this.type = type;
        this.title = title;
        this.desc = desc;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_options;
    }

    @Override
    public void applyTexts() {
        ((TextView) findViewById(R.id.opt_title)).setText(title);
        ((TextView) findViewById(R.id.opt_desc)).setText(desc);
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

    @Override
    public void show() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }
}
