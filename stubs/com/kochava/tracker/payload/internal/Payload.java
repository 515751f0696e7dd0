// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: Payload.
package com.kochava.tracker.payload.internal;

import android.content.Context;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.tracker.datapoint.internal.DataPointManager;

public final class Payload implements PayloadData {

    private final PayloadType type;
    private final JsonObjectApi data;

    private Payload(PayloadType type, JsonObjectApi data) {
        this.type = type;
        this.data = data;
    }

    public static PayloadData create(PayloadType type, long startTime, long firstLaunchTime, long now, long activeTime, boolean isActive, int activeCount) {
        JsonObjectApi data = JsonObject.build();
        data.setString("action", type.name());
        data.setLong("start_time", startTime);
        data.setLong("first_launch_time", firstLaunchTime);
        data.setLong("time", now);
        data.setLong("active_time", activeTime);
        data.setBoolean("active", isActive);
        data.setInt("active_count", activeCount);
        return new Payload(type, data);
    }

    /** An event payload carrying the event's JSON. */
    public static PayloadData createEvent(JsonObjectApi event) {
        JsonObjectApi data = JsonObject.build();
        data.setString("action", PayloadType.Event.name());
        data.setLong("time", System.currentTimeMillis());
        data.setJsonObject("data", event);
        return new Payload(PayloadType.Event, data);
    }

    public static PayloadData fromJson(JsonObjectApi json) {
        PayloadType t;
        try {
            t = PayloadType.valueOf(json.getString("action", PayloadType.Event.name()));
        } catch (IllegalArgumentException e) {
            t = PayloadType.Event;
        }
        return new Payload(t, json);
    }

    @Override
    public PayloadType getType() {
        return type;
    }

    @Override
    public JsonObjectApi getData() {
        return data;
    }

    @Override
    public void populate(Context context, DataPointManager dataPoints) {
        data.setJsonObject("datapoints", dataPoints.getData().toJson());
    }
}
