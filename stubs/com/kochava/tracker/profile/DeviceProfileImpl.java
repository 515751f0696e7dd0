// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DeviceProfileImpl.
package com.kochava.tracker.profile;

import com.kochava.core.storage.prefs.internal.PreferenceStore;

import java.util.UUID;

public final class DeviceProfileImpl extends StateStoreImpl implements DeviceProfile {

    private final long startTime;

    public DeviceProfileImpl(PreferenceStore store, long startTime) {
        super(store, "main");
        this.startTime = startTime;
    }

    @Override
    public void load() {
        setLong("start_count", getStartCount() + 1);
        if (getString("device_id", null) == null) {
            setString("device_id", "KA" + UUID.randomUUID().toString().replace("-", ""));
        }
    }

    @Override
    public void setAdvertisingId(String advertisingId) {
        setString("advertising_id", advertisingId);
    }

    @Override
    public boolean isFirstLaunch() {
        return getBoolean("first_launch", true);
    }

    @Override
    public void setLaunchTime(long value) {
        setLong("launch_time", value);
    }

    @Override
    public void setInstallId(String installId) {
        setString("install_id", installId);
    }

    @Override
    public void setFirstLaunch(boolean isFirstLaunch) {
        setBoolean("first_launch", isFirstLaunch);
    }

    @Override
    public void setAppGuid(String guid) {
        setString("app_guid", guid);
    }

    @Override
    public void setDeviceId(String deviceId) {
        setString("device_id", deviceId);
    }

    @Override
    public String getDeviceId() {
        return getString("device_id", "");
    }

    @Override
    public String getAdvertisingId() {
        return getString("advertising_id", null);
    }

    @Override
    public String getInstallId() {
        return getString("install_id", null);
    }

    @Override
    public String getAppGuid() {
        return getString("app_guid", "");
    }

    @Override
    public long getLaunchTime() {
        return getLong("launch_time", startTime);
    }

    @Override
    public void setFirstLaunchTime(long value) {
        setLong("first_launch_time", value);
    }

    @Override
    public long getFirstLaunchTime() {
        return getLong("first_launch_time", startTime);
    }

    @Override
    public boolean isOptedOut() {
        return getBoolean("opted_out", false);
    }

    @Override
    public void setOptedOut(boolean isOptedOut) {
        setBoolean("opted_out", isOptedOut);
    }
}
