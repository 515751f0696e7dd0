/*
 * Declares a typed key-value store usable from any thread. Each value type has a setter and a
 * getter that falls back to a caller-given default, JSON objects and values are stored alongside
 * primitives, and listeners can be attached for change callbacks. The Contract annotations state
 * when a getter is non-null: passing a non-null default or create=true lets callers skip null
 * checks.
 */
package com.kochava.core.prefs.shared;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonValue;

import org.jetbrains.annotations.Contract;

@AnyThread
public interface KeyValueStore
{
    /**
     * Ends use of the store, and clear also wipes every stored entry. In the implementation shown,
     * later writes and listener calls become no-ops.
     */
    void close(final boolean clear);

    void setLong(@NonNull final String key, final long value);

    /**
     * Per the contract, passing create=true guarantees a non-null result even when the key is
     * absent.
     */
    @Nullable
    @Contract("_,true -> !null")
    JsonValue getJsonValue(@NonNull final String key, final boolean create);

    @Nullable
    @Contract("_,!null -> !null")
    JsonObject getJsonObject(@NonNull final String key, @Nullable final JsonObject defaultValue);

    void setJsonValue(@NonNull final String key, @NonNull final JsonValue jsonValue);

    @Nullable
    @Contract("_,!null -> !null")
    Double getDouble(@NonNull final String key, @Nullable final Double defaultValue);

    void setInt(@NonNull final String key, final int value);

    @Nullable
    @Contract("_,!null -> !null")
    String getString(@NonNull final String key, @Nullable final String defaultValue);

    void setString(@NonNull final String key, @NonNull final String value);

    boolean contains(@NonNull final String key);

    void addListener(@NonNull final StoreListener listener);

    @Nullable
    @Contract("_,!null -> !null")
    Boolean getBoolean(@NonNull final String key, @Nullable final Boolean defaultValue);

    @Nullable
    @Contract("_,true -> !null")
    JsonObject getJsonObject(@NonNull final String key, final boolean create);

    @Nullable
    @Contract("_,!null -> !null")
    Long getLong(@NonNull final String key, @Nullable final Long defaultValue);

    /**
     * Compares the stored value with value, choosing how to read the key from the runtime type of
     * value.
     */
    @Contract(pure = true)
    boolean valueEquals(@NonNull final String key, @NonNull final Object value);

    void setBoolean(@NonNull final String key, final boolean show);

    void removeListener(@NonNull final StoreListener listener);

    @Nullable
    @Contract("_,!null -> !null")
    Float getFloat(@NonNull final String key, @Nullable final Float defaultValue);

    void setDouble(@NonNull final String key, final double value);

    void remove(@NonNull final String key);

    void removeAll();

    void setFloat(@NonNull final String key, final float value);

    @Nullable
    @Contract("_,!null -> !null")
    JsonValue getJsonValue(@NonNull final String key, @Nullable final JsonValue defaultValue);

    void setJsonObject(@NonNull final String key, @NonNull final JsonObject jsonObject);

    @Nullable
    @Contract("_,!null -> !null")
    Integer getInt(@NonNull final String key, @Nullable final Integer defaultValue);

    /**
     * Counts the stored entries across all keys.
     */
    @Contract(pure = true)
    int length();
}
