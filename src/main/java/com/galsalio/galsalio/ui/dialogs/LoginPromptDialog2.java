/*
 * Shows a non-cancelable prompt with a cancel and a sign-up button, its texts taken from
 * StringDecoder entries. Choosing sign-up dismisses it and opens SignUpActivity with the
 * constructor's account. It also passes the email if setEmail received a non-empty value. Showing
 * the dialog and each button press are reported to EventReporter with first argument 2.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.mvc.activity.SignUpActivity;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;

public class LoginPromptDialog2 extends Dialog implements View.OnClickListener {

    private TextView loginView;
    private TextView cancelView;
    /**
     * Passed to SignUpActivity as it is, including null.
     */
    private String account;
    /**
     * Stays null unless setEmail gets non-empty text. Empty input keeps the previous value.
     */
    private String email;

    private Context context;

    public LoginPromptDialog2(Context context, String account) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.account = account;
        initView();
    }



    private void bindViews(View content) {
        loginView = content.findViewById(R.id.djtQ);
        cancelView = content.findViewById(R.id.dEPv);
        TextView titleView = content.findViewById(R.id.diXG);
        titleView.setText(StringDecoder.getInstance().getString(335));
        TextView description = content.findViewById(R.id.divO);
        description.setText(StringDecoder.getInstance().getString(336));
        cancelView.setText(StringDecoder.getInstance().getString(589));
        loginView.setText(StringDecoder.getInstance().getString(328));
        loginView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    private void initView() {
        // Back presses and outside taps are ignored, so only the two buttons close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View content = LayoutInflater.from(context).inflate(R.layout.c2event_load, null, false);
        // Requested before setContentView, because Android rejects feature requests once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        bindViews(content);
    }

    public void setEmail(String email) {
        if (TextUtils.isEmpty(email)) return;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dEPv://取消
                // The second argument is 2 for cancel here and 1 for sign-up below.
                dismiss();
                EventReporter.noOpHookG(2,2);
                break;
            case R.id.djtQ://打开注册页
                dismiss();
                Intent signUpActivity = new Intent(context, SignUpActivity.class);
                // The extra key comes from StringDecoder. The email extra is added only when one
                // was set, so SignUpActivity sees it only in that case.
                signUpActivity.putExtra(StringDecoder.decode(new byte[] {  },new byte[] {  }), account);
                if (!TextUtils.isEmpty(email)) {
                    signUpActivity.putExtra(SignUpActivity.EMAIL_ACCOUNT, email);
                }
                context.startActivity(signUpActivity);
                EventReporter.noOpHookG(2,1);
                break;
        }
    }


    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is three quarters of the screen, dividing first in integers: 1080 gives 270 * 3 =
        // 810.
        lp.width = ScreenUtils2.getScreenWidth(context) / 4 * 3;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // Reported after the window is shown and sized.
        EventReporter.noOpHookH(2);
    }
}
