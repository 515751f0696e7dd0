/*
 * Backs KeyValueStore with Android SharedPreferences, one preferences file per instance, chosen by
 * the two static factories. Every public method locks the store. Writes go through an editor with
 * apply(), and reads take the raw entry from getAll() and pass it to ListUtils helpers for typed
 * conversion, with JSON kept as strings. Change callbacks from SharedPreferences arrive on this
 * object, which hands a snapshot of its listeners to the TaskExecutor's worker thread. After
 * close(), setters, removals and listener calls return without effect, while reads still reach the
 * preferences.
 */
package com.kochava.core.prefs.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonValue;
import com.kochava.core.task.manager.internal.TaskExecutor;
import com.kochava.core.util.internal.ListUtils;

import org.jetbrains.annotations.Contract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@AnyThread
public final class SharedPrefsStore
        implements KeyValueStore, SharedPreferences.OnSharedPreferenceChangeListener
{
    @NonNull private final SharedPreferences prefs;

    /**
     * Registered change listeners, in the order they were last added; addListener keeps each
     * listener at most once.
     */
    @NonNull private final List<StoreListener> listeners = Collections.synchronizedList(new ArrayList<StoreListener>());
    /**
     * True only while this object is registered with prefs, which holds only while listeners is
     * non-empty, so an idle store gets no callbacks.
     */
    private boolean listening = false;
    @NonNull private final TaskExecutor taskQueue;
    /**
     * Volatile because the worker-thread Runnable in onSharedPreferenceChanged reads it without
     * holding the store's lock.
     */
    private volatile boolean closed = false;

    @WorkerThread
    private SharedPrefsStore(
            @NonNull final SharedPreferences prefs,
            @NonNull final TaskExecutor taskQueue)
    {
        this.prefs = prefs;
        this.taskQueue = taskQueue;
    }

    @NonNull
    @Contract("_, _ -> new")
    @WorkerThread
    public static KeyValueStore create(@NonNull final Context context, @NonNull final TaskExecutor taskQueue)
    {
        return new SharedPrefsStore(PreferenceManager.getDefaultSharedPreferences(context), taskQueue);
    }

    @NonNull
    @Contract("_, _, _ -> new")
    @WorkerThread
    public static KeyValueStore createNamed(
            @NonNull final Context context,
            @NonNull final TaskExecutor taskQueue,
            @NonNull final String name)
    {
        // Opens the file named name in MODE_PRIVATE, so stores created with the same name share
        // entries and change callbacks.
        return new SharedPrefsStore(context.getSharedPreferences(name, Context.MODE_PRIVATE), taskQueue);
    }

    @Override
    public synchronized void close(final boolean clear)
    {
        // Listeners are dropped and the preferences callback unregistered so no further changes
        // get queued for delivery.
        listeners.clear();
        if (listening) {
            prefs.unregisterOnSharedPreferenceChangeListener(this);
            listening = false;
        }

        if (clear) {
            // Clears every entry of the file, not just keys set through this store, and apply()
            // persists it asynchronously.
            prefs.edit().clear().apply();
        }

        // From here on setters, remove, removeAll and listener calls return early; getters are not
        // guarded and keep reading prefs.
        closed = true;
    }

    @Override
    public synchronized void setLong(@NonNull final String key, final long longValue)
    {
        if (closed) {
            return;
        }

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getter already sees the new value.
        prefs.edit().putLong(key, longValue).apply();
    }

    @Override
    @Nullable
    @Contract("_,true -> !null")
    public synchronized JsonValue getJsonValue(@NonNull final String key, final boolean create)
    {
        // The entry is read as a string with a null fallback, since JSON is stored as text, and
        // create is passed on to optJsonValue.
        return ListUtils.optJsonValue(ListUtils.optString(prefs.getAll().get(key),
                null), create);
    }

    @Override
    @Nullable
    @Contract("_,!null -> !null")
    public synchronized JsonObject getJsonObject(@NonNull final String key, @Nullable final JsonObject defaultValue)
    {
        return ListUtils.optJsonObject(ListUtils.optString(prefs.getAll().get(key),
                null), defaultValue);
    }

    @Override
    public synchronized void setJsonValue(@NonNull final String key, @NonNull final JsonValue jsonValue)
    {
        if (closed) {
            return;
        }

        final String jsonString = jsonValue.toString();
        prefs.edit().putString(key, jsonString).apply();
    }

    @Override
    @Nullable
    @Contract("_,!null -> !null")
    public synchronized Double getDouble(@NonNull final String key, @Nullable final Double defaultValue)
    {
        // The entry is read as a long because setDouble stores raw bits, then turned back into a
        // double. Example: 1.0 is stored as 4607182418800017408 and reads back as 1.0, while a key
        // written by setLong(key, 1) reads here as 4.9E-324.
        final Long result = ListUtils.optLong(prefs.getAll().get(key),
                null);
        return result != null ? Double.longBitsToDouble(result) : defaultValue;
    }

    @Override
    public synchronized void setInt(@NonNull final String key, final int intValue)
    {
        if (closed) {
            return;
        }

        prefs.edit().putInt(key, intValue).apply();
    }

    @Override
    @Nullable
    @Contract("_,!null -> !null")
    public synchronized String getString(@NonNull final String key, @Nullable final String defaultValue)
    {
        return ListUtils.optString(prefs.getAll().get(key),
                defaultValue);
    }

    @Override
    public synchronized void setString(@NonNull final String key, @NonNull final String stringValue)
    {
        if (closed) {
            return;
        }

        prefs.edit().putString(key, stringValue).apply();
    }

    @Override
    public synchronized boolean contains(@NonNull final String key)
    {
        // Delegates to prefs, so a key counts as present whatever type was stored under it.
        return prefs.contains(key);
    }

    @Override
    public synchronized void addListener(@NonNull final StoreListener listener)
    {
        if (closed) {
            return;
        }

        // Removing first keeps each listener in the list at most once and moves a re-added
        // listener to the end of the notification order.
        listeners.remove(listener);
        listeners.add(listener);
        // The preferences callback is registered only when the first listener arrives.
        if (!listening) {
            prefs.registerOnSharedPreferenceChangeListener(this);
            listening = true;
        }
    }

    @Override
    @Nullable
    @Contract("_,!null -> !null")
    public synchronized Boolean getBoolean(@NonNull final String key, @Nullable final Boolean defaultValue)
    {
        return ListUtils.optBoolean(prefs.getAll().get(key),
                defaultValue);
    }

    @Override
    @Nullable
    @Contract("_,true -> !null")
    public synchronized JsonObject getJsonObject(@NonNull final String key, final boolean create)
    {
        return ListUtils.optJsonObject(ListUtils.optString(prefs.getAll().get(key),
                null), create);
    }

    @Override
    public synchronized int length()
    {
        return prefs.getAll().size();
    }

    @Override
    @Nullable
    @Contract("_,!null -> !null")
    public synchronized Long getLong(@NonNull final String key, @Nullable final Long defaultValue)
    {
        return ListUtils.optLong(prefs.getAll().get(key),
                defaultValue);
    }

    @Override
    public synchronized boolean valueEquals(@NonNull final String key, @NonNull final Object other)
    {
        // The branch is picked by the runtime class of other, and the key is read with the
        // matching getter and a null default. For example, other = 5 (an Integer) goes to getInt.
        // Any type not listed returns false without reading.
        if (other instanceof String) {
            return ListUtils.isEqual(other, getString(key, null));
        } else if (other instanceof Boolean) {
            return ListUtils.isEqual(other, getBoolean(key, null));
        } else if (other instanceof Integer) {
            return ListUtils.isEqual(other, getInt(key, null));
        } else if (other instanceof Long) {
            return ListUtils.isEqual(other, getLong(key, null));
        } else if (other instanceof Float) {
            return ListUtils.isEqual(other, getFloat(key, null));
        } else if (other instanceof Double) {
            return ListUtils.isEqual(other, getDouble(key, null));
        } else if (other instanceof JsonValue) {
            return ListUtils.isEqual(other, getJsonValue(key, (JsonValue)null));
        } else if (other instanceof JsonObject) {
            return ListUtils.isEqual(other, getJsonObject(key, (JsonObject)null));
        }

        return false;
    }

    @Override
    public synchronized void setBoolean(@NonNull final String key, final boolean booleanValue)
    {
        if (closed) {
            return;
        }

        prefs.edit().putBoolean(key, booleanValue).apply();
    }

    @Override
    public synchronized void onSharedPreferenceChanged(@NonNull final SharedPreferences prefs, @NonNull final String key)
    {
        if (closed) {
            return;
        }

        // Copies the listeners so the worker thread iterates a stable list even if listeners are
        // added or removed meanwhile. With no listeners, nothing is scheduled.
        final List<StoreListener> snapshot = ListUtils.copyList(listeners);
        if (snapshot.isEmpty()) {
            return;
        }

        // Listener callbacks run on the TaskExecutor's worker thread rather than on the thread
        // that delivered the change.
        taskQueue.runOnWorkerThread(new Runnable()
        {
            @WorkerThread
            @Override
            public void run()
            {
                // Rechecked because close() may run between scheduling and execution; a store
                // closed meanwhile delivers nothing.
                if (closed) {
                    return;
                }

                for (final StoreListener listener : snapshot) {
                    // Each listener receives this store and the changed key, so it can read the
                    // new value through the typed getters.
                    listener.onValueChanged(SharedPrefsStore.this, key);
                }
            }
        });
    }

    @Override
    public synchronized void removeListener(@NonNull final StoreListener listener)
    {
        if (closed) {
            return;
        }

        // Removing the last listener unregisters the preferences callback, matching the
        // registration in addListener.
        listeners.remove(listener);

        if (listeners.isEmpty() && listening) {
            prefs.unregisterOnSharedPreferenceChangeListener(this);
            listening = false;
        }
    }

    @Override
    @Nullable
    @Contract("_,!null -> !null")
    public Float getFloat(@NonNull final String key, @Nullable final Float defaultValue)
    {
        final Float result;
        // Only the read is done under the lock; falling back to defaultValue needs no shared
        // state.
        synchronized (this) {
            result = ListUtils.optFloat(prefs.getAll().get(key),
                    null);
        }

        if (result != null) {
            return result;
        }

        return defaultValue;
    }

    @Override
    public synchronized void setDouble(@NonNull final String key, final double doubleValue)
    {
        if (closed) {
            return;
        }

        // Doubles are kept as their raw long bits.
        final long expandedDouble = Double.doubleToRawLongBits(doubleValue);
        // Reading back must use getDouble, which reverses the bit conversion; getLong would return
        // the raw bits.
        prefs.edit().putLong(key, expandedDouble).apply();
    }

    @Override
    public synchronized void remove(@NonNull final String key)
    {
        if (closed) {
            return;
        }

        prefs.edit().remove(key).apply();
    }

    @Override
    public synchronized void removeAll()
    {
        if (closed) {
            return;
        }

        // Clears the whole file but leaves the store open, unlike close(true).
        prefs.edit().clear().apply();
    }

    @Override
    public synchronized void setFloat(@NonNull final String key, final float floatValue)
    {
        if (closed) {
            return;
        }

        prefs.edit().putFloat(key, floatValue).apply();
    }

    @Override
    @Nullable
    @Contract("_,!null -> !null")
    public synchronized JsonValue getJsonValue(@NonNull final String key, @Nullable final JsonValue defaultValue)
    {
        return ListUtils.optJsonValue(ListUtils.optString(prefs.getAll().get(key),
                null), defaultValue);
    }

    @Override
    public synchronized void setJsonObject(@NonNull final String key, @NonNull final JsonObject jsonObject)
    {
        if (closed) {
            return;
        }

        final String jsonString = jsonObject.toString();
        prefs.edit().putString(key, jsonString).apply();
    }

    @Override
    @Nullable
    @Contract("_,!null -> !null")
    public synchronized Integer getInt(@NonNull final String key, @Nullable final Integer defaultValue)
    {
        return ListUtils.optInt(prefs.getAll().get(key),
                defaultValue);
    }
}
