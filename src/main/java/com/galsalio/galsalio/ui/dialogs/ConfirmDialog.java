/*
 * A confirmation dialog with two modes, chosen by which constructor ran. The button mode uses a
 * ConfirmListener with a title, a description and two button texts. The message mode uses a
 * Callback2 or a ConfirmCallback. isMessageDialog decides the layout, whether show() fills in the
 * texts and whether applyTexts sets decoder strings. Key events are consumed and outside touches
 * do not cancel, so the bound buttons are the way out: each click handler notifies whichever
 * listeners are set and then dismisses.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;

public class ConfirmDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dgJW)
    TextView tv_title;
    @BindView(R.id.dKiR)
    TextView tv_desc;
    @BindView(R.id.dIdq)
    TextView tv_button_1;
    @BindView(R.id.dIdh)
    TextView tv_button_2;
    private String button1Text;
    private String button2Text;
    private String titleText;
    private String descText;

    private ConfirmListener listener;
    private String from;

    private Callback2 callback;
    private ConfirmCallback confirmCallback;

    /**
     * Bound to the same view id as tv_title, so a message set through this field appears in that
     * view.
     */
    @BindView(R.id.dgJW)
    TextView tvDesc;
    private String message;
    @BindView(R.id.dIES)
    TextView tv_sure_txt;
    private Activity activity;

    public ConfirmDialog(Context context, String button1Text, String button2Text, String titleText, String descText,
                         ConfirmListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.button1Text = button1Text;
        this.button2Text = button2Text;
        this.titleText = titleText;
        this.descText = descText;
    }

    /**
     * Title, confirm button and cancel button texts; the message is set after show().
     */
    public ConfirmDialog(Context context, String titleText, String confirmText, String cancelText,
                         ConfirmDialogListener listener) {
        // The arguments are reordered for the main constructor. cancelText becomes button 1 and
        // confirmText button 2, so tv_button_1 leads to onCancel and tv_button_2 to onSubmitClick.
        this(context, cancelText, confirmText, titleText, "", (ConfirmListener) listener);
    }

    public ConfirmDialog(Context context, String from, String titleText, String confirmText, String cancelText,
                         ConfirmDialogListener listener) {
        this(context, cancelText, confirmText, titleText, "", (ConfirmListener) listener);
        this.from = from;
    }

    public ConfirmDialog(Context context, String message, Callback2 callback) {
        super(context, R.style.NoBackGroundDialog);
        this.message = message;
        this.callback = callback;
    }

    public ConfirmDialog(Context context, ConfirmCallback confirmCallback) {
        super(context, R.style.NoBackGroundDialog);
        this.confirmCallback = confirmCallback;
    }

    /**
     * True when either callback-style listener was given, which happens only through the last two
     * constructors.
     */
    private boolean isMessageDialog() {
        return callback != null || confirmCallback != null;
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        // The message is applied only in message mode and only when non-empty; otherwise the view
        // keeps what the layout or applyTexts put there.
        if (isMessageDialog() && !TextUtils.isEmpty(message)) {
            tvDesc.setText(message);
        }
    }

    public interface ConfirmListener {
        void onConfirm();
        void onCancel();

    }

    public interface ConfirmDialogListener extends ConfirmListener {
    }

    public interface Callback2 {

        void onCancel();

        void onConfirm();
    }

    public interface ConfirmCallback {

        void onConfirm();

        void onClose();
    }

    @Override
    public void applyTexts() {
        if (isMessageDialog()) {
            tvDesc.setText(StringDecoder.getInstance().getString(505));
            tv_sure_txt.setText(StringDecoder.getInstance().getString(643));
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * descText is updated as well, so a later show() writes this same text back instead of the
     * constructor's.
     */
    public void setMessage(String message) {
        descText = message;
        tv_desc.setText(message);
    }

    public void setContent(String content) {
        setMessage(content);
    }

    public void setDetail(String detail) {
        setMessage(detail);
    }

    /**
     * Unlike setMessage, this leaves descText alone, so a later show() replaces these tips with
     * the stored description.
     */
    public void setTipsText(CharSequence tips) {
        tv_desc.setText(tips);
    }

    /**
     * Hides tv_button_1, which the listener constructors fill with the cancel text.
     */
    public void hideCloseButton() {
        tv_button_1.setVisibility(View.GONE);
    }

    public void disableCancel() {
        tv_button_1.setEnabled(false);
    }

    /**
     * Hides the title and the buttons that were given no text.
     */
    public void adjustViews() {
        tv_title.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        tv_button_1.setVisibility(TextUtils.isEmpty(button1Text) ? View.GONE : View.VISIBLE);
        tv_button_2.setVisibility(TextUtils.isEmpty(button2Text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        // The context is cast to Activity, so the dialog has to be built with an Activity; nothing
        // is shown once that Activity is finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The width is four fifths of the screen, with the division done first: 1080 gives 216 * 4
        // = 864, and 1079 gives 215 * 4 = 860.
        wl.width = ScreenUtils2.getScreenWidth(context)/5*4;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);
        // Message mode stops here and leaves its texts to onCreate and applyTexts.
        if (isMessageDialog()) {
            return;
        }

        tv_title.setText(titleText);
        tv_desc.setText(descText);
        tv_button_1.setText(button1Text);
        tv_button_2.setText(button2Text);
    }

    @Override
    public int getLayoutId() {
        if (isMessageDialog()) {
            return R.layout.l10publish_ratio;
        }
        return R.layout.a3origin_relation;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes every key, including back. Together with the outside-touch
        // setting, this means the dialog closes only through its buttons.
        return true;
    }

    @OnClick(R.id.dIdq)
    public void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    @OnClick(R.id.djDs)
    public void onClose() {
        if (callback != null) {
            callback.onCancel();
        }
        if (confirmCallback != null) {
            confirmCallback.onClose();
        }
        super.dismiss();
    }

    @OnClick({R.id.dIdh, R.id.dAzg})
    public void onSubmitClick() {
        if (listener != null) {
            listener.onConfirm();
        }
        if (callback != null) {
            callback.onConfirm();
        }
        if (confirmCallback != null) {
            confirmCallback.onConfirm();
        }
        dismiss();
    }

}
