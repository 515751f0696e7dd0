// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JsonArray.
package com.kochava.core.json.internal;

import org.json.JSONArray;

/** A JSON array over org.json.JSONArray. */
public final class JsonArray implements JsonArrayApi {

    private final JSONArray json;

    private JsonArray(JSONArray json) {
        this.json = json;
    }

    public static JsonArray build() {
        return new JsonArray(new JSONArray());
    }

    /** Parsed from text; with emptyOnError an empty array when the text is no JSON array, else null. */
    public static JsonArray fromString(String text, boolean emptyOnError) {
        try {
            return new JsonArray(new JSONArray(text));
        } catch (Exception e) {
            return emptyOnError ? build() : null;
        }
    }

    @Override
    public int length() {
        return json.length();
    }

    @Override
    public boolean contains(String value) {
        for (int i = 0; i < json.length(); i++) {
            if (String.valueOf(json.opt(i)).equals(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean addString(String value, boolean unique) {
        if (unique && contains(value)) {
            return false;
        }
        json.put(value);
        return true;
    }

    @Override
    public boolean remove(int index) {
        if (index < 0 || index >= json.length()) {
            return false;
        }
        json.remove(index);
        return true;
    }

    @Override
    public JSONArray toJSONArray() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
