package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.ScreenUtils2;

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

    public ConfirmDialog(Context context, String button1Text, String button2Text, String titleText, String descText,
                         ConfirmListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.button1Text = button1Text;
        this.button2Text = button2Text;
        this.titleText = titleText;
        this.descText = descText;
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    public interface ConfirmListener {
        void onConfirm();
        void onCancel();

    }

    @Override
    public void applyTexts() {
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ScreenUtils2.getScreenWidth(context)/5*4;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);

        tv_title.setText(titleText);
        tv_desc.setText(descText);
        tv_button_1.setText(button1Text);
        tv_button_2.setText(button2Text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a3origin_relation;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    @OnClick(R.id.dIdq)
    public void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    @OnClick(R.id.dIdh)
    public void onSubmitClick() {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

}
