/*
 * Declares the purchase operations that PurchaseManager routes to a billing backend. Each
 * operation reports its result through a ResultCallback, and the purchase-style calls also take
 * the Activity that hosts any UI.
 */
package com.galsalio.galsalio.billing;

import android.app.Activity;

public interface PurchaseHandler {
    void startPurchase(Activity context, String productId, ResultCallback callback);

    void restorePurchase(ResultCallback callback);

    void confirmRenewal(Activity context, String productId, ResultCallback callback);

    void checkPurchase(ResultCallback callback);

    void showRetentionOffer(Activity context, String productId, ResultCallback callback);

    void purchaseItem(Activity context, String productId, Object params, ResultCallback callback);
}
