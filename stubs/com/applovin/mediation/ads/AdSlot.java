// Part of the AppLovin MAX stand-in: one ad unit's state (loaded or not) and the events it sends.
// Loads fail with no fill unless a test called AppLovinSdk.setTestAdFill(true). All events are
// delivered on the main thread.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

final class AdSlot implements MaxAd {
    /** Code of a load that found no ad. */
    private static final int NO_FILL = 204;

    private final String adUnitId;
    private final MaxAdFormat format;
    MaxAdListener listener;
    private boolean ready;
    private boolean loading;
    private boolean destroyed;

    AdSlot(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    boolean isReady() {
        return ready && !destroyed;
    }

    void load() {
        if (destroyed || loading) {
            return;
        }
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (destroyed) {
                    return;
                }
                if (AppLovinSdk.isTestAdFill()) {
                    ready = true;
                    if (listener != null) {
                        listener.onAdLoaded(AdSlot.this);
                    }
                } else {
                    ready = false;
                    if (listener != null) {
                        // Every load without test fill ends here at once, giving
                        // getAdLoadFailureInfo "204: No Fill"; MAX would try its mediation
                        // networks first.
                        listener.onAdLoadFailed(adUnitId, new Error(NO_FILL, "No Fill"));
                    }
                }
            }
        });
    }

    /** Shows the loaded ad; the stand-in ad is closed again straight away. */
    void show(final boolean rewarded) {
        if (!isReady()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdDisplayFailed(AdSlot.this, new Error(-1, "Ad not ready"));
                    }
                }
            });
            return;
        }
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MaxAdListener l = listener;
                if (l == null) {
                    return;
                }
                l.onAdDisplayed(AdSlot.this);
                if (rewarded && l instanceof MaxRewardedAdListener) {
                    MaxRewardedAdListener rl = (MaxRewardedAdListener) l;
                    // Start, completion and reward all fire with no video played, unlike MAX,
                    // where they follow the user's actual viewing.
                    rl.onRewardedVideoStarted(AdSlot.this);
                    rl.onRewardedVideoCompleted(AdSlot.this);
                    MaxRewardedAd.rewardsGranted++;
                    rl.onUserRewarded(AdSlot.this, new Reward());
                }
                l.onAdHidden(AdSlot.this);
            }
        });
    }

    void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
    }

    private static final class Error implements MaxError {
        private final int code;
        private final String message;

        Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public Object getWaterfall() {
            return null;
        }

        @Override
        public String getAdLoadFailureInfo() {
            return code + ": " + message;
        }
    }

    private static final class Reward implements MaxReward {
    }
}
