/*
 * Handles the BillingManager trial check result for a client that is not subscribed, with the same
 * rules as PromoRestoreCallback. It returns early if an interstitial is ready or the feature is
 * off. It opens the promo URL in trial mode only for a "1" promo with a non-empty URL when isTrial
 * is true, and otherwise opens the page with "" and false.
 */
package com.galsalio.galsalio.billing;

import android.text.TextUtils;

import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.ads2.InterstitialAdManager;

class PromoRestoreFallback implements BillingManager.BoolCallback {
    final PromoFetchCallback fetchCallback;
    final String[] promoInfo;

    PromoRestoreFallback(PromoFetchCallback fetchCallback, String[] promoInfo) {
        this.fetchCallback = fetchCallback;
        this.promoInfo = promoInfo;
    }

    @Override
    public void onResult(boolean isTrial) {
        boolean interstitialReady = InterstitialAdManager.getInstance().isInterstitialReady();
        if (interstitialReady || !AdManager.getInstance().featureEnabled) {
            return;
        }
        if (promoInfo != null && promoInfo.length > 1 && TextUtils.equals("1", promoInfo[0])) {
            if (!TextUtils.isEmpty(promoInfo[1]) && isTrial) {
                // Stored on the manager only when the trial page opens with the promo URL.
                fetchCallback.manager.promoUrl = promoInfo[1];
                fetchCallback.manager.openSubscriptionPage(fetchCallback.activity, promoInfo[1], true);
            } else {
                fetchCallback.manager.openSubscriptionPage(fetchCallback.activity, "", false);
            }
        } else {
            fetchCallback.manager.openSubscriptionPage(fetchCallback.activity, "", false);
        }
    }
}
