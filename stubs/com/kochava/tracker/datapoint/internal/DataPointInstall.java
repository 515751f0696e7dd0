// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DataPointInstall.
package com.kochava.tracker.datapoint.internal;

/** Datapoints of the install. */
public final class DataPointInstall extends DataPointValues {
    public void setInstallReferrer(Object v) { put("install_referrer", v); }
    public void setHuaweiReferrer(Object v) { put("huawei_referrer", v); }
    public void setCustomDeviceIdentifiers(Object v) { put("custom", v); }
    public void setAppLimitAdTracking(Object v) { put("app_limit_tracking", v); }

    public boolean isDeviceLimitAdTracking() {
        return Boolean.TRUE.equals(get("device_limit_tracking"));
    }
}
