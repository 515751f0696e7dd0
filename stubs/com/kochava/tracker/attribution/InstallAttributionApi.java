// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InstallAttributionApi.
package com.kochava.tracker.attribution;

import org.json.JSONObject;

public interface InstallAttributionApi {
    /** The attribution as the server gave it; empty when none was retrieved. */
    JSONObject getRaw();

    boolean isRetrieved();

    boolean isAttributed();
}
