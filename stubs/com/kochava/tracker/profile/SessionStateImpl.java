// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: SessionStateImpl.
package com.kochava.tracker.profile;

import com.kochava.core.json.internal.JsonArray;
import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.storage.prefs.internal.PreferenceStore;

public final class SessionStateImpl extends StateStoreImpl implements SessionState {

    private JsonArrayApi pushMessageIds;

    public SessionStateImpl(PreferenceStore store) {
        super(store, "engagement");
    }

    @Override
    public synchronized void load() {
        pushMessageIds = JsonArray.fromString(getString("push_message_ids", "[]"), true);
    }

    @Override
    public String getPushToken() {
        return getString("push_token", "");
    }

    @Override
    public void setPushToken(String token) {
        setString("push_token", token);
    }

    @Override
    public boolean isPushEnabled() {
        return getBoolean("push_enabled", true);
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        setBoolean("push_enabled", enabled);
    }

    @Override
    public boolean isPushSuppressed() {
        return getBoolean("push_suppressed", false);
    }

    @Override
    public void setPushTokenTime(long value) {
        setLong("push_token_time", value);
    }

    @Override
    public long getPushTokenTime() {
        return getLong("push_token_time", 0L);
    }

    /** The recent push message ids; changes to the returned array are kept. */
    @Override
    public synchronized JsonArrayApi getPushMessageIds() {
        if (pushMessageIds == null) {
            load();
        }
        return new JsonArrayApi() {
            private void save() {
                setString("push_message_ids", pushMessageIds.toString());
            }

            @Override
            public int length() {
                return pushMessageIds.length();
            }

            @Override
            public boolean contains(String value) {
                return pushMessageIds.contains(value);
            }

            @Override
            public boolean addString(String value, boolean unique) {
                boolean added = pushMessageIds.addString(value, unique);
                save();
                return added;
            }

            @Override
            public boolean remove(int index) {
                boolean removed = pushMessageIds.remove(index);
                save();
                return removed;
            }

            @Override
            public org.json.JSONArray toJSONArray() {
                return pushMessageIds.toJSONArray();
            }
        };
    }

    @Override
    public JsonObjectApi getRegisteredProfile() {
        return getJson("registered_profile");
    }

    @Override
    public void setRegisteredProfile(JsonObjectApi profile) {
        setJson("registered_profile", profile);
    }
}
