// Stand-in for Umeng's UMConfigure. No Umeng server can be reached here; init only records the
// device type.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static int deviceType;
    private static boolean initialized;

    private UMConfigure() {
    }

    public static void init(Context context, int type, String pushSecret) {
        deviceType = type;
        initialized = true;
    }
}
