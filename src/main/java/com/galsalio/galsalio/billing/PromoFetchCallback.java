/*
 * Handles the price/promo response from the request that PurchaseManager.fetchPromoInfo starts.
 * onSuccess parses a PriceResponse, stores the link, maps two flags to AdManager's stored type,
 * and stores the promo extra string. When the download, activity, allowShow, ad and time
 * conditions all hold, it starts a trial check whose callback, PromoRestoreCallback or
 * PromoRestoreFallback, may open the subscription page. The listener is told of success after
 * these steps, or receives the failure message.
 */
package com.galsalio.galsalio.billing;

import android.app.Activity;
import android.text.TextUtils;

import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.data.DataSource;
import com.galsalio.galsalio.data.bean.PriceResponse;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils2;

class PromoFetchCallback implements ResponseCallback {
    final Activity activity;
    final PurchaseManager manager;
    /**
     * Comes from fetchPromoInfo's showRestorePaywall argument. It gates both the restore call and
     * the promo flow.
     */
    final boolean allowShow;
    final PurchaseManager.PromoListener listener;

    PromoFetchCallback(PurchaseManager manager, Activity activity, boolean allowShow, PurchaseManager.PromoListener listener) {
        this.manager = manager;
        this.activity = activity;
        this.allowShow = allowShow;
        this.listener = listener;
    }

    @Override
    public void onFailed(int i, String s) {
        if (listener != null) {
            listener.onError(s);
        }
    }

    @Override
    public void onSuccess(int i, String data) {
        PriceResponse priceResponse = JsonUtils.fromJson2(data, PriceResponse.class);
        // If parsing fails or data is missing, nothing is stored and the listener gets neither
        // onSuccess nor onError.
        if (priceResponse != null && priceResponse.getData() != null) {
            PriceResponse.Data subData = priceResponse.getData();
            String link = subData.getLink();
            SpUtils2.putString2(activity, PreferenceKeys.priceLink, link);
            // The four branches cover every flag combination, so exactly one runs. Flag A alone
            // gives type one, flag B alone gives type three, neither gives type zero, and both
            // give type hundred. Only type one and type three also trigger a restore.
            if ((TextUtils.equals(subData.getFlagA(), "1") && !TextUtils.equals(subData.getFlagB(), "1"))) {
                AdManager.getInstance().setStoredType(AdManager.getInstance().typeOneValue);
                if (activity != null && allowShow) {
                    // Runs after the stored type is updated. It passes a null callback, so restore
                    // results are not reported back here.
                    manager.restorePurchase(null);
                }
            } else if (!TextUtils.equals(subData.getFlagA(), "1") && TextUtils.equals(subData.getFlagB(), "1")) {
                AdManager.getInstance().setStoredType(AdManager.getInstance().typeThreeValue);
                if (activity != null && allowShow) {
                    manager.restorePurchase(null);
                }
            } else if (!TextUtils.equals(subData.getFlagA(), "1") && !TextUtils.equals(subData.getFlagB(), "1")) {
                AdManager.getInstance().setStoredType(AdManager.getInstance().typeZeroValue);
            } else if (TextUtils.equals(subData.getFlagA(), "1") && TextUtils.equals(subData.getFlagB(), "1")) {
                AdManager.getInstance().setStoredType(AdManager.getInstance().typeHundredValue);
            }
            String[] promoInfo = subData.getPromoInfo();
            // promoExtra gets the third element only when the first is "1" and there are at least
            // three elements; in every other case it is stored as "".
            if (promoInfo != null && TextUtils.equals("1", promoInfo[0])) {
                if (promoInfo.length >= 3) {
                    SpUtils2.putString2(App.getAppContext(), PreferenceKeys.promoExtra, promoInfo[2]);
                } else {
                    SpUtils2.putString2(App.getAppContext(), PreferenceKeys.promoExtra, "");
                }
            } else {
                SpUtils2.putString2(App.getAppContext(), PreferenceKeys.promoExtra, "");
            }
            if (DataSource.isDowbload()) {
                if (activity != null && !activity.isFinishing() && allowShow && !AdManager.getInstance().isAnyAdEnabled()) {
                    long[] times = subData.getPromoRange();
                    // mode and interval in seconds are both needed
                    if (times != null && times.length > 1) {
                        long mode = times[0];
                        long seconds = times[1];
                        // Only mode 1 is acted on. Example: last timestamp 1000 s, now 1100 s,
                        // interval 60 gives 100 > 60, which passes; an interval of 120 blocks.
                        if (mode == 1) {
                            long lastFetch = ScreenUtils2.getLastTimestamp();
                            long currentSeconds = System.currentTimeMillis() / 1000L;
                            boolean timeCheck = currentSeconds - lastFetch > seconds;
                            if (timeCheck && TextUtils.equals(subData.getPromoFlag(), "1")) {
                                // Marked true before the asynchronous trial check.
                                // openSubscriptionPage resets it to false.
                                manager.promoShown = true;
                                // A subscribed store client uses BillingManager2's eligibility
                                // check; otherwise BillingManager's trial check runs. Both
                                // callbacks follow the same page-opening logic.
                                if (BillingManager.getInstance().isSubscribed()) {
                                    BillingManager2.getInstance().checkTrialEligibility(new PromoRestoreCallback(this, promoInfo));
                                } else {
                                    BillingManager.getInstance().checkTrial(new PromoRestoreFallback(this, promoInfo));
                                }
                            }
                        }
                    }
                }
            }
            // Runs whether or not the promo flow started, and any trial result arrives
            // asynchronously, possibly after this call.
            if (listener != null) {
                listener.onSuccess(subData);
            }
        }
    }
}
