// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: StateStore.
package com.kochava.tracker.profile;

import com.kochava.core.json.internal.JsonObjectApi;

/** A part of the tracker profile kept in the profile's preference store. */
public interface StateStore {
    void load();

    void setEnabled(boolean isEnabled);

    // device values the controller reads through main()
    String getAppGuidOverride();

    String getDeviceIdOverride();

    long getStartCount();

    boolean isFirstStart();

    boolean isLastLaunchInstantApp();

    void setLastLaunchInstantApp(boolean value);

    // install values the controller reads through install()
    JsonObjectApi getCustomDeviceIdentifiers();

    void setCustomDeviceIdentifiers(JsonObjectApi value);

    JsonObjectApi getIdentityLinks();

    JsonObjectApi getInstallData();

    void setInstallData(JsonObjectApi value);

    JsonObjectApi getUpdateWatchlist();

    long getSentTimeMillis();

    void setSentTimeMillis(long value);

    boolean isSent();

    boolean isAppLimitAdTracking();
}
