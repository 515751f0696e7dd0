// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InstallProfileImpl.
package com.kochava.tracker.profile;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.storage.prefs.internal.PreferenceStore;
import com.kochava.tracker.attribution.internal.AttributionResult;
import com.kochava.tracker.attribution.internal.InstallAttributionResponse;
import com.kochava.tracker.deeplinks.internal.DeepLink;
import com.kochava.tracker.huaweireferrer.internal.HuaweiReferrer;
import com.kochava.tracker.install.internal.InstallDetails;
import com.kochava.tracker.installreferrer.internal.InstallReferrer;
import com.kochava.tracker.payload.internal.PayloadData;

public final class InstallProfileImpl extends StateStoreImpl implements InstallProfile {

    private InstallDetails installDetails;
    private PayloadData installPayload;
    private DeepLink deepLink;
    private HuaweiReferrer huaweiReferrer;
    private InstallReferrer installReferrer;
    private AttributionResult attribution = InstallAttributionResponse.build();

    public InstallProfileImpl(PreferenceStore store) {
        super(store, "install");
    }

    @Override
    public synchronized void setInstallDetails(InstallDetails details) {
        this.installDetails = details;
    }

    @Override
    public synchronized InstallDetails getInstallDetails() {
        if (installDetails == null) {
            installDetails = new InstallDetails(null, getInstallTime());
        }
        return installDetails;
    }

    @Override
    public long getInstallTime() {
        return getLong("install_time", 0L);
    }

    @Override
    public void setInstallJson(JsonObject json) {
        setJson("install_json", json);
    }

    @Override
    public synchronized PayloadData getInstallPayload() {
        return installPayload;
    }

    @Override
    public void setInstallTimeValue(long value) {
        setLong("install_time", value);
    }

    @Override
    public JsonObject getInstallJson() {
        return getJson("install_json");
    }

    @Override
    public synchronized void setInstallPayload(PayloadData payload) {
        this.installPayload = payload;
    }

    @Override
    public void setAttributionSent(boolean sent) {
        setBoolean("attribution_sent", sent);
        if (sent) {
            setLong("attribution_time", System.currentTimeMillis());
        }
    }

    @Override
    public boolean isAttributionSent() {
        return getBoolean("attribution_sent", false);
    }

    @Override
    public long getAttributionTime() {
        return getLong("attribution_time", 0L);
    }

    @Override
    public boolean isInstallSent() {
        return getBoolean("install_sent", false);
    }

    @Override
    public void setAttributionJson(JsonObject json) {
        setJson("attribution_json", json);
    }

    @Override
    public synchronized void setDeepLink(DeepLink installDeepLink) {
        this.deepLink = installDeepLink;
    }

    @Override
    public JsonObject getAttributionJson() {
        return getJson("attribution_json");
    }

    @Override
    public synchronized boolean hasDeepLink() {
        return deepLink != null;
    }

    @Override
    public synchronized void setHuaweiReferrer(HuaweiReferrer referrer) {
        this.huaweiReferrer = referrer;
    }

    @Override
    public void setReferrerTime(long value) {
        setLong("referrer_time", value);
    }

    @Override
    public void setInstallSent(boolean sent) {
        setBoolean("install_sent", sent);
    }

    @Override
    public synchronized boolean isHuaweiReferrerSent() {
        return huaweiReferrer != null;
    }

    @Override
    public synchronized HuaweiReferrer getHuaweiReferrer() {
        return huaweiReferrer;
    }

    @Override
    public void setSessionJson(JsonObject json) {
        setJson("session_json", json);
    }

    @Override
    public synchronized AttributionResult getAttribution() {
        return attribution;
    }

    @Override
    public synchronized DeepLink getDeepLink() {
        return deepLink;
    }

    @Override
    public synchronized InstallReferrer getInstallReferrer() {
        return installReferrer;
    }

    @Override
    public synchronized void setInstallReferrer(InstallReferrer referrer) {
        this.installReferrer = referrer;
    }

    @Override
    public JsonObject getSessionJson() {
        return getJson("session_json");
    }

    @Override
    public synchronized void setAttribution(AttributionResult attribution) {
        this.attribution = attribution;
    }
}
