/*
 * Manages one AppLovin MAX interstitial ad: it loads the ad, retries failed loads on a delay, and
 * decides in tryShow whether an ad may be shown now. tryShow reads stored preferences for the
 * repeat window in hours, the minimum seconds between shows, and the skip and show flags, and also
 * checks AdManager and RewardedAdManager state. For an AdEvent, tryShow opens the matching page
 * before the ad gate is checked. The listener set in loadInterstitial reloads after a hide and
 * posts the hidden action on RxBus. Until loadInterstitial has run, interstitialAd stays null, so
 * isAdReady is false and the show branch cannot pass.
 */
package com.galsalio.galsalio.ads2;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galsalio.galsalio.activities.BroadcastHelper;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.network.ConfigKeys;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.data.event.AdEvent;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.util.WeakContextHandler;

import java.util.Date;

public class InterstitialAdManager2 {
    private static InterstitialAdManager2 instance;
    private MaxInterstitialAd interstitialAd;
    /**
     * Set to the current time plus 30000 ms when a show is posted. The minimum-gap check in
     * tryShow is therefore measured from 30 s after the post.
     */
    public long lastShownTime;
    private boolean skipAds;
    private boolean adFree;
    /**
     * tryShow requires this to be true before it can return true, and resets it to true on every
     * declining path.
     */
    public static boolean adEnabled = true;
    /**
     * Set true by resetPending after the ad is hidden, and set false whenever tryShow declines.
     */
    public static boolean adShowing;
    /**
     * Counts the delayed reloads after a failure. A reload runs only while the count is at most 5,
     * so at most six retries happen before a hide or a tryShow reload sets it back to 0.
     */
    private int retryCount = 0;
    private String tag = InterstitialAdManager2.class.getSimpleName();
    /**
     * Recomputed from the repeat window on every tryShow call that gets past the background check.
     */
    public static boolean canShow = true;
    /**
     * Holds the event of the last accepted tryShow call. resetPending clears it.
     */
    private AdEvent pendingEvent;

