// Stand-in for Google Play Billing's InAppMessageResult: whether Play showed a message (it never
// does here).
package com.android.billingclient.api;

public class InAppMessageResult {
    public static final class InAppMessageResponseCode {
        public static final int NO_ACTION_NEEDED = 0;

        private InAppMessageResponseCode() {
        }
    }

    /**
     * Never read back here; the library exposes getResponseCode.
     */
    private final int responseCode;

    InAppMessageResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
