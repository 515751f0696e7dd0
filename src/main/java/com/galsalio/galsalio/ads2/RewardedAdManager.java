/*
 * Wraps the AppLovin MAX rewarded ad for ConfigKeys.rewardedUnitId. No ad is held in a field: each
 * method looks it up through MaxRewardedAd.getInstance with the activity it is given. showReward
 * applies the same gates as canShowReward, which are "any ad enabled" and the skipAds preference,
 * and then posts showAd to WeakContextHandler. The static showing flag is set there and not
 * cleared in this class. InterstitialAdManager2.tryShow reads it and declines while it is true.
 */
package com.galsalio.galsalio.ads2;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.network.ConfigKeys;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.util.WeakContextHandler;

import java.lang.ref.WeakReference;

public class RewardedAdManager {
    private static RewardedAdManager instance;
    private String tag = RewardedAdManager.class.getSimpleName();
    /**
     * Read by InterstitialAdManager2.tryShow, which returns false while this is true.
     */
    public static boolean showing;

    private RewardedAdManager() {
    }

    public static RewardedAdManager getInstance() {
        if (instance == null) {
            synchronized (AdLock.class) {
                if (instance == null) {
                    instance = new RewardedAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Destroys the rewarded ad instance for the unit id, looked up through the given activity.
     */
    public void destroyAd(Activity activity) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        MaxRewardedAd.getInstance(ConfigKeys.rewardedUnitId, activityRef.get()).destroy();
    }

    public String getTag() {
        return tag;
    }

    /**
     * With a null listener, installs one that ignores every callback. Otherwise the caller's
     * listener receives every rewarded-ad event.
     */
    public void setListener2(MaxRewardedAdListener listener, Activity activity) {
        WeakReference<Activity> adActivity = new WeakReference<>(activity);
        if (listener == null) {
            listener = new MaxRewardedAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {

                }

                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {

                }

                @Override
                public void onRewardedVideoStarted(MaxAd ad) {

                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {

                }
            };
            MaxRewardedAd.getInstance(ConfigKeys.rewardedUnitId, adActivity.get()).setListener(listener);
        } else {
            WeakReference<MaxRewardedAdListener> adListener = new WeakReference<>(listener);
            MaxRewardedAd.getInstance(ConfigKeys.rewardedUnitId, adActivity.get()).setListener(adListener.get());
        }
    }

    /**
     * Returns false when AdManager reports any ad enabled or skipAds is set. Otherwise it returns
     * whether the ad is ready.
     */
    public boolean canShowReward(Activity activity) {
        boolean isAnyActive = AdManager.getInstance().isAnyAdEnabled();
        boolean skipAds = SpUtils2.getBoolean2(UiHelper.getAppContext(), PreferenceKeys.skipAds, false);
        if (isAnyActive || skipAds) {
            return false;
        }
        WeakReference<Activity> activityWeakRef = new WeakReference<>(activity);
        return MaxRewardedAd.getInstance(ConfigKeys.rewardedUnitId, activityWeakRef.get()).isReady();
    }

    /**
     * Requests a load only when the ad is not already ready.
     */
    public void loadAd2(Activity activity) {
        WeakReference<Activity> activityWeakRef = new WeakReference<>(activity);
        if (!MaxRewardedAd.getInstance(ConfigKeys.rewardedUnitId, activityWeakRef.get()).isReady()) {
            MaxRewardedAd.getInstance(ConfigKeys.rewardedUnitId, activityWeakRef.get()).loadAd();
        }
    }

    public void showReward(Activity activity) {
        boolean isAnyActive = AdManager.getInstance().isAnyAdEnabled();
        boolean skipAds = SpUtils2.getBoolean2(UiHelper.getAppContext(), PreferenceKeys.skipAds, false);
        if (isAnyActive || skipAds) {
            return;
        }
        WeakReference<Activity> activityWeakRef = new WeakReference<>(activity);
        if (canShowReward(activityWeakRef.get())) {
            // Set before the post, so a tryShow call made while showAd is still queued already
            // declines.
            showing = true;
            WeakContextHandler.getInstance(UiHelper.getAppContext()).post(new Runnable() {
                @Override
                public void run() {
                    // The activity is read through the weak reference when the runnable runs, not
                    // when it was posted.
                    MaxRewardedAd.getInstance(ConfigKeys.rewardedUnitId, activityWeakRef.get()).showAd();
                }
            });
        }
    }
}
