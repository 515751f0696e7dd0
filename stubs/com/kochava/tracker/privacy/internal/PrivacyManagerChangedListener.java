// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: PrivacyManagerChangedListener.
package com.kochava.tracker.privacy.internal;

public interface PrivacyManagerChangedListener {
    void updatePrivacy();
}
