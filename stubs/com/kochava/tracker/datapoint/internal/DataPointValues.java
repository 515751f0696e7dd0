// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DataPointValues.
package com.kochava.tracker.datapoint.internal;

import com.kochava.core.json.internal.JsonElement;
import com.kochava.core.json.internal.JsonElementApi;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;

/** Named datapoint values, set by name and read back as JSON. */
public class DataPointValues {

    private final JsonObjectApi values = JsonObject.build();

    protected synchronized void put(String name, Object value) {
        if (value == null) {
            values.remove(name);
        } else if (value instanceof JsonObjectApi) {
            values.setJsonObject(name, (JsonObjectApi) value);
        } else {
            values.setJsonElement(name, JsonElement.fromObject(value instanceof Number || value instanceof Boolean || value instanceof String ? value : String.valueOf(value)));
        }
    }

    protected synchronized Object get(String name) {
        JsonElementApi e = values.get(name);
        return e == null ? null : e.asObject();
    }

    public synchronized JsonObjectApi toJson() {
        return values.copy();
    }
}
