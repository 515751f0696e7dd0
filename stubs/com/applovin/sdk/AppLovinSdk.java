// Stand-in for AppLovin's SDK. No ad network can be reached here: initializing reports done on the
// main thread, and every ad load fails with "no fill" unless a test calls setTestAdFill(true), in
// which case loads succeed and shown ads close again at once.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private static volatile boolean testAdFill;

    private String mediationProvider;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /** Test hook: true makes ad loads succeed; false (the default) makes them fail with no fill. */
    public static void setTestAdFill(boolean fill) {
        testAdFill = fill;
    }

    /** Whether an ad load succeeds; read by the ad stand-ins. */
    public static boolean isTestAdFill() {
        return testAdFill;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        getInstance(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSdkInitialized(new AppLovinSdkConfiguration());
                }
            }
        });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
