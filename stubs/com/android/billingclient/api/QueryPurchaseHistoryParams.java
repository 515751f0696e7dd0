// Stand-in for Google Play Billing's QueryPurchaseHistoryParams.
package com.android.billingclient.api;

public class QueryPurchaseHistoryParams {
    final String productType;

    private QueryPurchaseHistoryParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        private Builder() {
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchaseHistoryParams build() {
            // A null type passes here; the library throws IllegalArgumentException.
            return new QueryPurchaseHistoryParams(productType);
        }
    }
}
