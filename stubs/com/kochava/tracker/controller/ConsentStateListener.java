// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ConsentStateListener.
package com.kochava.tracker.controller;

import com.kochava.tracker.privacy.internal.ConsentState;

public interface ConsentStateListener {
    void setConsentState(ConsentState consentState);

    default void onConsentStateChanged(ConsentState consentState) {
        setConsentState(consentState);
    }
}
