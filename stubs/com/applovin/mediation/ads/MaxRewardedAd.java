// Stand-in for AppLovin MAX's rewarded ad: one shared instance per ad unit id; see AdSlot for what
// loads and shows do here.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();
    /** Rewards handed to the listeners so far (AdSlot counts them); read by tests. */
    static int rewardsGranted;

    private final String adUnitId;
    private AdSlot slot;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.slot = new AdSlot(adUnitId, MaxAdFormat.REWARDED);
    }

    /**
     * The activity argument is ignored here, while MAX uses it to present the ad.
     */
    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        slot.listener = listener;
    }

    public void loadAd() {
        slot.load();
    }

    public boolean isReady() {
        return slot.isReady();
    }

    public void showAd() {
        slot.show(true);
    }

    /** Test hook: how many rewards the stand-in's rewarded ads have granted. */
    public static int getTestRewardsGranted() {
        return rewardsGranted;
    }

    public void destroy() {
        slot.destroy();
        synchronized (MaxRewardedAd.class) {
            INSTANCES.remove(adUnitId);
        }
    }
}
