package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;

/**
 * Two-option gender picker. The caller sets the listener and the current gender before the dialog
 * is first shown.
 */
public class GenderDialog extends BaseDialog {
    private GenderListener listener;

    private String gender;
    @BindView(R.id.ddTd)
    IconImageView cb_male;
    @BindView(R.id.dMFe)
    IconImageView cb_female;
    @BindView(R.id.dDSc)
    TextView tv_male;
    @BindView(R.id.dhcY)
    TextView tv_female;

    // "1" checks the female box, "2" the male box
    private void showSelectedGender() {
        if (TextUtils.equals(gender, "1")) {
            cb_female.setMyImageDrawable(272);
        } else if (TextUtils.equals(gender, "2")) {
            cb_male.setMyImageDrawable(272);
        }
    }

    @Override
    public void applyTexts() {
        tv_female.setText(StringDecoder.getInstance().getString(454));
        tv_male.setText(StringDecoder.getInstance().getString(374));
    }

    public GenderDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    public void setListener(GenderListener listener) {
        this.listener = listener;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // gender is read only here, when the dialog is created, so setGender after that does not
        // change the boxes. Any value other than "1" or "2", including null, leaves both boxes as
        // laid out.
        showSelectedGender();
    }

    @Override
    public int getLayoutId() {
        return R.layout.q13timeout_blur;
    }


    @OnClick(R.id.dlQr)
    public void onClose() {
        listener.onCancel();
        dismiss();
    }

    @OnClick(R.id.dGFm)
    public void onYes() {
        listener.onConfirm();
        dismiss();
    }

    @Override
    public void show() {
        // The context must be an Activity. If that activity is finishing, the dialog is not shown
        // and no error is raised.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The division happens first, so the width is four fifths rounded down to a multiple of
        // four. For example, 1082 px gives 216 * 4 = 864.
        params.width = ScreenUtils2.getScreenWidth(context) / 5 * 4;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    public interface GenderListener {
        void onCancel();

        void onConfirm();
    }
}
