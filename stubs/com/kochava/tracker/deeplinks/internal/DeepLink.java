// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DeepLink.
package com.kochava.tracker.deeplinks.internal;

import org.json.JSONObject;

public final class DeepLink {
    public final String destination;
    public final JSONObject raw;

    public DeepLink(String destination, JSONObject raw) {
        this.destination = destination;
        this.raw = raw;
    }
}
