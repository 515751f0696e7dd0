// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ProcessedDeeplinkListener.
package com.kochava.tracker.deeplinks;

import org.json.JSONObject;

/** Hears the result of processing a deeplink: {"destination": ..., "raw": {...}}. */
public interface ProcessedDeeplinkListener {
    void onProcessed(JSONObject deeplink);
}
