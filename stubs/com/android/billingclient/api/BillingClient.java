// Stand-in for Google Play Billing's BillingClient. No Play Store can be reached here, so this is a
// store that answers unpaid: connecting succeeds, the store lists no products and the user owns no
// purchases, and a purchase flow ends as cancelled by the user. Only a test's own static calls
// change that: addTestSkuDetails / addTestProductDetails list products, addTestPurchase adds an
// owned purchase, setTestPurchaseApproved(true) makes the next purchase flows buy the product.
// Every answer is delivered on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private static final List<PurchaseHistoryRecord> purchaseHistory = new ArrayList<>();
    private static final List<SkuDetails> skuDetailsList = new ArrayList<>();
    private static final List<ProductDetails> productDetailsList = new ArrayList<>();
    private static boolean purchaseApproved;

    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    // ---- test hooks -------------------------------------------------------------------------

    /** Test hook: the user owns this purchase from now on. */
    public static synchronized void addTestPurchase(Purchase purchase) {
        ownedPurchases.add(purchase);
        purchaseHistory.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), ""));
    }

    /** Test hook: the store lists this SKU. */
    public static synchronized void addTestSkuDetails(SkuDetails skuDetails) {
        skuDetailsList.add(skuDetails);
    }

    /** Test hook: the store lists this product. */
    public static synchronized void addTestProductDetails(ProductDetails productDetails) {
        productDetailsList.add(productDetails);
    }

    /** Test hook: true makes purchase flows buy the product; false (the default) cancels them. */
    public static synchronized void setTestPurchaseApproved(boolean approved) {
        purchaseApproved = approved;
    }

    /** Test hook: back to the unpaid default (no products, no purchases, flows cancelled). */
    public static synchronized void resetTestStore() {
        ownedPurchases.clear();
        purchaseHistory.clear();
        skuDetailsList.clear();
        productDetailsList.clear();
        purchaseApproved = false;
    }

    // ---- client -----------------------------------------------------------------------------

    public static Builder newBuilder(Context context) {
        // The context is ignored; the real builder keeps it, and its build() throws when it is
        // null.
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        /**
         * Only a missing listener is rejected; the real build() also throws
         * IllegalArgumentException when enablePendingPurchases() was never called, while this stub
         * records that flag and never reads it.
         */
        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    private static BillingResult ok() {
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    /**
     * Setup always ends with OK and onBillingServiceDisconnected is never called, whereas the real
     * client can report errors such as BILLING_UNAVAILABLE and can lose its service connection.
     */
    public void startConnection(final BillingClientStateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(ok());
            }
        });
    }

    /**
     * Every feature reports OK; the real client answers FEATURE_NOT_SUPPORTED for features the
     * installed Play Store lacks.
     */
    public BillingResult isFeatureSupported(String feature) {
        return ok();
    }

    /**
     * The product type is ignored, so every owned purchase comes back whatever type is asked for,
     * unlike the real client, which returns only purchases of that type.
     */
    public void queryPurchasesAsync(String productType, final PurchasesResponseListener listener) {
        final List<Purchase> result;
        synchronized (BillingClient.class) {
            result = new ArrayList<>(ownedPurchases);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(ok(), result);
            }
        });
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        queryPurchasesAsync(params.productType, listener);
    }

    /**
     * The type is ignored here too, so the whole history is returned for any type.
     */
    public void queryPurchaseHistoryAsync(String productType, final PurchaseHistoryResponseListener listener) {
        final List<PurchaseHistoryRecord> result;
        synchronized (BillingClient.class) {
            result = new ArrayList<>(purchaseHistory);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseHistoryResponse(ok(), result);
            }
        });
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        queryPurchaseHistoryAsync(params.productType, listener);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final List<SkuDetails> result = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (SkuDetails details : skuDetailsList) {
                if (params.skusList.contains(details.getSku())
                        && (params.skuType == null || details.getType().isEmpty() || params.skuType.equals(details.getType()))) {
                    result.add(details);
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(ok(), result);
            }
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final List<ProductDetails> result = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (ProductDetails details : productDetailsList) {
                for (QueryProductDetailsParams.Product product : params.productList) {
                    if (details.getProductId().equals(product.productId)) {
                        result.add(details);
                        break;
                    }
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(ok(), result);
            }
        });
    }

    /**
     * Starts the purchase flow. The flow itself reports through the PurchasesUpdatedListener:
     * cancelled by the user, unless a test approved purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen is shown and the activity is ignored; the outcome is settled at once
        // and OK is always returned, whereas the real client opens Play's purchase UI and can
        // return an error.
        final String productId = params.productId();
        Purchase bought = null;
        synchronized (BillingClient.class) {
            if (purchaseApproved && productId != null) {
                bought = newPurchase(productId);
                if (params.subscriptionUpdateParams != null) {
                    // The replacement mode is never read, so the old purchase is dropped at once
                    // whatever mode was set.
                    removeOwned(params.subscriptionUpdateParams.oldPurchaseToken);
                }
                addTestPurchase(bought);
            }
        }
        final Purchase purchase = bought;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (purchase != null) {
                    List<Purchase> list = new ArrayList<>();
                    list.add(purchase);
                    purchasesUpdatedListener.onPurchasesUpdated(ok(), list);
                } else {
                    purchasesUpdatedListener.onPurchasesUpdated(
                            BillingResult.of(BillingResponseCode.USER_CANCELED, "User canceled"), null);
                }
            }
        });
        return ok();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            for (int i = 0; i < ownedPurchases.size(); i++) {
                Purchase p = ownedPurchases.get(i);
                if (p.getPurchaseToken().equals(params.purchaseToken)) {
                    ownedPurchases.set(i, withAcknowledged(p));
                    code = BillingResponseCode.OK;
                    break;
                }
            }
        }
        final BillingResult result = BillingResult.of(code, "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(result);
            }
        });
    }

    /** Play shows no in-app messages here. */
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, final InAppMessageResponseListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInAppMessageResponse(new InAppMessageResult(InAppMessageResult.InAppMessageResponseCode.NO_ACTION_NEEDED));
            }
        });
        return ok();
    }

    private static void removeOwned(String purchaseToken) {
        if (purchaseToken == null) {
            return;
        }
        for (int i = ownedPurchases.size() - 1; i >= 0; i--) {
            if (purchaseToken.equals(ownedPurchases.get(i).getPurchaseToken())) {
                ownedPurchases.remove(i);
            }
        }
    }

    private static Purchase newPurchase(String productId) {
        try {
            JSONObject json = new JSONObject();
            json.put("productId", productId);
            json.put("purchaseToken", UUID.randomUUID().toString());
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", Purchase.PurchaseState.PURCHASED);
            json.put("acknowledged", false);
            json.put("autoRenewing", true);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Purchase withAcknowledged(Purchase purchase) {
        try {
            JSONObject json = new JSONObject(purchase.getOriginalJson());
            json.put("acknowledged", true);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
