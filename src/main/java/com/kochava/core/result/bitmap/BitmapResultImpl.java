/*
 * Wraps a bitmap outcome. createSuccess builds an uncached result holding the bitmap, while
 * createFailure keeps the caller's cached flag and timestamp but no bitmap. getData hands out the
 * bitmap only for a success and throws otherwise.
 */
package com.kochava.core.result.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.result.base.BaseResult;

import org.jetbrains.annotations.Contract;

@AnyThread
public class BitmapResultImpl
        extends BaseResult
        implements FetchResult
{
    @Nullable private final Bitmap bitmap;

    private BitmapResultImpl(
            final boolean success,
            final boolean cached,
            final long timestamp,
            final long duration,
            @NonNull final JsonObject payload,
            @Nullable final Bitmap bitmap)
    {
        super(success, cached, timestamp, duration, payload);
        this.bitmap = bitmap;
    }

    @NonNull
    @Contract(pure = true, value = "_, _, _ -> new")
    static FetchResult createSuccess(
            final long duration,
            @NonNull final JsonObject payload,
            @NonNull final Bitmap bitmap)
    {
        // Successes are always marked uncached with timestamp 0.
        return new BitmapResultImpl(true, false, 0, duration, payload, bitmap);
    }

    @NonNull
    @Contract(pure = true, value = "_, _, _, _ -> new")
    static FetchResult createFailure(
            final long duration,
            final boolean cached,
            final long timestamp,
            @NonNull final JsonObject payload)
    {
        return new BitmapResultImpl(false, cached, timestamp, duration, payload, null);
    }

    @Override
    @NonNull
    @Contract(pure = true)
    public final Bitmap getData()
    {
        // Both checks matter: a failure holds a null bitmap, and a success must carry one. Callers
        // should test isSuccess() first, since a failure throws IllegalStateException.
        if (bitmap != null && isSuccess()) {
            return bitmap;
        }

        throw new IllegalStateException("Data not accessible on failure.");
    }
}
