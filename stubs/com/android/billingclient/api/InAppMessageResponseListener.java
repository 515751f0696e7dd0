// Stand-in for Google Play Billing's InAppMessageResponseListener.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface InAppMessageResponseListener {
    void onInAppMessageResponse(@NonNull InAppMessageResult inAppMessageResult);
}
