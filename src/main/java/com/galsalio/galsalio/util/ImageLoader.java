/*
 * Wraps Glide so that every load first checks whether its context can still take a request. Loads
 * into a view end in loadImage, optionally with a placeholder that is also the error image. Bitmap
 * loads end in loadBitmap, which reports through an ImageLoadCallback. The other public methods
 * only forward to these two.
 */
package com.galsalio.galsalio.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Glide 4 image loading for the app's posters, covers, avatars and bitmaps. */
public class ImageLoader {

    /** Called back with the loaded bitmap or on failure; override the pair you need. */
    public static abstract class ImageLoadCallback {
        /**
         * The methods of each pair are always called together, onLoaded with onBitmapLoaded and
         * onError with onLoadFailed, so a subclass may override either name.
         */
        public void onLoaded(Bitmap bitmap) {
        }

        public void onError() {
        }

        public void onBitmapLoaded(Bitmap bitmap) {
        }

        public void onLoadFailed() {
        }
    }

    /**
     * Returns null for a null context or for a finishing or destroyed activity, since Glide.with
     * rejects a destroyed activity with an exception. Every caller treats null as a reason to skip
     * the load.
     */
    private static RequestManager with(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return null;
            }
        }
        return Glide.with(context);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        RequestManager manager = with(context);
        if (manager == null || imageView == null) {
            return;
        }
        // The placeholder shows while the image loads and stays if the load fails, because it is
        // also set as the error image.
        manager.load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        RequestManager manager = with(context);
        if (manager == null || imageView == null) {
            return;
        }
        manager.load(url).into(imageView);
    }

    /**
     * Like display, loadWithPlaceholder, loadPoster, loadCover and loadThumb below, this only
     * forwards to loadImage, so it shares that method's checks and placeholder rule.
     */
    public static void load(Context context, ImageView imageView, String url, int placeholder) {
        loadImage(context, imageView, url, placeholder);
    }

    public static void load(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        // The view's own context is used for the Glide request.
        loadImage(imageView.getContext(), imageView, url);
    }

    public static void display(Context context, ImageView imageView, String url, int placeholder) {
        loadImage(context, imageView, url, placeholder);
    }

    public static void loadWithPlaceholder(Context context, ImageView imageView, String url, int placeholder) {
        loadImage(context, imageView, url, placeholder);
    }

    public static void loadPoster(Context context, ImageView imageView, String url, int placeholder) {
        loadImage(context, imageView, url, placeholder);
    }

    public static void loadCover(Context context, ImageView imageView, String url, int placeholder) {
        loadImage(context, imageView, url, placeholder);
    }

    public static void loadThumb(Context context, ImageView imageView, String url, int placeholder) {
        loadImage(context, imageView, url, placeholder);
    }

    public static void loadInto(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void load(Context context, String url, ImageLoadCallback callback) {
        loadBitmap(context, url, callback);
    }

    public static void loadWithCallback(Context context, String url, ImageLoadCallback callback) {
        loadBitmap(context, url, callback);
    }

    /** Loads url as a bitmap: onLoaded/onBitmapLoaded with it, or onError/onLoadFailed. */
    public static void loadBitmap(Context context, String url, final ImageLoadCallback callback) {
        RequestManager manager = with(context);
        // A context that cannot take a request, or an empty url, fails at once. Both error
        // callbacks then run on the calling thread before this method returns.
        if (manager == null || TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onError();
                callback.onLoadFailed();
            }
            return;
        }
        // A CustomTarget built without a size asks Glide for the bitmap at its original size.
        // Glide delivers the result on the main thread.
        manager.asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onLoaded(resource);
                    callback.onBitmapLoaded(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onError();
                    callback.onLoadFailed();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void loadImage(Context context, ImageView imageView, String url, boolean placeholder) {
        loadImage(context, imageView, url);
    }
}
