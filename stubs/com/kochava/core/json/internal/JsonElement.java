// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JsonElement.
package com.kochava.core.json.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** One JSON value: a string, number, boolean, object, array or null. */
public final class JsonElement implements JsonElementApi {

    private final Object value;

    private JsonElement(Object value) {
        this.value = value == null ? JSONObject.NULL : value;
    }

    public static JsonElementApi fromObject(Object value) {
        if (value instanceof JsonObjectApi) {
            return new JsonElement(((JsonObjectApi) value).toJSONObject());
        }
        return new JsonElement(value);
    }

    /** The string itself as a JSON string value. */
    public static JsonElementApi fromString(String value) {
        return new JsonElement(value);
    }

    /** The JSON text parsed (object, array, number, boolean, null), else the text as a string value. */
    public static JsonElementApi parse(String text) {
        if (text == null) {
            return new JsonElement(null);
        }
        try {
            return new JsonElement(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            return new JsonElement(text);
        }
    }

    @Override
    public JsonType getType() {
        if (value == JSONObject.NULL) return JsonType.Null;
        if (value instanceof String) return JsonType.String;
        if (value instanceof Boolean) return JsonType.Boolean;
        if (value instanceof Number) return JsonType.Number;
        if (value instanceof JSONObject) return JsonType.JsonObject;
        if (value instanceof JSONArray) return JsonType.JsonArray;
        return JsonType.Invalid;
    }

    @Override
    public String asString() {
        return value == JSONObject.NULL ? null : String.valueOf(value);
    }

    @Override
    public Object asObject() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonElement && String.valueOf(((JsonElement) o).value).equals(String.valueOf(value));
    }

    @Override
    public int hashCode() {
        return String.valueOf(value).hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