    public static InterstitialAdManager2 getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager2.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager2();
                }
            }
        }
        return instance;
    }

    private InterstitialAdManager2() {
    }

    /**
     * Returns true when no start time is stored (0), or when at least adRepeatHours (default 4)
     * have passed since that start time. Example: 4 hours gives a threshold of 14,400,000 ms; a
     * start 3 hours ago gives a diff of 10,800,000, which is false.
     */
    public static boolean isIntervalElapsed(Context context) {
        float hours = (float) SpUtils.get(context, PreferenceKeys.adRepeatHours, 4.0f);
        long lastTime = (long) SpUtils.get(context, PreferenceKeys.adRepeatStartTime, 0L);
        if (lastTime == 0L) {
            return true;
        }
        long now = new Date().getTime();
        long diffMs = now - lastTime;
        float threshold = hours * 1000 * 60 * 60;
        return diffMs >= threshold;
    }

    /**
     * Called from onAdHidden once the ad has closed.
     */
    public void resetPending() {
        adShowing = true;
        this.pendingEvent = null;
    }

    /**
     * After this, the next loadInterstitial call builds a new ad and attaches a new listener.
     */
    public void destroy() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
            this.interstitialAd = null;
        }
    }

    /**
     * Does nothing when AdManager reports any ad enabled or the activity is null. The ad and its
     * listener are created only once, and every later call just requests another load.
     */
    public void loadInterstitial(Activity activity) {
        if (AdManager.getInstance().isAnyAdEnabled()) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd(ConfigKeys.interstitialUnitId, activity);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // The loaded broadcast goes out only when the ad also reports ready.
                    if (interstitialAd.isReady()) {
                        BroadcastHelper.sendBroadcast(ConfigKeys.interstitialLoadedAction);
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Preloads the next ad with a fresh retry budget, then clears pending state
                    // and notifies RxBus subscribers.
                    if (interstitialAd != null) {
                        retryCount = 0;
                        interstitialAd.loadAd();
                    }
                    resetPending();
                    RxBus.getInstance().post(ConfigKeys.interstitialHiddenAction);
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                    // Waits 6000 ms on the main thread before retrying. The null check skips the
                    // retry if destroy ran during the wait.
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

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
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

    public boolean isAdReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    /**
     * Returns true when a show or a trigger record has been posted, and false otherwise. Any
     * navigation for the event happens before the ad gates, so the page opens whether or not an ad
     * follows.
     */
    public boolean tryShow(Context context, AdEvent event) {
        // Returns false without doing anything while the app is in the background.
        if (UiHelper.isAppInBackground(context)) {
            return false;
        }
        adFree = SpUtils2.getBoolean2(context, PreferenceKeys.adFree, false);
        boolean skipAdsSetting = SpUtils2.getBoolean2(context, PreferenceKeys.skipAds, false);
        int showAgainS = (int) SpUtils.get(context, PreferenceKeys.adShowAgainSeconds, 0);
        float repeatH = (float) SpUtils.get(context, PreferenceKeys.adRepeatHours, 4f);
        long lastTime = (long) SpUtils.get(context, PreferenceKeys.adRepeatStartTime, 0L);
        boolean isAnyActive = AdManager.getInstance().isAnyAdEnabled();
        // A stored value of 0 means the default of 30 s. Example: 0 becomes 30, which becomes
        // 30000 ms for the gap check.
        if (showAgainS == 0) {
            showAgainS = 30;
        }
        showAgainS *= 1000;
        // Same repeat-window rule as isIntervalElapsed, recomputed here and cached in canShow.
        if (lastTime != 0L) {
            long now = new Date().getTime();
            long diffMs = now - lastTime;
            float threshold = repeatH * 1000 * 60 * 60;
            canShow = diffMs >= threshold;
        } else {
            canShow = true;
        }
        // Ads are allowed when either of the two stored show flags is set.
        boolean showNormally = SpUtils2.getBoolean2(context, PreferenceKeys.showAdsFlag, false)
                || (boolean) SpUtils.get(context, PreferenceKeys.showAdsSetting, false);
        // With no event there is no navigation. If a rewarded ad is showing, it returns at once;
        // otherwise it starts a fresh load when the interstitial exists but is not ready.
        if (event == null) {
            if (RewardedAdManager.showing) {
                return false;
            } else {
                if (interstitialAd != null && !isAdReady()) {
                    retryCount = 0;
                    interstitialAd.loadAd();
                }
            }
        } else {
            event.getShowType();
            // Only show types 9, 10, 12, 14, 15 and 16 open a page. Any other type skips
            // navigation and falls straight through to the ad gates.
            if (event.getShowType() == 9) {
                NavigationHelper.noOpWithStringAndInts(context, "", event.getSource1(), event.getPage_type());
            }
            if (event.getShowType() == 10) {
                NavigationHelper.noOpWithStringAndFourInts(event.getContext(), "", event.getType(), event.getSource(),
                        event.getSource1(), event.getPage_type());
            }
            if (event.getShowType() == 12) {
                NavigationHelper.openMoviePage(context, event.getMovieId(), event.gettitle(), event.getType(),
                        event.getSource(), event.getName(), event.getMlistId(), false, false);
            }
            if (event.getShowType() == 14) {
                NavigationHelper.openPlayerFromEpisode(context, event.getTVtitle(), event.gettitle(), event.getCover(),
                        event.getPath(), event.getMovieId(), event.getWatch_id(), event.getSeason_id(),
                        event.getSource(), event.getBeanlist(), false, 0, event.getTtsource());
            }
            if (event.getShowType() == 15) {
                NavigationHelper.openPathPage(context, event.getPath(), event.gettitle(), "0");
            }
            if (event.getShowType() == 16) {
                NavigationHelper.openItemPage(context, event.getid(), event.gettitle(),
                        event.getCover());
            }
        }
        // Checked after navigation, so an event's page still opens while a rewarded ad is showing.
        if (RewardedAdManager.showing) {
            return false;
        }
        // Uses the same conditions as the show branch below, except it needs AdManager's dialog
        // flag instead of a ready ad, and it only records a trigger. Example: a post at t0 with a
        // 30000 ms gap blocks both branches until after t0 + 60000.
        if (showNormally && canShow && ((System.currentTimeMillis() - lastShownTime > showAgainS)
                && adEnabled && !skipAdsSetting && !isAnyActive && AdManager.getInstance().isDialogShown())) {
            WeakContextHandler.getInstance(context).post(new Runnable() {
                @Override
                public void run() {
                    AdManager.getInstance().recordAdTriggered();
                    lastShownTime = System.currentTimeMillis() + 30000;
                }
            });
            pendingEvent = event;
            return true;
        }
        if (showNormally && canShow && (System.currentTimeMillis() - lastShownTime > showAgainS)
                && isAdReady() && adEnabled && !skipAdsSetting && !isAnyActive) {
            // The show runs later on the handler, so interstitialAd is checked again in case
            // destroy ran first.
            WeakContextHandler.getInstance(context).post(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd != null) {
                        interstitialAd.showAd();
                        lastShownTime = System.currentTimeMillis() + 30000;
                    }
                }
            });
            pendingEvent = event;
            return true;
        }
        // Decline path: resets the shared flags and starts a fresh load if the ad exists but is
        // not ready.
        adEnabled = true;
        adShowing = false;
        if (interstitialAd != null && !isAdReady()) {
            retryCount = 0;
            interstitialAd.loadAd();
        }
        return false;
    }
}
