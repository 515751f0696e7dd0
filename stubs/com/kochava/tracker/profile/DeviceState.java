// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DeviceState.
package com.kochava.tracker.profile;

import com.kochava.tracker.privacy.internal.ConsentState;

/** The device's privacy answers (reached through privacy()). */
public interface DeviceState extends StateStore {
    ConsentState getConsentState();

    void setConsentState(ConsentState state);

    long getConsentStateTimeMillis();

    void setConsentStateTimeMillis(long value);
}
