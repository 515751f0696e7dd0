// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: StateStoreImpl.
package com.kochava.tracker.profile;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.storage.prefs.internal.PreferenceStore;

/** Base of the profile parts: typed values under prefixed keys of one PreferenceStore. */
public abstract class StateStoreImpl implements StateStore {

    protected final PreferenceStore store;
    private final String prefix;

    protected StateStoreImpl(PreferenceStore store, String prefix) {
        this.store = store;
        this.prefix = prefix + ".";
    }

    protected String key(String name) {
        return prefix + name;
    }

    protected String getString(String name, String fallback) {
        return store.getString(key(name), fallback);
    }

    protected void setString(String name, String value) {
        if (value == null) {
            store.remove(key(name));
        } else {
            store.setString(key(name), value);
        }
    }

    protected long getLong(String name, long fallback) {
        return store.getLong(key(name), fallback);
    }

    protected void setLong(String name, long value) {
        store.setLong(key(name), value);
    }

    protected boolean getBoolean(String name, boolean fallback) {
        return store.getBoolean(key(name), fallback);
    }

    protected void setBoolean(String name, boolean value) {
        store.setBoolean(key(name), value);
    }

    protected JsonObject getJson(String name) {
        return store.getJsonObject(key(name));
    }

    protected void setJson(String name, JsonObjectApi value) {
        store.setJsonObject(key(name), value);
    }

    @Override
    public void load() {
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        store.setEnabled(isEnabled);
    }

    @Override
    public String getAppGuidOverride() {
        return getString("app_guid_override", null);
    }

    @Override
    public String getDeviceIdOverride() {
        return getString("device_id_override", null);
    }

    @Override
    public long getStartCount() {
        return getLong("start_count", 0L);
    }

    @Override
    public boolean isFirstStart() {
        return getStartCount() <= 1;
    }

    @Override
    public boolean isLastLaunchInstantApp() {
        return getBoolean("last_launch_instant_app", false);
    }

    @Override
    public void setLastLaunchInstantApp(boolean value) {
        setBoolean("last_launch_instant_app", value);
    }

    @Override
    public JsonObjectApi getCustomDeviceIdentifiers() {
        return getJson("custom_device_identifiers");
    }

    @Override
    public void setCustomDeviceIdentifiers(JsonObjectApi value) {
        setJson("custom_device_identifiers", value);
    }

    @Override
    public JsonObjectApi getIdentityLinks() {
        return getJson("identity_links");
    }

    @Override
    public JsonObjectApi getInstallData() {
        return getJson("install_data");
    }

    @Override
    public void setInstallData(JsonObjectApi value) {
        setJson("install_data", value);
    }

    @Override
    public JsonObjectApi getUpdateWatchlist() {
        return getJson("update_watchlist");
    }

    @Override
    public long getSentTimeMillis() {
        return getLong("sent_time", 0L);
    }

    @Override
    public void setSentTimeMillis(long value) {
        setLong("sent_time", value);
    }

    @Override
    public boolean isSent() {
        return getSentTimeMillis() > 0;
    }

    @Override
    public boolean isAppLimitAdTracking() {
        return getBoolean("app_limit_ad_tracking", false);
    }
}
