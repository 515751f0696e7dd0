/*
 * Sign-up screen built on AccountLoginActivity: submit sends a code with source "2", and the
 * second button switches to the log-in screen.
 */
package com.galsalio.galsalio.mvc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.galsalio.galsalio.R;

/**
 * Sign-up page: account and password; a code is sent to the account and entered on
 * PhoneCodeActivity, which logs the new account in.
 */
public class SignUpActivity extends AccountLoginActivity {

    @Override
    protected void setViewText() {
        ((TextView) findViewById(R.id.account_title)).setText(R.string.account_signup_title);
        ((TextView) findViewById(R.id.account_submit)).setText(R.string.account_get_code);
        ((TextView) findViewById(R.id.account_second)).setText(R.string.account_to_login);
    }

    @Override
    protected void onSubmit() {
        // The account check happens inside sendCodeAndVerify; this adds the password check that
        // the code log-in path skips.
        if (TextUtils.isEmpty(password())) {
            return;
        }
        sendCodeAndVerify("2");
    }

    @Override
    protected void onSecondAction() {
        // Carries over the typed account so the log-in screen opens pre-filled, then closes
        // sign-up.
        Intent intent = new Intent(this, AccountLoginActivity.class);
        intent.putExtra(EMAIL_ACCOUNT, account());
        startActivity(intent);
        finish();
    }
}
