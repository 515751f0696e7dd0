// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DataPointInstance.
package com.kochava.tracker.datapoint.internal;

/** Datapoints of this SDK instance. */
public final class DataPointInstance extends DataPointValues {
    public void setSdkBuildDate(Object v) { put("sdk_build_date", v); }
    public void setPlatform(Object v) { put("platform", v); }
    public void setSdkVersion(Object v) { put("sdk_version", v); }
    public void setSdkProtocol(Object v) { put("sdk_protocol", v); }
    public void setWrapper(Object v) { put("wrapper", v); }
    public void setModules(Object v) { put("modules", v); }
    public void setConsent(Object v) { put("consent", v); }
    public void setAppGuid(Object v) { put("kochava_app_id", v); }
    public void setDeviceId(Object v) { put("kochava_device_id", v); }
    public void setAppIdOverride(Object v) { put("app_id_override", v); }
    public void setInstallSentTimeMillis(Object v) { put("install_sent_time", v); }
    public void setStartCount(Object v) { put("start_count", v); }
    public void setPushToken(Object v) { put("push_token", v); }
    public void setIdentityLinks(Object v) { put("identity_link", v); }
    public void setUpdateWatchlist(Object v) { put("update_watchlist", v); }
}
