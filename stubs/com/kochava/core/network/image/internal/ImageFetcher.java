// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ImageFetcher.
package com.kochava.core.network.image.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.kochava.core.network.decision.DownloadDecision;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads an image over HTTP(S), or reads it from a content/file Uri, and lets the handler judge it. */
public final class ImageFetcher {

    private final Context context;
    private final Uri uri;

    private ImageFetcher(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public static ImageFetcher create(Context context, Uri uri) {
        return new ImageFetcher(context, uri);
    }

    public FetchResult download(int attempts, ImageResultHandler handler) {
        Bitmap bitmap = null;
        try {
            String scheme = uri.getScheme();
            InputStream in;
            HttpURLConnection conn = null;
            if ("http".equals(scheme) || "https".equals(scheme)) {
                conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                in = conn.getInputStream();
            } else {
                in = context.getContentResolver().openInputStream(uri);
            }
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                if (in != null) {
                    in.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        } catch (Exception ignored) {
        }
        DownloadDecision d = handler.onDownloadResult(attempts, false, bitmap);
        final Bitmap result = bitmap;
        final boolean ok = d.complete && bitmap != null;
        final boolean retry = d.retry;
        return new FetchResult() {
            @Override
            public boolean isSuccess() {
                return ok;
            }

            @Override
            public boolean isRetryAllowed() {
                return retry;
            }

            @Override
            public Bitmap getData() {
                return result;
            }
        };
    }
}
