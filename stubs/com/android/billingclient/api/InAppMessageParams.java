// Stand-in for Google Play Billing's InAppMessageParams: which Play messages the app lets show.
package com.android.billingclient.api;

public class InAppMessageParams {
    final boolean allCategories;

    private InAppMessageParams(boolean allCategories) {
        this.allCategories = allCategories;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean allCategories;

        private Builder() {
        }

        public Builder addAllInAppMessageCategoriesToShow() {
            allCategories = true;
            return this;
        }

        public InAppMessageParams build() {
            return new InAppMessageParams(allCategories);
        }
    }
}
