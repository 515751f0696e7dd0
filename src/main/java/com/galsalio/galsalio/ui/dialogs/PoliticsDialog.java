/*
 * Shows a non-cancelable dialog with a login and a close button, a title, a description and a hint
 * line. Callers fill a cover image and text through bindContent. Login dismisses it and opens
 * AccountLoginActivity with the constructor's account, plus an email extra when setEmail gave a
 * non-empty value. Showing the dialog and each button press are reported to EventReporter with
 * first argument 1. The window is sized to four fifths of the screen width.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.mvc.activity.AccountLoginActivity;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;

public class PoliticsDialog extends Dialog implements View.OnClickListener {

    private TextView loginView;
    private TextView closeView;
    private ImageView iconView;
    private TextView descView;
    private TextView hintView;
    private String account;
    private String email;

    private Context context;

    public PoliticsDialog(Context context, String account) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.account = account;
        initView();
    }

    private void updateHintVisibility() {
        // Visibility is decided once, when the views are bound, from StringDecoder entry 633, so
        // later calls don't re-check it.
        if ("".equalsIgnoreCase(StringDecoder.getInstance().getString(633))) {
            hintView.setVisibility(View.VISIBLE);
        } else {
            hintView.setVisibility(View.GONE);
        }
    }

    private void bindViews(View content) {
        loginView = content.findViewById(R.id.djtQ);
        closeView = content.findViewById(R.id.dEPv);
        iconView = content.findViewById(R.id.dMPi);
        descView = content.findViewById(R.id.dhwA);
        hintView = content.findViewById(R.id.dLJz);
        TextView titleView = content.findViewById(R.id.diXG);
        titleView.setText(StringDecoder.getInstance().getString(528));
        TextView description = content.findViewById(R.id.divO);
        description.setText(StringDecoder.getInstance().getString(879));
        loginView.setText(StringDecoder.getInstance().getString(418));
        closeView.setText(StringDecoder.getInstance().getString(589));
        hintView.setText(StringDecoder.getInstance().getString(311));
        loginView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // Runs after hintView is found and its text is set.
        updateHintVisibility();
    }

    private void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View content = LayoutInflater.from(context).inflate(R.layout.d2first_politics, null, false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        bindViews(content);
    }

    /**
     * An empty argument leaves that part as the layout shows it. The null checks skip views that
     * were not found.
     */
    public void bindContent(String checkDesc, String checkCover) {
        if (!TextUtils.isEmpty(checkDesc) && descView != null) {
            descView.setText(checkDesc);
        }

        if (!TextUtils.isEmpty(checkCover) && iconView != null) {
            // Passes the application context and a placeholder drawable to the loader.
            ImageLoader.loadImage(App.getAppContext(), iconView, checkCover, R.drawable.y7never_exempt);
        }
    }

    public void setEmail(String email) {
        if (TextUtils.isEmpty(email)) return;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dEPv://取消
                dismiss();
                // The second argument is 2 for close here and 1 for login below.
                EventReporter.noOpHookG(1,2);
                break;
            case R.id.djtQ://打开登录页
                dismiss();
                Intent accountLoginActivity = new Intent(context, AccountLoginActivity.class);
                // The extra key comes from StringDecoder. The email extra is added only when
                // setEmail stored a value.
                accountLoginActivity.putExtra(StringDecoder.decode(new byte[] {  },new byte[] {  }), account);
                if (!TextUtils.isEmpty(email)) {
                    accountLoginActivity.putExtra(AccountLoginActivity.EMAIL_ACCOUNT, email);
                }
                context.startActivity(accountLoginActivity);
                EventReporter.noOpHookG(1,1);
                break;
        }
    }


    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is four fifths of the screen, dividing first in integers: 1080 / 5 = 216, times 4
        // = 864, and 1083 also gives 864.
        lp.width = ScreenUtils2.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // Reported after the window is shown and sized.
        EventReporter.noOpHookH(1);
    }
}
