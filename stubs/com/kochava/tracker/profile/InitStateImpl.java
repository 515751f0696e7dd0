// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InitStateImpl.
package com.kochava.tracker.profile;

import com.kochava.core.storage.prefs.internal.PreferenceStore;
import com.kochava.tracker.init.internal.InitResponse;
import com.kochava.tracker.init.internal.InitResponseApi;

public final class InitStateImpl extends StateStoreImpl implements InitState {

    public InitStateImpl(PreferenceStore store) {
        super(store, "init");
    }

    @Override
    public InitResponseApi getResponse() {
        return InitResponse.fromJson(getJson("response"));
    }

    /** Ready once an init answer was stored. */
    @Override
    public boolean isReady() {
        return getJson("response").length() > 0;
    }

    @Override
    public long getRotationUrlDate() {
        return getLong("rotation_url_date", 0L);
    }

    @Override
    public void setRotationUrlDate(long value) {
        setLong("rotation_url_date", value);
    }

    @Override
    public int getRotationUrlIndex() {
        return (int) getLong("rotation_url_index", 0L);
    }

    @Override
    public void setRotationUrlIndex(int value) {
        setLong("rotation_url_index", value);
    }

    @Override
    public boolean isRotationUrlRotated() {
        return getBoolean("rotation_url_rotated", false);
    }

    @Override
    public void setRotationUrlRotated(boolean value) {
        setBoolean("rotation_url_rotated", value);
    }
}
