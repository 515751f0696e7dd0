// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DeeplinkResultListener.
package com.kochava.tracker.deeplinks;

import org.json.JSONObject;

public interface DeeplinkResultListener {
    void onDeeplinkResult(JSONObject deeplink);
}
