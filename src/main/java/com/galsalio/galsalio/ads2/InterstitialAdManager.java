/*
 * Drives the app's single MAX interstitial. loadInterstitial creates the ad object and its
 * listener once, then requests an ad. The listener retries failed loads and displays after 6
 * seconds while a counter allows, and posts RxBus events when an ad loads and when it is hidden.
 * showInterstitial uses AdManager flags, foreground state and stored download flags to decide
 * whether to show the ad, show a dialog, or only request a reload. Hiding the ad clears the
 * pending event and destroys the ad object, so the next loadInterstitial starts fresh.
 */
package com.galsalio.galsalio.ads2;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.network.ConfigKeys;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.data.event.AdEvent;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.util.WeakContextHandler;

import java.util.Date;

/**
 * Single shared holder for one MAX interstitial, with retry and cooldown helpers. It keeps a
 * strong reference to the last Activity until destroy runs.
 */
public class InterstitialAdManager {

    public static boolean dismissed;
    public static boolean interstitialEnabled = true;
    private boolean isLoading, firstLoad;

    private static InterstitialAdManager instance;
    private Activity activity;

    private MaxInterstitialAd interstitialAd;
    private int retryCount = 0;

    /**
     * Set to 30 seconds after each show or dialog request in showInterstitial.
     */
    public  long nextShowTime;
    public static boolean canShow = true;

    /**
     * Event passed to a showInterstitial call that returned true; resetPending clears it when the
     * ad is hidden.
     */
    private AdEvent pendingEvent;

    private InterstitialAdManager() { }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager();
                }
            }
        }
        return instance;
    }


    /**
     * Returns true when no show time is stored (0) or when enough time has passed. With the
     * default 4 hours, the limit is 14,400,000 ms, so a show 3 hours ago (10,800,000 ms) gives
     * false.
     */
    public static boolean isCooldownOver(Context context) {

        float currentCooldown = ((Float) SpUtils.get(context, StringConstants.INTERSTITIAL_COOLDOWN_HOURS, 4f));
        long ltime =((Long) SpUtils.get(context, StringConstants.LAST_INTERSTITIAL_TIME, 0L));

        if(ltime==0){
            return true;
        }

        long diff = new Date().getTime() - ltime;

        // cooldown is stored in hours
        if (diff >= currentCooldown * 1000f * 60f * 60f) {
            return true;
        }

        return false;
    }

    public void resetPending() {
        dismissed = true;
        pendingEvent = null;
    }

    /**
     * Nulling interstitialAd makes the next loadInterstitial build a new ad object with a new
     * listener, and pending retry runnables skip their reload because they check for null.
     */
    public void destroy() {
        activity = null;
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    public void loadInterstitial(Activity activity) {
        if (activity == null) {
            return;
        }

        this.activity = activity;

        if (interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd(
                    ConfigKeys.INTERSTITIAL_AD_UNIT_ID, activity);

            // The listener is attached once, when the ad object is created; it is rebuilt only
            // after destroy nulls the field.
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // Posts only when the ad reports ready, so listeners on the loaded event can
                    // call showInterstitial directly.
                    if (interstitialAd.isReady()) {
                        RxBus.getInstance().post(ConfigKeys.INTERSTITIAL_LOADED_EVENT);
                    }
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The counter goes up before each retry and retries stop once it
                            // exceeds 5, so after a reset there are at most six retries, each 6
                            // seconds apart; showInterstitial resets it to 0.
                            if (interstitialAd != null && retryCount <= 5) {
                                retryCount++;
                                interstitialAd.loadAd();
                            }
                        }
                    }, 6000);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {}

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Order matters: the hidden event is posted only after the ad object is gone,
                    // so a listener that reloads gets a fresh one.
                    resetPending();
                    destroy();
                    RxBus.getInstance().post(ConfigKeys.INTERSTITIAL_HIDDEN_EVENT);
                }

                @Override
                public void onAdClicked(MaxAd ad) {}

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd != null && retryCount <= 5) {
                                retryCount++;
                                interstitialAd.loadAd();
                            }
                        }
                    }, 6000);
                }
            });
        }

        interstitialAd.loadAd();
    }

    public boolean isInterstitialReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    public boolean showInterstitial(Context context,  AdEvent event) {
        // Returns false without showing when isAnyAdEnabled is true, the feature is off, forceShow
        // is set, the context is null or the app is in the background.
        if (AdManager.getInstance().isAnyAdEnabled())
            return false;
        if(!AdManager.getInstance().featureEnabled) return false;
        if(AdManager.getInstance().forceShow) return false;
        if (context == null) {
            return false;
        }
        if (UiHelper.isAppInBackground(context) ) {
            return false;
        }

        boolean isForce = AdManager.getInstance().isAnyAdEnabled();
        canShow = true;


        boolean copyDownload =
                SpUtils2.getBoolean(context, StringConstants.COPY_DOWNLOAD, false);
        boolean activateDownload = (boolean)
                SpUtils.get(context, StringConstants.ACTIVATE_DOWNLOAD, false);

        boolean anyDownload = copyDownload || activateDownload ;

        // A null event means an unprompted request: nothing happens while the other interstitial
        // manager shows an ad, and an ad that is not ready is reloaded.
        if (event == null) {
            if (InterstitialAdManager2.adShowing) {
                return false;
            }
            if (interstitialAd != null && !isInterstitialReady()) {
                retryCount = 0;
                interstitialAd.loadAd();
            }
        }

        if (InterstitialAdManager2.adShowing) {
            return false;
        }

        // Showing is attempted only when one of the two stored download flags is set; otherwise
        // control falls to the reload below.
        if (anyDownload) {
            if (canShow && interstitialEnabled && !isForce) {
                // When AdManager reports its dialog shown, the ad dialog is shown on the handler
                // instead of the interstitial, and true is still returned.
                if(AdManager.getInstance().isDialogShown()) {
                    WeakContextHandler.getInstance(context).post(new Runnable() {
                        @Override
                        public void run() {
                            AdManager.getInstance().showAdDialog();
                            nextShowTime = System.currentTimeMillis() + 30000;
                        }
                    });
                    this.pendingEvent = event;
                    return true;
                }
                else {
                    if (isInterstitialReady() && interstitialEnabled && !isForce && canShow) {
                        if (interstitialAd != null) {
                            interstitialAd.showAd();
                            nextShowTime = System.currentTimeMillis() + 30000;

                        }
                        this.pendingEvent = event;
                        return true;
                    }
                }
            }
        }

        // Reached when nothing was shown; re-enables showing and clears dismissed, then requests a
        // new ad if the current one is not ready.
        interstitialEnabled = true;
        dismissed = false;

        if (interstitialAd != null && !isInterstitialReady()) {
            retryCount = 0;
            interstitialAd.loadAd();
        }

        return false;
    }
}
