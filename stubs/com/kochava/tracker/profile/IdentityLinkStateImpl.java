// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: IdentityLinkStateImpl.
package com.kochava.tracker.profile;

import com.kochava.core.storage.prefs.internal.PreferenceStore;

public final class IdentityLinkStateImpl extends StateStoreImpl implements IdentityLinkState {
    public IdentityLinkStateImpl(PreferenceStore store, long startTime) {
        super(store, "identity_link");
    }
}
