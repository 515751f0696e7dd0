// Stand-in for AppLovin MAX's banner/MREC view: an empty FrameLayout; see AdSlot for what loads do
// here. The auto-refresh switch is only recorded.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final AdSlot slot;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, MaxAdFormat.BANNER, context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context);
        this.slot = new AdSlot(adUnitId, adFormat);
    }

    public void setListener(MaxAdViewAdListener listener) {
        slot.listener = listener;
    }

    public void loadAd() {
        slot.load();
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public void destroy() {
        slot.destroy();
    }
}
