// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ListUtils.
package com.kochava.core.util.internal;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonValue;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** A snapshot copy of the list, safe to walk while the list changes. */
    public static <T> List<T> copy(List<T> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    public static <T> List<T> copyList(List<T> list) {
        return copy(list);
    }

    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String optString(Object value, String fallback) {
        return value instanceof String ? (String) value : fallback;
    }

    public static Boolean optBoolean(Object value, Boolean fallback) {
        return value instanceof Boolean ? (Boolean) value : fallback;
    }

    public static Long optLong(Object value, Long fallback) {
        return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : fallback;
    }

    public static Integer optInt(Object value, Integer fallback) {
        return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : fallback;
    }

    public static Float optFloat(Object value, Float fallback) {
        return value instanceof Number ? Float.valueOf(((Number) value).floatValue()) : fallback;
    }

    /** The JSON text parsed; with create an empty-string value when there is no text. */
    public static JsonValue optJsonValue(String text, boolean create) {
        if (text == null) {
            return create ? JsonValue.fromString("\"\"") : null;
        }
        return JsonValue.fromString(text);
    }

    public static JsonObject optJsonObject(String text, JsonObject fallback) {
        if (text == null) {
            return fallback;
        }
        JsonObject o = JsonObject.fromString(text);
        return o.length() == 0 && !text.trim().startsWith("{") ? fallback : o;
    }

    public static JsonObject optJsonObject(String text, boolean create) {
        return optJsonObject(text, create ? JsonObject.build() : null);
    }

    public static JsonValue optJsonValue(String text, JsonValue fallback) {
        return text == null ? fallback : JsonValue.fromString(text);
    }
}
