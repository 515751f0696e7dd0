// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JsonObject.
package com.kochava.core.json.internal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A JSON object over org.json.JSONObject. */
public final class JsonObject implements JsonObjectApi {

    private final JSONObject json;

    private JsonObject(JSONObject json) {
        this.json = json;
    }

    public static JsonObject build() {
        return new JsonObject(new JSONObject());
    }

    /** Parsed from text; an empty object when the text is no JSON object. */
    public static JsonObject fromString(String text) {
        try {
            return new JsonObject(new JSONObject(text));
        } catch (Exception e) {
            return build();
        }
    }

    public static JsonObject fromJSONObject(JSONObject json) {
        return new JsonObject(json != null ? json : new JSONObject());
    }

    @Override
    public int length() {
        return json.length();
    }

    @Override
    public boolean has(String key) {
        return json.has(key);
    }

    @Override
    public List<String> keys() {
        List<String> list = new ArrayList<>();
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }

    @Override
    public JsonElementApi get(String key) {
        Object v = json.opt(key);
        return v == null ? null : JsonElement.fromObject(v);
    }

    @Override
    public String getString(String key, String fallback) {
        Object v = json.opt(key);
        return v instanceof String ? (String) v : fallback;
    }

    @Override
    public Long getLong(String key, Long fallback) {
        Object v = json.opt(key);
        return v instanceof Number ? Long.valueOf(((Number) v).longValue()) : fallback;
    }

    @Override
    public Boolean getBoolean(String key, Boolean fallback) {
        Object v = json.opt(key);
        return v instanceof Boolean ? (Boolean) v : fallback;
    }

    @Override
    public JsonObjectApi getJsonObject(String key, boolean create) {
        JSONObject o = json.optJSONObject(key);
        if (o != null) {
            return new JsonObject(o);
        }
        return create ? build() : null;
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void setString(String key, String value) {
        put(key, value);
    }

    @Override
    public void setBoolean(String key, boolean value) {
        put(key, value);
    }

    @Override
    public void setDouble(String key, double value) {
        put(key, value);
    }

    @Override
    public void setLong(String key, long value) {
        put(key, value);
    }

    @Override
    public void setInt(String key, int value) {
        put(key, value);
    }

    @Override
    public void setJsonObject(String key, JsonObjectApi value) {
        put(key, value == null ? null : value.toJSONObject());
    }

    @Override
    public void setJsonArray(String key, JsonArrayApi value) {
        put(key, value == null ? null : value.toJSONArray());
    }

    @Override
    public void setJsonElement(String key, JsonElementApi value) {
        put(key, value == null ? null : value.asObject());
    }

    @Override
    public boolean remove(String key) {
        return json.remove(key) != null;
    }

    @Override
    public void join(JsonObjectApi other) {
        if (other == null) {
            return;
        }
        JSONObject o = other.toJSONObject();
        Iterator<String> it = o.keys();
        while (it.hasNext()) {
            String k = it.next();
            put(k, o.opt(k));
        }
    }

    @Override
    public JsonObjectApi diff(JsonObjectApi other) {
        JsonObjectApi out = build();
        if (other == null) {
            return out;
        }
        for (String k : other.keys()) {
            JsonElementApi mine = get(k);
            JsonElementApi theirs = other.get(k);
            if (mine == null || !mine.equals(theirs)) {
                out.setJsonElement(k, theirs);
            }
        }
        return out;
    }

    @Override
    public JsonObjectApi copy() {
        return fromString(json.toString());
    }

    @Override
    public JSONObject toJSONObject() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
