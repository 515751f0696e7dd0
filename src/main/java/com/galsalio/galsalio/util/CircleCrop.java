/*
 * A Glide bitmap transformation that cuts the centred square out of the incoming bitmap and paints
 * it into a circular, anti-aliased ARGB_8888 bitmap, ignoring the size Glide asks for. The
 * disk-cache key bytes are computed once at class load from a fixed string. equals and hashCode
 * make every instance equal to every other, so Glide treats all of them as the same transformation
 * when it caches results.
 */
package com.galsalio.galsalio.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleCrop extends BitmapTransformation {
    private static final String cacheKey = StringCipher.decode(new byte[]{}, new byte[]{});
    private static byte[] cacheKeyBytes;
    static {
        try {
            cacheKeyBytes = cacheKey.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Takes the centred square of the source and draws it as a circle.
    private static Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Example: a 300x200 source gives size 200, x = 50 and y = 0, so 50 pixels are cut from
        // the left and right edges.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // A pooled bitmap of exactly size x size is reused when Glide has one; otherwise a new one
        // is allocated.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The circle's radius and centre are both size/2, so it touches all four edges; size 200
        // gives a circle of radius 100 centred at (100, 100).
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the output side always equals the source's shorter
        // side.
        return cropCircle(pool, toTransform);
    }

    @Override
    public boolean equals(Object o) {
        // Consistent with hashCode, since every instance returns the same hash.
        return o instanceof CircleCrop;
    }

    @Override
    public int hashCode() {
        return cacheKey.hashCode();
    }
}
