// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ObjectUtil.
package com.kochava.core.util.internal;

import android.os.Bundle;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;

import org.json.JSONObject;

import java.util.Map;

public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static String optString(Object value, String fallback) {
        return value instanceof String ? (String) value : fallback;
    }

    /** "true"/"false" (any case) or a Boolean, else the fallback. */
    public static Boolean optBoolean(Object value, Boolean fallback) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String s = ((String) value).trim();
            if ("true".equalsIgnoreCase(s)) return Boolean.TRUE;
            if ("false".equalsIgnoreCase(s)) return Boolean.FALSE;
        }
        return fallback;
    }

    /** The first value that is not null. */
    public static <T> T either(T first, T second) {
        return first != null ? first : second;
    }

    public static JsonObjectApi toJsonObject(Map<String, Object> map, boolean create) {
        if (map == null) {
            return create ? JsonObject.build() : null;
        }
        return JsonObject.fromJSONObject(new JSONObject(map));
    }

    public static JsonObjectApi toJsonObject(JSONObject json, boolean create) {
        if (json == null) {
            return create ? JsonObject.build() : null;
        }
        return JsonObject.fromString(json.toString());
    }

    public static JsonObjectApi toJsonObject(Bundle bundle, boolean create) {
        if (bundle == null) {
            return create ? JsonObject.build() : null;
        }
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                json.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (Exception ignored) {
            }
        }
        return JsonObject.fromJSONObject(json);
    }
}
