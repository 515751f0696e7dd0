/*
 * One shared checker that reads the app's current activity to decide whether an entry point must
 * start the app afresh.
 */
package com.galsalio.galsalio.util;

import android.content.Context;

import com.galsalio.galsalio.base.App;

/** App state checks for entry points outside the activities (notification taps). */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** True when no activity of the app is showing, so the app must be started from its entry screen. */
    public boolean isAllowed(Context context) {
        // An activity that is finishing counts as no activity.
        return App.currentActivity == null || App.currentActivity.isFinishing();
    }
}
