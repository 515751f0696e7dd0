/*
 * Wraps a JSON array outcome on top of BaseResult, with success and failure factories that mirror
 * the bitmap result. Successes are uncached with timestamp 0, and failures carry the caller's
 * cached flag and timestamp. The data array can be read only when the result succeeded.
 */
package com.kochava.core.result.json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonArray;
import com.kochava.core.json.internal.JsonFactory;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.result.base.BaseResult;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class JsonResultImpl
        extends BaseResult
        implements JsonResult
{
    @NonNull private final JsonArray data;

    private JsonResultImpl(
            final boolean success,
            final boolean cached,
            final long timestamp,
            final long duration,
            @NonNull final JsonObject payload,
            @NonNull final JsonArray data)
    {
        super(success, cached, timestamp, duration, payload);
        this.data = data;
    }

    @NonNull
    @Contract(pure = true, value = "_, _, _ -> new")
    static JsonResult createSuccess(
            final long duration,
            @NonNull final JsonObject payload,
            @NonNull final JsonArray data)
    {
        return new JsonResultImpl(true, false, 0, duration, payload, data);
    }

    @NonNull
    @Contract(pure = true, value = "_, _, _, _ -> new")
    static JsonResult createFailure(
            final long duration,
            final boolean cached,
            final long timestamp,
            @NonNull final JsonObject payload)
    {
        // data must be non-null, so a failure gets an array from JsonFactory.fromString. getData
        // throws for failures, so this array never reaches callers.
        return new JsonResultImpl(false, cached, timestamp, duration, payload, JsonFactory.fromString(""));
    }

    @Override
    @NonNull
    @Contract(pure = true)
    public final JsonArray getData()
    {
        // Only isSuccess() is checked because data is never null; a failure throws
        // IllegalStateException.
        if (isSuccess()) {
            return data;
        }

        throw new IllegalStateException("Data not accessible on failure.");
    }
}
