/*
 * Holds the common immutable outcome of an operation: the success flag, whether it is cached, a
 * timestamp, the duration and a JSON payload. These are exposed through final getters, so
 * subclasses add only their typed data and factories.
 */
package com.kochava.core.result.base;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObject;

import org.jetbrains.annotations.Contract;

@AnyThread
public abstract class BaseResult
        implements Result
{
    @NonNull private final JsonObject payload;
    final long duration;
    private final boolean success;
    private final boolean cached;
    private final long timestamp;

    /**
     * The subclass factories fill these fields, and their success factories always pass
     * cached=false and timestamp 0.
     */
    protected BaseResult(
            final boolean success,
            final boolean cached,
            final long timestamp,
            final long duration,
            @NonNull final JsonObject payload)
    {
        this.success = success;
        this.cached = cached;
        this.timestamp = timestamp;
        this.duration = duration;
        this.payload = payload;
    }

    @Override
    @Contract(pure = true)
    public final boolean isCached()
    {
        return cached;
    }

    @Override
    @Contract(pure = true)
    public final long getTimestamp()
    {
        return timestamp;
    }

    @Override
    @NonNull
    @Contract(pure = true)
    public final JsonObject getPayload()
    {
        return payload;
    }

    @Override
    @Contract(pure = true)
    public final long getDuration()
    {
        return duration;
    }

    @Override
    @Contract(pure = true)
    public final boolean isSuccess()
    {
        return success;
    }
}
