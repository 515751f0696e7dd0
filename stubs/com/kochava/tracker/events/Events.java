// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: Events.
package com.kochava.tracker.events;

import android.os.Bundle;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.tracker.TrackerImpl;
import com.kochava.tracker.controller.CoreSdk;

import org.json.JSONObject;

import java.util.Map;

/** Sends events to the started tracker, which queues them; an event sent before start is dropped. */
public final class Events implements EventSender {

    private static final Events INSTANCE = new Events();

    private Events() {
    }

    public static EventSender getInstance() {
        return INSTANCE;
    }

    @Override
    public void send(String eventName) {
        sendEvent(EventBuilderImpl.create(eventName));
    }

    @Override
    public void sendWithString(String eventName, String eventData) {
        sendEvent(EventBuilderImpl.create(eventName).setCustomStringValue("data", eventData));
    }

    @Override
    public void sendWithJson(String eventName, JSONObject eventData) {
        sendEvent(EventBuilderImpl.create(eventName).setCustomJson(eventData));
    }

    @Override
    public void sendWithBundle(String eventName, Bundle eventData) {
        sendEvent(EventBuilderImpl.create(eventName).setCustomBundle(eventData));
    }

    @Override
    public void sendWithMap(String eventName, Map<String, Object> eventData) {
        sendEvent(EventBuilderImpl.create(eventName).setCustomMap(eventData));
    }

    @Override
    public void sendEvent(EventBuilder eventBuilder) {
        CoreSdk sdk = ((TrackerImpl) TrackerImpl.getInstance()).getSdk();
        if (sdk == null || eventBuilder == null) {
            return;
        }
        sdk.trackEvent(JsonObject.fromJSONObject(eventBuilder.getData()));
    }
}
