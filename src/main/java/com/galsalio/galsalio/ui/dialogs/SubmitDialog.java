/*
 * Shows the count left in a centered dialog four fifths of the screen wide, and reports a submit
 * or close tap to the listener after dismissing. tv_desc is read in applyTexts, so the bound views
 * must already be injected by then.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.ScreenUtils2;

/**
 * Tells how many free trials of the premium quality are left; submit leads on to the offer.
 */
public class SubmitDialog extends BaseDialog {

    @BindView(R.id.dgJW)
    TextView tv_title;
    @BindView(R.id.dKiR)
    TextView tv_desc;
    @BindView(R.id.dCzu)
    TextView tv_button_text;
    @BindView(R.id.dNdS)
    ImageView iv_close;

    private final int left;
    private final SubmitListener listener;

    public interface SubmitListener {
        void onConfirm();

        void onCancel();
    }

    public SubmitDialog(Context context, int left, SubmitListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.left = left;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_submit;
    }

    @Override
    public void applyTexts() {
        // The count shows as plain digits, for example left = 3 gives "3"; tv_title and
        // tv_button_text keep their text from the layout.
        tv_desc.setText(String.valueOf(left));
    }

    @Override
    public void show() {
        // While the owning activity is finishing, show() returns without showing the dialog; other
        // contexts always go on.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The division comes before the multiplication, so the remainder is dropped: 1080 px gives
        // 1080 / 5 = 216, then 216 * 4 = 864, and 1082 px also gives 864.
        lp.width = ScreenUtils2.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @OnClick(R.id.dCzu)
    public void onSubmitClick() {
        dismiss();
        // A null listener is allowed, and the dismiss above runs either way.
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @OnClick(R.id.dNdS)
    public void onCloseClick() {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }
}
