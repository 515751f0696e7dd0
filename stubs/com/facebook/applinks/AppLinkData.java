// Stand-in for the Facebook SDK's AppLinkData (deferred deep links). No install referral from
// Facebook exists here: the deferred link is none (null) unless a test or the start sets one.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class AppLinkData {
    private static Uri testDeferredLink;
    private final Uri targetUri;

    /** Sets the deferred link that the next fetch hands back (null: none). */
    public static void setTestDeferredLink(Uri link) {
        testDeferredLink = link;
    }

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public static void fetchDeferredAppLinkData(Context context, final CompletionHandler completionHandler) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The Facebook SDK asks Facebook's servers; here every fetch hands back the same
                // test link until it is changed.
                completionHandler.onDeferredAppLinkDataFetched(testDeferredLink == null ? null : new AppLinkData(testDeferredLink));
            }
        });
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
