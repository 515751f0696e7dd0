// Stand-in for AppLovin MAX's interstitial ad; see AdSlot for what loads and shows do here.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final AdSlot slot;

    /**
     * The activity is ignored here, while MAX uses it to present the ad.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.slot = new AdSlot(adUnitId, MaxAdFormat.INTERSTITIAL);
    }

    public void setListener(MaxAdListener listener) {
        slot.listener = listener;
    }

    public void loadAd() {
        slot.load();
    }

    public boolean isReady() {
        return slot.isReady();
    }

    public void showAd() {
        slot.show(false);
    }

    public void destroy() {
        slot.destroy();
    }
}
