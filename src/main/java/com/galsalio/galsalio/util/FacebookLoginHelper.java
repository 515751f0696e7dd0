/*
 * Runs the Facebook SDK login for an activity and reports the outcome to one optional listener.
 * logIn starts a read-permission login through the shared LoginManager, then registers a callback
 * on the given CallbackManager. On success the callback sends a Graph "me" request with the
 * returned access token. It then hands the JSON object and response to the listener as a request
 * success or a request error, depending on response.getError(). Cancellation is ignored, and SDK
 * login errors go to onError2.
 */
package com.galsalio.galsalio.util;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONObject;

public class FacebookLoginHelper {
    private Activity activity;
    private CallbackManager callbackManager;
    private FacebookLoginListener listener;

    public FacebookLoginHelper(Activity activity,CallbackManager callbackManager){
        this.activity = activity;
        this.callbackManager = callbackManager;
    }
    public static void logOut2(){
        LoginManager.getInstance().logOut();
    }
    /**
     * The permission list is empty, so no extra read permissions are asked for. A new callback is
     * registered after the login call on every call to logIn.
     */
    public void logIn(){
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(new String[]{}));
        registerCallback2(callbackManager);
    }

    /**
     * The listener field is read only when a result arrives, so setListener still takes effect if
     * it is called after logIn but before the response.
     */
    public void registerCallback2(CallbackManager callbackManager){
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                (object, response) -> {
                                    // A response carrying an error goes to onRequestError. With no
                                    // listener set, both outcomes are dropped without notice.
                                    if (response.getError() != null) {
                                        if (listener!=null){
                                            listener.onRequestError(object,response);
                                        }
                                    } else {
                                        if (listener!=null){
                                            listener.onRequestSuccess(object,response);
                                        }
                                    }
                                });
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                    }
                    @Override
                    public void onError(FacebookException error) {
                       // This path covers SDK login failures, which happen before any Graph
                       // request is made.
                       if (listener!=null){
                           listener.onError2(error);
                       }
                    }
                });
    }

    public void setListener(FacebookLoginListener listener) {
        this.listener = listener;
    }

    public interface FacebookLoginListener{
        void onError2(FacebookException error);
        void onRequestError(JSONObject object,GraphResponse response);
        void onRequestSuccess(JSONObject object,GraphResponse response);
    }

    /**
     * Same as setListener; login below is likewise the same as logIn.
     */
    public void setLoginListener(FacebookLoginListener listener) {
        setListener(listener);
    }

    public void login() {
        logIn();
    }
}
