/*
 * Shows a centred confirmation dialog whose title embeds the caller's message, and reports the
 * user's choice through ContinueListener before closing. Each button calls the listener, if one
 * was given, and then dismisses. Back-key and outside-touch dismissal are blocked in onCreate and
 * onKey, so those two buttons are the only way to close it. show() refuses to open over a
 * finishing Activity and sizes the window only after super.show().
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;

public class ContinueDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    private final ContinueListener listener;
    private final String message;

    @BindView(R.id.dLRb)
    TextView tv_calcle;

    @BindView(R.id.dEdm)
    TextView tv_continue;

    @BindView(R.id.dgJW)
    TextView tvTitle;

    public ContinueDialog(Context context, ContinueListener listener, String message) {
        super(context, R.style.NoBackGroundDialog);

        this.context = context;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void applyTexts() {
        // The decoded template is filled with message through TextFormatter, so the title changes
        // with each caller's message.
        tvTitle.setText(TextFormatter.format(StringDecoder.getInstance().getText(744), message));
        tv_calcle.setText(StringDecoder.getInstance().getText(629));
        tv_continue.setText(StringDecoder.getInstance().getText(473));
    }

    @OnClick(R.id.dLRb)
    public void onClose() {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    @OnClick(R.id.dEdm)
    public void onContinue() {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        // context must be an Activity or this cast throws ClassCastException; returning here keeps
        // a window from being attached to an Activity that is closing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Dividing before multiplying truncates: a 1082-pixel-wide screen gives 1082 / 5 = 216,
        // then 216 * 4 = 864.
        attributes.width = (ScreenUtils2.getScreenWidth(context) / 5) * 4;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m16corner_alignment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes every key event, Back included, so the dialog cannot be
        // cancelled from the keyboard.
        return true;
    }

    public interface ContinueListener {
        void onCancel();

        void onConfirm();
    }
}
