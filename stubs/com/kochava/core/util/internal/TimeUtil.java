// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: TimeUtil.
package com.kochava.core.util.internal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeUtil {
    private TimeUtil() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long nanoTime() {
        return System.nanoTime();
    }

    public static long millisToSeconds(long millis) {
        return millis / 1000;
    }

    public static double millisToSecondsDecimal(long millis) {
        return millis / 1000.0;
    }

    public static long secondsDecimalToMillis(double seconds) {
        return Math.round(seconds * 1000.0);
    }

    public static double secondsDecimalSinceMillis(long startMillis) {
        return millisToSecondsDecimal(System.currentTimeMillis() - startMillis);
    }

    /** ISO 8601 time in UTC. */
    public static String dateToString(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }
}
