// Stand-in for Google Sign-In's client. The sign-in screen can't be had: getSignInIntent gives an
// intent that nothing answers, and the result is read back through
// GoogleSignIn.getSignedInAccountFromIntent, which returns the account a test set (none by default).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        // The intent targets the app's own package, so nothing answers it unless the app handles
        // this action. The SDK's intent opens the account picker.
        intent.setPackage(context.getPackageName());
        return intent;
    }

    public Task<Void> signOut() {
        GoogleSignIn.lastSignedIn = null;
        return Tasks.forResult(null);
    }

    public Task<Void> revokeAccess() {
        GoogleSignIn.lastSignedIn = null;
        return Tasks.forResult(null);
    }
}
