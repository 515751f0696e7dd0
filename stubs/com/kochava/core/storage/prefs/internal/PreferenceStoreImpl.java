// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: PreferenceStoreImpl.
package com.kochava.core.storage.prefs.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.kochava.core.executor.manager.internal.TaskExecutor;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;

/** A PreferenceStore over the app's SharedPreferences file of that name. */
public final class PreferenceStoreImpl implements PreferenceStore {

    private final SharedPreferences prefs;
    private volatile boolean enabled = true;

    private PreferenceStoreImpl(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PreferenceStore open(Context context, TaskExecutor taskExecutor, String name) {
        return new PreferenceStoreImpl(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    @Override
    public String getString(String key, String fallback) {
        return prefs.getString(key, fallback);
    }

    @Override
    public void setString(String key, String value) {
        if (enabled) {
            prefs.edit().putString(key, value).apply();
        }
    }

    @Override
    public long getLong(String key, long fallback) {
        return prefs.getLong(key, fallback);
    }

    @Override
    public void setLong(String key, long value) {
        if (enabled) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    @Override
    public int getInt(String key, int fallback) {
        return prefs.getInt(key, fallback);
    }

    @Override
    public void setInt(String key, int value) {
        if (enabled) {
            prefs.edit().putInt(key, value).apply();
        }
    }

    @Override
    public boolean getBoolean(String key, boolean fallback) {
        return prefs.getBoolean(key, fallback);
    }

    @Override
    public void setBoolean(String key, boolean value) {
        if (enabled) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    @Override
    public JsonObject getJsonObject(String key) {
        return JsonObject.fromString(prefs.getString(key, "{}"));
    }

    @Override
    public void setJsonObject(String key, JsonObjectApi value) {
        setString(key, value == null ? "{}" : value.toString());
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            prefs.edit().clear().apply();
        }
    }
}
