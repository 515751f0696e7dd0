/*
 * Shows a full-width dialog with a title, two action texts and a close text, all given to the
 * constructor. applyTexts copies them into the bound views. Each of the three clicks forwards to
 * the matching ContentListener method and then dismisses. hideCloseButton and showDescription
 * adjust the views after they are bound.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.UiHelper;

public class ContentDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc1)
    TextView tv_desc1;

    @BindView(R.id.tv_introductory_m)
    TextView tv_introductory_m;
    @BindView(R.id.tv_introductory_m_2)
    TextView tv_introductory_m_2;

    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    private String title;
    private String introText1;
    private String introText2;
    private String closeText;
    /**
     * May be null; then every click does nothing and the dialog stays open.
     */
    private ContentListener callback;


    public ContentDialog(Context context, String title, String introText1, String introText2, String closeText, ContentListener callback) {
        super(context, R.style.NoBackGroundDialog);
        this.title = title;
        this.introText1 = introText1;
        this.introText2 = introText2;
        this.closeText = closeText;
        this.callback = callback;

    }

    @Override
    public void applyTexts() {
        // An empty or null title hides the view, but the text is still set, so the result is the
        // same.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        tv_introductory_m.setText(introText1);
        tv_introductory_m_2.setText(introText2);
        tv_close.setText(closeText);
        rl_bg.setBackgroundColor(UiHelper.getColor(R.color.dialog_background));
    }

    /**
     * Checked because tv_close is null until the views are bound and again after unbind; before
     * binding this call does nothing.
     */
    public void hideCloseButton() {
        if (tv_close != null) {
            tv_close.setVisibility(View.GONE);
        }
    }

    /**
     * Not null-checked, so it must be called after the views are bound or it throws.
     */
    public void showDescription(String desc) {
        tv_desc1.setVisibility(View.VISIBLE);
        tv_desc1.setText(desc);
    }



    @OnClick(R.id.tv_close)
    public void onClose() {
        // The callback runs before dismiss, and with no callback the dialog is not dismissed at
        // all.
        if (callback != null) {
            callback.onCancel();
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tv_introductory_m)
    public void onContinueClick() {
        if (callback != null) {
            callback.onFirstAction();
            dismiss();
        }
    }
    @OnClick(R.id.tv_introductory_m_2)
    public void onContinueClick2() {
        if (callback != null) {
            callback.onSecondAction();
            dismiss();

        }
    }

    @Override
    public void show() {
        // context must be an Activity for this cast; a finishing one gets no dialog.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The full screen width, with no margin, unlike the other dialogs here.
        lp.width = (ScreenUtils2.getScreenWidth(context));
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_content;
    }


    public interface ContentListener {
        public void onCancel();

        public void onFirstAction();

        public void onSecondAction();
    }

}
