/*
 * Reset-password screen built on AccountLoginActivity: it changes the texts, hides the second
 * button and makes submit open PhoneCodeActivity with source "3".
 */
package com.galsalio.galsalio.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galsalio.galsalio.R;

/**
 * New-password page, opened once a reset code went to the account: takes the new password, then
 * PhoneCodeActivity takes the code.
 */
public class ResetPasswordActivity2 extends AccountLoginActivity {

    /**
     * Puts the account into EMAIL_ACCOUNT so onCreate pre-fills it.
     */
    public static void startActivity(Context context, String account) {
        Intent intent = new Intent(context, ResetPasswordActivity2.class);
        intent.putExtra(EMAIL_ACCOUNT, account);
        context.startActivity(intent);
    }

    @Override
    protected void setViewText() {
        ((TextView) findViewById(R.id.account_title)).setText(R.string.account_reset_title);
        ((TextView) findViewById(R.id.account_submit)).setText(R.string.account_next);
        // Hiding the button removes the inherited code log-in path from this screen.
        findViewById(R.id.account_second).setVisibility(View.GONE);
    }

    @Override
    protected void onSubmit() {
        if (TextUtils.isEmpty(account()) || TextUtils.isEmpty(password())) {
            return;
        }
        // No request is sent here; the account and the new password go straight to
        // PhoneCodeActivity.
        PhoneCodeActivity.startActivity(this, account(), "3", password());
        finish();
    }
}
