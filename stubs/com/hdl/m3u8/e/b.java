// Stand-in for the m3u8 library's preference helper (a release-build name, kept as the callers spell it since the
// library is not served): strings and lists of strings kept under a key in the app's default SharedPreferences
// (a list as a JSON array).
package com.hdl.m3u8.e;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class b {

    private b() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The list stored under the key; empty when there is none; a plain string stored there is a list of one. */
    public static List<String> c(Context context, String key) {
        List<String> list = new ArrayList<>();
        String json = prefs(context).getString(key, null);
        if (json == null) {
            return list;
        }
        try {
            if (!json.startsWith("[")) {
                list.add(json);
                return list;
            }
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                list.add(arr.isNull(i) ? null : arr.getString(i));
            }
        } catch (JSONException ignored) {
        }
        return list;
    }

    /** Stores the list under the key (null removes it). */
    public static void f(Context context, String key, List<String> list) {
        if (list == null) {
            prefs(context).edit().remove(key).apply();
            return;
        }
        JSONArray arr = new JSONArray();
        for (String s : list) {
            arr.put(s);
        }
        prefs(context).edit().putString(key, arr.toString()).apply();
    }

    /** Stores a string under the key (null removes it). */
    public static void f(Context context, String key, String value) {
        if (value == null) {
            prefs(context).edit().remove(key).apply();
        } else {
            prefs(context).edit().putString(key, value).apply();
        }
    }
}
