// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: AppUtil.
package com.kochava.core.util.internal;

import android.app.ActivityManager;
import android.content.Context;

public final class AppUtil {
    private AppUtil() {
    }

    public static boolean isInstantApp(Context context) {
        return android.os.Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }

    /** True when one of this app's processes is in the foreground. */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
            if (p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && p.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
