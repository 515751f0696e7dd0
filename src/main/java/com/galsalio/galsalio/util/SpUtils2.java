/*
 * Reads and writes single values in the app's default SharedPreferences file. Every getter and
 * putter ignores its Context argument and uses App.getInstance(), so any context, even null,
 * reaches the same file. Writes use apply(), which updates the in-memory values at once and saves
 * to disk in the background, so a read right after a put sees the new value. The unsuffixed
 * methods at the end forward to the suffixed ones.
 */
package com.galsalio.galsalio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galsalio.galsalio.base.App;

public class SpUtils2 {

    /**
     * Returns defaultValue when the key is absent. A value stored under the key with another type
     * makes the read throw ClassCastException.
     */
    public static boolean getBoolean2(Context con, String key, boolean defaultValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        return sp.getBoolean(key, defaultValue);
    }



    public static float getFloat2(Context con, String key, float defaultValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        return sp.getFloat(key, defaultValue);
    }


    public static int getInt2(Context con, String key, int defaultValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        return sp.getInt(key, defaultValue);
    }


    public static long getLong2(Context con, String key, long defaultValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        return sp.getLong(key, defaultValue);
    }


    /**
     * With a null default, a missing key returns null.
     */
    public static String getString2(Context con, String key, String defaultValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        return sp.getString(key, defaultValue);
    }


    /**
     * Returns true even for a stored empty string, so it can tell an unset key from a blank one.
     */
    public static boolean contains2(Context con, String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        return sp.contains(key);
    }


    public static void putBoolean2(Context con, String key, boolean value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        sp.edit().putBoolean(key, value).apply();
    }


    public static void putFloat2(Context con, String key, float value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        sp.edit().putFloat(key, value).apply();
    }


    public static void putInt2(Context con, String key, int value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        sp.edit().putInt(key, value).apply();
    }


    public static void putLong2(Context con, String key, long value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        sp.edit().putLong(key, value).apply();
    }


    public static void putString2(Context con, String key, String value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        // Passing a null value removes the key, since Editor.putString treats null like remove.
        sp.edit().putString(key, value).apply();
    }

    /**
     * Unlike the other methods, this clears whichever preferences object is passed in, not the
     * default file.
     */
    public static void clearPreferences(Context con, SharedPreferences preferences){
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * This and the methods below only forward to the suffixed versions, so any change to a
     * suffixed method applies to both names.
     */
    public static boolean getBoolean(Context con, String key, boolean defaultValue) {
        return getBoolean2(con, key, defaultValue);
    }

    public static void putBoolean(Context con, String key, boolean value) {
        putBoolean2(con, key, value);
    }

    public static String getString(Context con, String key, String defaultValue) {
        return getString2(con, key, defaultValue);
    }

    public static void putString(Context con, String key, String value) {
        putString2(con, key, value);
    }

    public static int getInt(Context con, String key, int defaultValue) {
        return getInt2(con, key, defaultValue);
    }

    public static void putInt(Context con, String key, int value) {
        putInt2(con, key, value);
    }
}
