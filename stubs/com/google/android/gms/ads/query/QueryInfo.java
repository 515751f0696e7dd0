// Stand-in for the Google Mobile Ads SDK's QueryInfo (ad signals). The ad network can't be reached
// here, so generating signals always reports a failure on the main thread.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    /**
     * The context and request are ignored and onFailure is always posted on the main thread. The
     * SDK would build the signals and call onSuccess when that works.
     */
    public static void generate(Context context, final AdFormat adFormat, AdRequest adRequest, final QueryInfoGenerationCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("ad service unavailable: " + adFormat);
            }
        });
    }
}
