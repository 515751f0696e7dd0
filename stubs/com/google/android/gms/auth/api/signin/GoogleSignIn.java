// Stand-in for Google Sign-In. No Google account service runs here: a sign-in returns the account
// that a test set with setTestAccount; with none set (the default) it fails as cancelled.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** Status code of a sign-in the user cancelled. */
    public static final int SIGN_IN_CANCELLED = 12501;
    /** Status code of a result that carries no sign-in. */
    static final int INTERNAL_ERROR = 8;

    private static GoogleSignInAccount testAccount;
    static GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {
    }

    /** Test hook: the account the next sign-in returns; null makes sign-ins fail as cancelled. */
    public static void setTestAccount(GoogleSignInAccount account) {
        testAccount = account;
        if (account == null) {
            lastSignedIn = null;
        }
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /**
     * The context is ignored, and the account is held only in memory for this run. Google Sign-In
     * keeps the last account across app restarts.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedIn;
    }

    /** The sign-in screen's result; without its result data (a screen that gave none) there is no account. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(INTERNAL_ERROR, "no sign-in result"));
        }
        // The outcome depends only on what setTestAccount set, never on the intent's contents.
        if (testAccount == null) {
            return Tasks.forException(new ApiException(SIGN_IN_CANCELLED, "sign in cancelled"));
        }
        lastSignedIn = testAccount;
        return Tasks.forResult(testAccount);
    }
}
