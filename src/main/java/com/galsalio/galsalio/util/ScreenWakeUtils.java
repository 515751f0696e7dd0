package com.galsalio.galsalio.util;

import android.app.Activity;
import android.view.WindowManager;

public class ScreenWakeUtils {
    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void clearKeepScreenOn(Activity activity) {
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
