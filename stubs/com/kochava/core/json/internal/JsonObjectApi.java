// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JsonObjectApi.
package com.kochava.core.json.internal;

import org.json.JSONObject;

import java.util.List;

public interface JsonObjectApi {
    int length();
    boolean has(String key);
    List<String> keys();
    JsonElementApi get(String key);
    String getString(String key, String fallback);
    Long getLong(String key, Long fallback);
    Boolean getBoolean(String key, Boolean fallback);
    JsonObjectApi getJsonObject(String key, boolean create);
    void setString(String key, String value);
    void setBoolean(String key, boolean value);
    void setDouble(String key, double value);
    void setLong(String key, long value);
    void setInt(String key, int value);
    void setJsonObject(String key, JsonObjectApi value);
    void setJsonArray(String key, JsonArrayApi value);
    void setJsonElement(String key, JsonElementApi value);
    boolean remove(String key);
    void join(JsonObjectApi other);
    /** The entries of other that this object lacks or holds with another value. */
    JsonObjectApi diff(JsonObjectApi other);
    JsonObjectApi copy();
    JSONObject toJSONObject();
}
