/*
 * Wraps Google Sign-In for one Activity. It builds a client that requests email, an ID token and a
 * server auth code for the server_client_id string, launches the sign-in screen, reads the account
 * from the returned Intent, and signs out. One shared instance is kept; getInstance replaces it
 * when given a different activity. signOut clears it, so the next getInstance builds a fresh
 * client. The Intent from onActivityResult for the request code passed to startSignIn goes to
 * getAccountFromIntent.
 */
package com.galsalio.galsalio.util;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.galsalio.galsalio.R;

public class GoogleSignInHelper {
	private final Activity activity;
	private GoogleSignInClient signInClient;
	/**
	 * Static, so it holds a strong reference to its activity until it is replaced or cleared.
	 */
	private static GoogleSignInHelper instance;

	private GoogleSignInHelper(Activity activity) {
		this.activity = activity;
		initSignInClient();
	}

	private void initSignInClient() {
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestEmail()
				.requestIdToken(UiHelper.getString3(R.string.server_client_id))
				.requestServerAuthCode(UiHelper.getString3(R.string.server_client_id))
				.build();
		signInClient = GoogleSignIn.getClient(activity, gso);
	}

	private GoogleSignInAccount getAccountResult(Task<GoogleSignInAccount> task) {
		try {
			// A failed sign-in surfaces as ApiException and is turned into null.
			return task.getResult(ApiException.class);
		} catch (ApiException e) {
			return null;
		}
	}

	public static GoogleSignInHelper getInstance(Activity activity) {
		// A different non-null activity drops the cached helper so the client binds to the current
		// one; a null activity keeps the existing helper.
		if (instance != null && activity != null && instance.activity != activity) {
			instance = null;
		}
		if (instance == null) {
			synchronized (GoogleSignInHelper.class) {
				if (instance == null) {
					// With no cached helper and no activity there is nothing to bind, so null is
					// returned.
					if (activity == null) return null;
					instance = new GoogleSignInHelper(activity);
				}
			}
		}
		return instance;
	}

	private void revokeAccessAndReset() {
		signInClient.revokeAccess().addOnCompleteListener(activity, new OnCompleteListener<Void>() {
			@Override
			public void onComplete(@NonNull Task<Void> task) {
			}
		});
		// Cleared at once, without waiting for the revoke task to finish.
		instance = null;
	}

	public boolean isSignedIn() {
		// Reads the locally cached last account; there is no server round trip.
		GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
		return account != null;
	}

	public GoogleSignInAccount getAccountFromIntent(Intent data) {
		Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
		return getAccountResult(task);
	}

	public void startSignIn(int requestCode) {
		Intent signInIntent = signInClient.getSignInIntent();
		// The result arrives in the activity's onActivityResult with this requestCode.
		activity.startActivityForResult(signInIntent, requestCode);
	}

	public void signOut() {
		signInClient.signOut().addOnCompleteListener(activity, new OnCompleteListener<Void>() {
			@Override
			public void onComplete(@NonNull Task<Void> task) {
			}
		});
		// Revoke starts right after signOut is queued, without waiting for it; both completion
		// listeners do nothing.
		revokeAccessAndReset();
	}
}
