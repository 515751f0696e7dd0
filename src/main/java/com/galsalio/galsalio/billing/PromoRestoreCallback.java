/*
 * Receives the BillingManager2 trial-eligibility result started by PromoFetchCallback and opens
 * the subscription page through that callback's manager. It does nothing if an interstitial is
 * ready or AdManager's featureEnabled is false. The promo URL (promoInfo[1]) is passed with trial
 * set to true only when the promo is marked "1", the URL is non-empty and the user is eligible.
 * Every other case opens the page with "" and false.
 */
package com.galsalio.galsalio.billing;

import android.text.TextUtils;

import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.ads2.InterstitialAdManager;

class PromoRestoreCallback implements BillingManager2.TrialCallback {
    final PromoFetchCallback fetchCallback;
    final String[] promoInfo;

    PromoRestoreCallback(PromoFetchCallback fetchCallback, String[] promoInfo) {
        this.fetchCallback = fetchCallback;
        this.promoInfo = promoInfo;
    }

    @Override
    public void onResult(boolean isEligible) {
        boolean interstitialReady = InterstitialAdManager.getInstance().isInterstitialReady();
        if (interstitialReady || !AdManager.getInstance().featureEnabled) {
            return;
        }
        if (promoInfo != null && promoInfo.length > 1 && TextUtils.equals("1", promoInfo[0])) {
            if (!TextUtils.isEmpty(promoInfo[1]) && isEligible) {
                // promoUrl is stored only on the trial path. The other paths leave any earlier
                // value in place.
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
