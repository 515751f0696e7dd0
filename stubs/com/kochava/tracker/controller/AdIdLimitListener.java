// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: AdIdLimitListener.
package com.kochava.tracker.controller;

/** Hears the app's limit-ad-tracking setting: limited when data sharing is off. */
public interface AdIdLimitListener extends AdStateListener {
    void updateAdIdLimit(boolean isLat);

    @Override
    default void onAdStateChanged(boolean dataSharingEnabled) {
        updateAdIdLimit(!dataSharingEnabled);
    }
}
