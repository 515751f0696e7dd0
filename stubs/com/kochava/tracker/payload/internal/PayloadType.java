// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: PayloadType.
package com.kochava.tracker.payload.internal;

import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.tracker.init.internal.InitResponseNetworkingUrls;
import com.kochava.tracker.payload.internal.url.RotationUrl;

import java.util.List;

/** The kinds of payload the tracker sends, each with its URL (overridable) and rotation position. */
public enum PayloadType {
    Init, Install, Update, GetAttribution, IdentityLink, PushTokenAdd, PushTokenRemove, SessionBegin, SessionEnd,
    InternalLogging, Event, Smartlink;

    private static volatile InitResponseNetworkingUrls testingUrls;
    private static volatile List<RotationUrl> testingRotationUrls;
    private static volatile JsonObjectApi initUrls;

    private long rotationUrlDate;
    private int rotationUrlIndex;
    private boolean rotationUrlRotated;

    public synchronized long getRotationUrlDate() {
        return rotationUrlDate;
    }

    public synchronized int getRotationUrlIndex() {
        return rotationUrlIndex;
    }

    public synchronized boolean isRotationUrlRotated() {
        return rotationUrlRotated;
    }

    /** Restores the stored rotation position. */
    public synchronized void loadRotationUrl(long date, int index, boolean rotated) {
        rotationUrlDate = date;
        rotationUrlIndex = index;
        rotationUrlRotated = rotated;
    }

    /** The URL override for this type: a testing override first, then the init answer's; null when none. */
    public String getUrlOverride() {
        InitResponseNetworkingUrls t = testingUrls;
        if (t != null && t.getUrl(name()) != null) {
            return t.getUrl(name());
        }
        JsonObjectApi i = initUrls;
        return i == null ? null : i.getString(name(), null);
    }

    /** Where this type is sent: its override URL, else empty (this build knows no server). */
    public String getUrl() {
        String u = getUrlOverride();
        return u != null ? u : "";
    }

    public static void setTestingOverrideUrls(InitResponseNetworkingUrls urls) {
        testingUrls = urls;
    }

    public static void setTestingOverrideRotationUrls(List<RotationUrl> urls) {
        testingRotationUrls = urls;
    }

    public static void setInitOverrideUrls(JsonObjectApi urls) {
        initUrls = urls;
    }

    public static void resetAll() {
        testingUrls = null;
        testingRotationUrls = null;
        initUrls = null;
        for (PayloadType t : values()) {
            synchronized (t) {
                t.rotationUrlDate = 0;
                t.rotationUrlIndex = 0;
                t.rotationUrlRotated = false;
            }
        }
    }
}
