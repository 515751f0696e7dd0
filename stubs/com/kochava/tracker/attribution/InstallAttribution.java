// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InstallAttribution.
package com.kochava.tracker.attribution;

import org.json.JSONObject;

public final class InstallAttribution implements Attribution {

    private final JSONObject raw;
    private final boolean retrieved;

    private InstallAttribution(JSONObject raw, boolean retrieved) {
        this.raw = raw;
        this.retrieved = retrieved;
    }

    public static Attribution createEmpty() {
        return new InstallAttribution(new JSONObject(), false);
    }

    public static Attribution create(JSONObject raw) {
        return new InstallAttribution(raw != null ? raw : new JSONObject(), true);
    }

    @Override
    public JSONObject getRaw() {
        return raw;
    }

    @Override
    public boolean isRetrieved() {
        return retrieved;
    }

    @Override
    public boolean isAttributed() {
        return retrieved && raw.length() > 0 && !"false".equals(raw.optString("attribution", "false"));
    }
}
