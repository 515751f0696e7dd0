// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: FirstLaunchHandler.
package com.kochava.tracker.profile;

import android.content.Context;

import java.util.UUID;

/** What the first launch writes: the first launch time, an install id and time, and that it is no longer first. */
public final class FirstLaunchHandler {
    private FirstLaunchHandler() {
    }

    public static void onFirstLaunch(Context context, long startTime, DeviceProfile main, InstallProfile install, SessionState session) {
        main.setFirstLaunchTime(startTime);
        main.setLaunchTime(startTime);
        if (main.getInstallId() == null) {
            main.setInstallId(UUID.randomUUID().toString());
        }
        install.setInstallTimeValue(startTime);
        main.setFirstLaunch(false);
    }
}
