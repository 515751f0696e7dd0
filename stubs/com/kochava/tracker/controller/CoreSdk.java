// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: CoreSdk.
package com.kochava.tracker.controller;

import android.content.Context;

import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.task.manager.internal.TaskManagerApi;
import com.kochava.tracker.attribution.Attribution;
import com.kochava.tracker.attribution.AttributionListener;
import com.kochava.tracker.attribution.InstallAttributionApi;
import com.kochava.tracker.deeplinks.DeeplinkResultListener;
import com.kochava.tracker.deeplinks.ProcessedDeeplinkListener;

import org.json.JSONObject;

/** The started tracker, as TrackerImpl drives it; TrackerController is it. */
public interface CoreSdk {
    void start();

    void shutdown(boolean clearSdk);

    void setSdkEnabled(boolean isEnabled);

    Attribution getAttribution();

    void requestAttribution(AttributionListener attributionListener);

    TaskManagerApi getTaskRunner();

    Context getContext();

    String getDeviceId();

    void setAdTrackingLimited(boolean isLat);

    void setInstallData(JsonObjectApi json);

    void setRegisteredProfile(JsonObjectApi profileJson);

    void processPushOpen(String message, String pushable);

    void sendPushToken(String token);

    void processDeeplink(String source, long linkWaitTimeoutMillis, DeeplinkResultListener deeplinkResultListener);

    void trackEvent(JsonObjectApi event);

    void refreshPrivacy();

    default InstallAttributionApi getInstallAttribution() {
        return getAttribution();
    }

    default void retrieveInstallAttribution(AttributionListener listener) {
        requestAttribution(listener);
    }

    default TaskManagerApi getTaskManager() {
        return getTaskRunner();
    }

    default void processDeeplink(String source, long timeoutMillis, final ProcessedDeeplinkListener listener) {
        processDeeplink(source, timeoutMillis, new DeeplinkResultListener() {
            @Override
            public void onDeeplinkResult(JSONObject deeplink) {
                listener.onProcessed(deeplink);
            }
        });
    }

    /** Test instruction: no active-state override is kept by this tracker. */
    default void setActiveStateOverride(boolean activeState) {
    }

    /** Test instruction: no watched-values override is kept by this tracker. */
    default void setInstallWatchedValuesOverride(JsonObjectApi values) {
    }

    /** Test instruction: no watched-values override is kept by this tracker. */
    default void setPushNotificationsWatchedValuesOverride(JsonObjectApi values) {
    }
}
