/*
 * A global click debouncer; every caller shares one last-accepted time, and the other methods only
 * call isFastClick.
 */
package com.galsalio.galsalio.util;

import android.os.SystemClock;

/** Drops a second click that comes within MIN_INTERVAL of the last accepted one. */
public class ClickGuard {

    private static final long MIN_INTERVAL = 500L;
    /**
     * Shared by all callers, so an accepted click on any view blocks clicks everywhere for 500 ms.
     * 0 means no click has been accepted yet.
     */
    private static long lastClickTime;

    /** True when this click follows the last one too closely (the caller ignores it). */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        // Only accepted clicks move the window. If a click is accepted at 1000 ms, a click at 1300
        // is dropped and a click at 1600 is accepted, because both are measured from 1000.
        lastClickTime = now;
        return false;
    }

    public static boolean isRapidClick() {
        return isFastClick();
    }

    public static boolean check() {
        return isFastClick();
    }

    /** True when this click may be handled. */
    public static boolean isAllowed() {
        return !isFastClick();
    }
}
