/*
 * Null or empty input returns false before any matching; otherwise the whole string, not just a
 * part of it, must fit the Android e-mail pattern.
 */
package com.galsalio.galsalio.activities;

import android.text.TextUtils;
import android.util.Patterns;

/** Checks the form of an account that the user types (an e-mail address). */
public class AccountValidator {

    public static boolean isValid(String account) {
        return !TextUtils.isEmpty(account) && Patterns.EMAIL_ADDRESS.matcher(account).matches();
    }
}
