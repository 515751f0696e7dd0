// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: SessionState.
package com.kochava.tracker.profile;

import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonObjectApi;

/** Push and engagement values (reached through engagement() and getSessionState()). */
public interface SessionState extends StateStore {
    String getPushToken();

    void setPushToken(String token);

    boolean isPushEnabled();

    void setPushEnabled(boolean enabled);

    boolean isPushSuppressed();

    void setPushTokenTime(long value);

    long getPushTokenTime();

    JsonArrayApi getPushMessageIds();

    JsonObjectApi getRegisteredProfile();

    void setRegisteredProfile(JsonObjectApi profile);
}
