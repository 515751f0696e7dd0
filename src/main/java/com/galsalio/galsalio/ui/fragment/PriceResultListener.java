/*
 * Feeds a purchase outcome back to the pricing screen: whenever the purchase manager reports a
 * result, successful or not, the host fragment reloads its price data.
 */
package com.galsalio.galsalio.ui.fragment;

import com.galsalio.galsalio.billing.PurchaseManager;

class PriceResultListener implements PurchaseManager.ResultListener {
    final PricingFragment host;

    PriceResultListener(PricingFragment host) {
        this.host = host;
    }

    @Override
    public void onResult(boolean success) {
        host.getPriceData();
    }

    @Override
    public void onError(String error) {
    }
}
