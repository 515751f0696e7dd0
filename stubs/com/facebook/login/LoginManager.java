// Stand-in for the Facebook SDK's LoginManager. No Facebook login screen can be had here: a login
// answers on the main thread with the user a test set through setTestUser, and is cancelled when
// none is set (the default).
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONObject;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {
    private static LoginManager instance;
    private static JSONObject testUser;

    private FacebookCallback<LoginResult> callback;
    private AccessToken currentToken;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Test hook: the profile ("me" JSON, e.g. id, name, email) of the user the next login signs in;
     * null makes logins cancelled.
     */
    public static void setTestUser(JSONObject me) {
        testUser = me;
    }

    /** The profile behind a token this stand-in gave out, or null. */
    public static JSONObject profileFor(AccessToken token) {
        LoginManager manager = getInstance();
        if (token == null || manager.currentToken == null || testUser == null
                || !token.getToken().equals(manager.currentToken.getToken())) {
            return null;
        }
        return testUser;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The callbackManager is ignored; the Facebook SDK routes login results through it, while
        // here the posted login calls this callback directly.
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FacebookCallback<LoginResult> cb = callback;
                if (testUser == null) {
                    currentToken = null;
                    if (cb != null) {
                        cb.onCancel();
                    }
                    return;
                }
                // A random token which, unlike after an SDK login, does not become the current
                // AccessToken; profileFor accepts only this latest token.
                currentToken = new AccessToken(UUID.randomUUID().toString(), testUser.optString("id"));
                if (cb != null) {
                    cb.onSuccess(new LoginResult(currentToken));
                }
            }
        });
    }

    public void logOut() {
        currentToken = null;
    }
}
