// Stand-in for the Facebook SDK's GraphRequest. The Graph API can't be reached here: the "me"
// request answers with the profile a test set through LoginManager.setTestUser, or with an error
// when the token is not that user's.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void executeAsync() {
        // Unlike the Facebook SDK's executeAsync, nothing is returned and nothing is sent: the
        // profile is looked up when this posted task runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject me = LoginManager.profileFor(accessToken);
                GraphResponse response = me != null
                        ? new GraphResponse(me, null)
                        : new GraphResponse(null, new FacebookRequestError("invalid access token"));
                if (callback != null) {
                    callback.onCompleted(me, response);
                }
            }
        });
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
