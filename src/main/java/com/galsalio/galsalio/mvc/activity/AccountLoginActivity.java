/*
 * Log-in screen, also the base class for the sign-up and reset screens. They reuse its layout and
 * override setViewText, onSubmit and onSecondAction. A password log-in takes two requests: the
 * log-in call, then a user fetch by the returned uid. Only when both succeed is the session saved,
 * LOGIN_SUCCESS posted and the page closed. The code path only sends a code, then hands account,
 * source and password to PhoneCodeActivity and closes this page.
 */
package com.galsalio.galsalio.mvc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.activities.ActivityStack;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.network.ConfigKeys;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.data.bean.LoginResponse;
import com.galsalio.galsalio.mvc.model.UserInfo;
import com.galsalio.galsalio.mvc.model.UserInfoResponse;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.StringDecoder;

/**
 * Log-in page: account and password log straight in; "log in with a code" sends a code to the
 * account and opens PhoneCodeActivity to enter it.
 */
public class AccountLoginActivity extends BaseActivity {

    /**
     * Intent extra that pre-fills the account field; the subclasses and the sign-up screen pass it
     * on.
     */
    public static final String EMAIL_ACCOUNT = "EMAIL_ACCOUNT";

    protected EditText et_account;

    protected EditText et_password;

    @Override
    protected int getLayoutId() {
        return R.layout.account_form;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_account = findViewById(R.id.account_input);
        et_password = findViewById(R.id.account_password);
        String account = getIntent().getStringExtra(EMAIL_ACCOUNT);
        if (!TextUtils.isEmpty(account)) {
            et_account.setText(account);
        }
        findViewById(R.id.account_back).setOnClickListener(v -> finish());
        findViewById(R.id.account_submit).setOnClickListener(v -> onSubmit());
        findViewById(R.id.account_second).setOnClickListener(v -> onSecondAction());
    }

    @Override
    protected void setViewText() {
        ((TextView) findViewById(R.id.account_title)).setText(R.string.account_login_title);
        ((TextView) findViewById(R.id.account_submit)).setText(R.string.account_login_submit);
        ((TextView) findViewById(R.id.account_second)).setText(R.string.account_code_login);
    }

    /**
     * Both readers trim, so input made only of spaces counts as empty and the submit does nothing.
     */
    protected String account() {
        return et_account.getText().toString().trim();
    }

    protected String password() {
        return et_password.getText().toString().trim();
    }

    /**
     * Empty input returns silently, with no message to the user.
     */
    protected void onSubmit() {
        if (TextUtils.isEmpty(account()) || TextUtils.isEmpty(password())) {
            return;
        }
        showProgressDialog(0);
        HttpApi.sendMessageSimple(1, account(), password(), 0, "", new ResponseCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                dismissProgressDialog();
                // A body that does not parse, or that has no data, shows a toast and leaves the
                // user logged out.
                LoginResponse loginRes = JsonUtils.fromJson2(msg, LoginResponse.class);
                if (loginRes != null && loginRes.data != null) {
                    fetchUser(loginRes);
                } else {
                    ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissProgressDialog();
                // Code -2 shows a fixed StringDecoder string; any other failure shows the message
                // from the server.
                ToastUtils.showShortToast(code == -2 ? StringDecoder.getInstance().getString(334) : msg);
            }
        });
    }

    /**
     * The dialog is shown again because onSuccess of the log-in request has just dismissed it.
     */
    private void fetchUser(LoginResponse loginRes) {
        showProgressDialog(0);
        HttpApi.fetchCategory(loginRes.data.uid, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                dismissProgressDialog();
                UserInfoResponse response = JsonUtils.fromJson2(msg, UserInfoResponse.class);
                UserInfo userInfo = response == null ? null : response.data;
                if (userInfo != null) {
                    // The session is saved first, so it already exists when LOGIN_SUCCESS reaches
                    // subscribers. Main activities are closed before this page finishes.
                    UserSession.saveLogin(loginRes, userInfo);
                    ActivityStack.finishMainActivities();
                    RxBus.getDefault().post(ConfigKeys.LOGIN_SUCCESS);
                    finish();
                } else {
                    ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissProgressDialog();
                ToastUtils.showShortToast(code == -2 ? StringDecoder.getInstance().getString(334) : msg);
            }
        });
    }

    protected void onSecondAction() {
        sendCodeAndVerify("1");
    }

    /**
     * Sends a code to the account, then opens the page that takes it.
     */
    protected void sendCodeAndVerify(String source) {
        // Only the account is checked. The password may be empty here and is still passed on to
        // PhoneCodeActivity.
        if (TextUtils.isEmpty(account())) {
            return;
        }
        showProgressDialog(0);
        HttpApi.fetchItemByType(account(), 0, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                dismissProgressDialog();
                // The response body is not read; any success opens the code page with this source
                // ("1" here, "2" from SignUpActivity).
                PhoneCodeActivity.startActivity(AccountLoginActivity.this, account(), source, password());
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissProgressDialog();
                ToastUtils.showShortToast(code == -2 ? StringDecoder.getInstance().getString(334) : msg);
            }
        });
    }
}
