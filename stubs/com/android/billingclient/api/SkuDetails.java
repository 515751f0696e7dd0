// Stand-in for Google Play Billing's SkuDetails: a product's store listing, read from its JSON.
// The stand-in store lists only what a test added (BillingClient.addTestSkuDetails). JSON keys:
// productId, type, price, subscriptionPeriod, freeTrialPeriod, introductoryPrice,
// introductoryPricePeriod.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    /**
     * No getter here, unlike the library's getOriginalJson().
     */
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        // Accepts an empty productId or type, where the library throws IllegalArgumentException.
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public String getSubscriptionPeriod() {
        return json.optString("subscriptionPeriod");
    }

    public String getFreeTrialPeriod() {
        return json.optString("freeTrialPeriod");
    }

    public String getIntroductoryPrice() {
        return json.optString("introductoryPrice");
    }

    public String getIntroductoryPricePeriod() {
        return json.optString("introductoryPricePeriod");
    }
}
