// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ProcessUtil.
package com.kochava.core.process;

import android.app.Application;
import android.content.Context;

public final class ProcessUtil {
    private static final ProcessUtil INSTANCE = new ProcessUtil();

    private ProcessUtil() {
    }

    public static ProcessUtil getInstance() {
        return INSTANCE;
    }

    /** True when this process is the app's main process (its name is the package name). */
    public boolean isPrimaryProcess(Context context) {
        String name = android.os.Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        return name == null || name.equals(context.getPackageName());
    }
}
