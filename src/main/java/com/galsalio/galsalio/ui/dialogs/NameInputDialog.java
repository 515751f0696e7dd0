/*
 * Collects a name in a centered dialog and passes it to a NameCallback. The caller sets the
 * callback and an optional default text, then calls show, which sizes the window after super.show.
 * Close reports onCancel; confirm reports onConfirm only for a trimmed entry of five or more
 * characters. Both buttons dismiss the dialog.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.ToastUtils;

public class NameInputDialog extends BaseDialog {
    @BindView(R.id.dnNf)
    EditText ed_name;
    @BindView(R.id.dcyZ)
    Spinner spinner_coude;
    @BindView(R.id.dbIU)
    TextView tv_cloae;
    @BindView(R.id.dgJW)
    TextView tv_title;
    @BindView(R.id.dmCU)
    TextView tv_yes;
    /**
     * Must be set through setCallback before either button is tapped, because both click handlers
     * call it without a null check.
     */
    private NameCallback callback;
    /**
     * applyTexts copies this into the edit field only when it is non-empty, so it takes effect
     * only if set before applyTexts runs.
     */
    private String defaultName;

    @Override
    public int getLayoutId() {
        return R.layout.j12name_masks;
    }

    public NameInputDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public void applyTexts() {
        this.tv_yes.setText(StringDecoder.getInstance().getText(619));
        this.tv_cloae.setText(StringDecoder.getInstance().getText(589));
        this.tv_title.setText(StringDecoder.getInstance().getText(793));
        this.ed_name.setHint(StringDecoder.getInstance().getText(553));
        if (!TextUtils.isEmpty(defaultName)) {
            ed_name.setText(defaultName);
        }
    }

    public void setCallback(NameCallback callback2) {
        this.callback = callback2;
    }

    public void setDefaultName(String name) {
        this.defaultName = name;
    }

    @OnClick({R.id.dbIU})
    public void onClose() {
        this.callback.onCancel();
        dismiss();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.dmCU})
    public void onYes() {
        // Validation uses the trimmed text. "  abcd " becomes "abcd" (length 4), gets a toast and
        // leaves the dialog open; "abcde" reaches onConfirm.
        String name = this.ed_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this.context, StringDecoder.decode(new byte[0], new byte[0]));
            return;
        } else if (name.length() < 5) {
            ToastUtils.showToast(this.context, StringDecoder.decode(new byte[0], new byte[0]));
            return;
        } else {
            this.callback.onConfirm(name);
            dismiss();
        }
    }

    public void show() {
        // The cast requires the context to be an Activity. Nothing is shown once that Activity is
        // finishing.
        if (((Activity) this.context).isFinishing()) {
            return;
        }

        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is four fifths of the screen, divided first as integers: a 1080-pixel screen gives
        // 1080 / 5 * 4 = 864. -2 is WRAP_CONTENT, so the height follows the layout.
        layoutParams.width = (ScreenUtils2.getScreenWidth(this.context) / 5) * 4;
        layoutParams.height = -2;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
    }

    public interface NameCallback {
        void onCancel();

        void onConfirm(String name);
    }
}
