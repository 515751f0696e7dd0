// Stand-in for ConnectSDK core.Util: runs code on the Android main thread.
package com.connectsdk.core;

import android.os.Handler;
import android.os.Looper;

public final class Util {

    private static Handler handler;

    private Util() {
    }

    private static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Runs at once when called on the main thread, else posts to it. */
    public static void runOnUI(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler().post(runnable);
        }
    }

    /** Always posts to the main thread. */
    public static void postOnUI(Runnable runnable) {
        handler().post(runnable);
    }
}
