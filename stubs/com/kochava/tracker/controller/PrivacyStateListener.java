// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: PrivacyStateListener.
package com.kochava.tracker.controller;

import com.kochava.tracker.privacy.internal.PrivacyEntry;
import com.kochava.tracker.privacy.internal.PrivacyState;

public interface PrivacyStateListener {
    void setPrivacyFlag(String contributorId, boolean value);

    void addPrivacyState(PrivacyState privacyState);

    default void onFlagChanged(String key, boolean value) {
        setPrivacyFlag(key, value);
    }

    default void onPrivacyEntryChanged(PrivacyEntry entry) {
        addPrivacyState(entry);
    }
}
