package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;

public class ConfirmDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    private Callback2 callback;

    @BindView(R.id.dgJW)
    TextView tvDesc;
    private String message;
    @BindView(R.id.dIES)
    TextView tv_sure_txt;
    private Activity activity;

    public ConfirmDialog(Context context, String message, Callback2 callback) {
        super(context, R.style.NoBackGroundDialog);
        this.message = message;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.l10publish_ratio;
    }

    @Override
    public void applyTexts() {
        tvDesc.setText(StringDecoder.getInstance().getString(505));
        tv_sure_txt.setText(StringDecoder.getInstance().getString(643));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @OnClick(R.id.djDs)
    public void onClose() {
        if (callback != null) {
            callback.onCancel();
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        if (!TextUtils.isEmpty(message)) {
            tvDesc.setText(message);
        }
    }

    @OnClick(R.id.dAzg)
    public void onSubmitClick() {
        if (callback != null) {
            callback.onConfirm();
        }
        super.dismiss();
    }


    // Consumes every key, so the back key cannot close the dialog
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }


    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils2.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    public interface Callback2 {

        void onCancel();

        void onConfirm();
    }


}
