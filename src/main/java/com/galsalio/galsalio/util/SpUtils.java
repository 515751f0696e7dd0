/*
 * Reads and writes single values in the default SharedPreferences of the application context,
 * using the given context when that is null. put picks the typed editor call from the runtime
 * class of the value, and get picks the typed getter from the runtime class of the default. A key
 * written as one type should therefore be read back with a default of the same type. Every write
 * ends in apply, which updates the in-memory store at once and writes to disk in the background.
 */
package com.galsalio.galsalio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Typed get/put in the app's default SharedPreferences (the same store SpUtils2 uses):
 * the type of the default/value picks the typed getter/putter.
 */
public class SpUtils {

    /**
     * Every method reaches the same store through this call, whatever context it is given.
     */
    private static SharedPreferences sp(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            // A null value deletes the key, so a later get returns the caller's default.
            editor.remove(key);
        } else {
            // Any other type, such as the Double 1.5, is stored as its text "1.5" and reads back
            // as a String.
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // If the key holds a String but the default is an Integer, getInt throws
        // ClassCastException, and the catch below hands back the default unchanged.
        try {
            if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
        } catch (ClassCastException e) {
            // stored under another type
            return defaultObject;
        }
        // For a null default or a default of another class, the stored value comes back in
        // whatever type it was written. For example, get(ctx, "k", null) returns Integer 3 for a
        // stored int 3, and null for a missing key.
        return sp.contains(key) ? sp.getAll().get(key) : defaultObject;
    }

    /**
     * The typed writers skip the dispatch in put, and each one commits its own editor with apply.
     */
    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
