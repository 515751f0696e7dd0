// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DeviceStateImpl.
package com.kochava.tracker.profile;

import com.kochava.core.storage.prefs.internal.PreferenceStore;
import com.kochava.tracker.privacy.internal.ConsentState;

public final class DeviceStateImpl extends StateStoreImpl implements DeviceState {

    public DeviceStateImpl(PreferenceStore store) {
        super(store, "privacy");
    }

    @Override
    public ConsentState getConsentState() {
        try {
            return ConsentState.valueOf(getString("consent_state", ConsentState.NOT_ANSWERED.name()));
        } catch (IllegalArgumentException e) {
            return ConsentState.NOT_ANSWERED;
        }
    }

    @Override
    public void setConsentState(ConsentState state) {
        setString("consent_state", state.name());
    }

    @Override
    public long getConsentStateTimeMillis() {
        return getLong("consent_state_time", 0L);
    }

    @Override
    public void setConsentStateTimeMillis(long value) {
        setLong("consent_state_time", value);
    }
}
