/*
 * Converts between milliseconds, seconds and display text, and checks elapsed time against the
 * current clock or against timestamps stored in preferences. Each formatter builds a new
 * SimpleDateFormat per call, using the device time zone unless one is set, so no formatter state
 * is shared between calls. Several methods come in int and long pairs with the same logic, and the
 * int forms cover smaller ranges.
 */
package com.galsalio.galsalio.util;

import android.annotation.SuppressLint;

import com.galsalio.galsalio.base.App;


import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    private static final long ONE_HOUR_MS = 60 * 60 * 1000;
    private static final long ONE_DAY_MS = 24 * 60 * 60 * 1000;
    /**
     * 3 days is 259,200,000 ms, which fits in an int, so the int multiplication does not overflow.
     */
    private static final long THREE_DAYS_MS = 3 * 24 * 60 * 60 * 1000;

    public static String formatLongDate(long timeMillis) {
        SimpleDateFormat formatter = new SimpleDateFormat("");
        String time = formatter.format(timeMillis);
        return time;
    }

    /**
     * 格式化秒为 HH:mm:ss 或 mm:ss
     */
    public static String formatSecondsHms(int totalSeconds) {
        // Zero and negative inputs both show 00:00.
        if (totalSeconds <= 0) {
            return "00:00";
        }
        // Take 3725 s. minutes is 62, so the hours branch runs: hours 1, minutes 2, seconds 3725 -
        // 3600 - 120 = 5, giving 01:02:05. For 125 s the result is 02:05.
        int minutes = totalSeconds / 60;
        if (minutes < 60) {
            int seconds = totalSeconds % 60;
            return padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        } else {
            int hours = minutes / 60;
            // 100 hours or more (360,000 s and up) returns an empty string instead of a
            // three-digit hour.
            if (hours > 99) {
                return "";
            }
            minutes = minutes % 60;
            int seconds = totalSeconds - (hours * 3600) - (minutes * 60);
            return padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        }
    }

    /**
     * 格式化秒为 HH:mm:ss 或 mm:ss
     */
    public static String formatSecondsHmsLong(long totalSeconds) {
        if (totalSeconds <= 0) {
            return "00:00";
        }
        // Same steps as the int version, in long arithmetic. Very large values reach the 99-hour
        // cap and return an empty string.
        long minutes = totalSeconds / 60;
        if (minutes < 60) {
            long seconds = totalSeconds % 60;
            return padTwoDigitsLong(minutes) + ":" + padTwoDigitsLong(seconds);
        } else {
            long hours = minutes / 60;
            if (hours > 99) {
                return "";
            }
            minutes = minutes % 60;
            long seconds = totalSeconds - (hours * 3600) - (minutes * 60);
            return padTwoDigitsLong(hours) + ":" + padTwoDigitsLong(minutes) + ":" + padTwoDigitsLong(seconds);
        }
    }

    public static String padTwoDigits(int val) {
        // Only 0 to 9 get a leading zero; other values print unchanged. 7 gives 07, -3 gives -3
        // and 123 gives 123.
        return (val >= 0 && val < 10) ? "0" + Integer.toString(val) : "" + val;
    }

    public static String padTwoDigitsLong(long val) {
        return (val >= 0 && val < 10) ? "0" + Long.toString(val) : "" + val;
    }

    public static long minutesToMillis(int minutes) {
        // The product is computed in int and only then widened to long, so inputs above 35,791
        // minutes overflow.
        return 60 * 1000 * minutes;
    }

    public static long hoursToMillis(int hours) {
        // Computed in int before widening, so inputs above 596 hours overflow.
        return 60 * 60 * 1000 * hours;
    }

    public static long minutesToSeconds(int minute) {
        return 60 * minute;
    }

    public static long hoursToSeconds(int hour) {
        // Also int arithmetic; overflows above 596,523 hours, while minutesToSeconds overflows
        // above 35,791,394 minutes.
        return 60 * 60 * hour;
    }

    public static boolean isWithinLastHour(long updateTimeMs) {
        // A timestamp in the future gives a negative difference, so it counts as within the hour.
        return System.currentTimeMillis() - updateTimeMs <= ONE_HOUR_MS;
    }

    @SuppressLint("DefaultLocale")
    public static String formatMillisDuration(int millis) {
        // Truncating division splits 3,725,000 ms into 1 h, 2 min and 5 s. Hours are not capped at
        // 24, and a non-zero hour count selects the three-value format.
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;
        minutes = minutes % 60;
        seconds = seconds % 60;
        if (hours != 0) {
            return TextFormatter.format("", hours, minutes, seconds);
        } else {
            return TextFormatter.format("", minutes, seconds);
        }
    }

    @SuppressLint("DefaultLocale")
    public static String formatMillisDurationLong(long millis) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        minutes = minutes % 60;
        seconds = seconds % 60;
        if (hours != 0) {
            return TextFormatter.format("", hours, minutes, seconds);
        } else {
            return TextFormatter.format("", minutes, seconds);
        }
    }

    public static long millisToHours(long millis) {
        // Truncates: 5,399,999 ms gives 1.
        long hours = millis / 1000 / 60 / 60;
        return hours;
    }

    public static int daysSince(long timestamp) {
        // Whole days, truncated toward zero: 36 hours ago gives 1, and 36 hours ahead gives -1.
        long diffDays = (System.currentTimeMillis() - timestamp) / ONE_DAY_MS;
        return (int) diffDays;
    }

    /**
     * Days from now until the timestamp, rounded half-up to three decimals. 12 hours ahead gives
     * 0.5, and past timestamps give negative values.
     */
    public static double daysUntil(long timestamp) {
        BigDecimal ts = new BigDecimal(timestamp);
        BigDecimal now = new BigDecimal(System.currentTimeMillis());
        BigDecimal diffDate = ts.subtract(now);
        BigDecimal days = new BigDecimal(ONE_DAY_MS);
        int roundingMode = BigDecimal.ROUND_HALF_UP;
        int scale = 3;
        double daysPassed = diffDate.divide(days, scale, roundingMode).doubleValue();
        return daysPassed;
    }

    public static String formatMonthDayYear(long ts) {
        String pattern = "MMM d, yyyy";
        Locale locale = Locale.ENGLISH;
        // The English locale keeps month abbreviations in English whatever the device language;
        // the time zone is still the device's.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
        Date date = new Date(ts);
        return simpleDateFormat.format(date);
    }

    public static String formatMonthDay(long ts) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d", Locale.ENGLISH);
        Date date = new Date(ts);
        return simpleDateFormat.format(date);
    }

    public static String formatYmd(long ts) {
        // Uses the device time zone, so the same timestamp can give a different day on devices in
        // other zones.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(ts);
        return simpleDateFormat.format(date);
    }
    public static String formatDefaultDate(long nowTime){
        SimpleDateFormat dateFormat = new SimpleDateFormat("");
        String date = dateFormat.format(new Date(nowTime));
        return date;
    }

    public static String formatDateTime(long ts) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(ts);
        return simpleDateFormat.format(date);
    }

    public static String formatLocalDate(long ts){
        SimpleDateFormat sdf = new SimpleDateFormat("");
        Date date = new Date(ts);
        return sdf.format(date);
    }

    public static String formatLocalDateAlt(long ts){
        SimpleDateFormat sdf = new SimpleDateFormat("");
        Date date = new Date(ts);
        return sdf.format(date);
    }

    public static String formatSlashDate(long ts) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        Date date = new Date(ts);
        return format.format(date);
    }
    /**
     * Parses a day-name, day, month, year, time and zone string with no space after the comma,
     * then formats only the date. If parsing fails, the input string is returned unchanged.
     */
    public static String formatPublishDate(String rawDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE,dd MMM yyyy HH:mm:ss Z", Locale.US);
        TimeZone targetTimeZone = TimeZone.getTimeZone("-0500");
        sdf.setTimeZone(targetTimeZone);
        Date parsedDate = null;
        try {
            parsedDate = sdf.parse(rawDate);
            long milliseconds = parsedDate.getTime();
            // A fresh formatter is created for output, so the yyyy-MM-dd result is rendered in the
            // device time zone.
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            System.out.println();
        } catch (ParseException e) {
            e.printStackTrace();
            return rawDate;
        }
        return sdf.format(parsedDate);
    }

    /**
     * Same pattern and locale as formatMonthDayYear.
     */
    public static String formatShortEnglishDate(long ts) {
        String pattern = "MMM d, yyyy";
        Locale locale = Locale.ENGLISH;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
        Date date = new Date(ts);
        return simpleDateFormat.format(date);
    }

    public static String formatGmt8Date(long ts) {
        SimpleDateFormat sdf = new SimpleDateFormat("");
        // Renders in the fixed GMT+08 zone, whatever the device zone is.
        TimeZone tz = TimeZone.getTimeZone("GMT+08");
        sdf.setTimeZone(tz);
        Date now = new Date(ts);
        String date = sdf.format(now);
        return date;
    }

    public static String nowUtcString() {
        DateFormat dateFormatGmt = new SimpleDateFormat("");
        // Formats the current instant in UTC instead of the device zone.
        dateFormatGmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        String utcTime =dateFormatGmt.format(new Date());
        return utcTime;
    }

    /**
     * Expects yyyy-MM-dd HH:mm:ss in the device zone. Unparseable text returns 0 rather than
     * throwing, so callers cannot tell a failure from the epoch.
     */
    public static long parseDateTime(String dateTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timestamp = 0;
        try {
            Date date = simpleDateFormat.parse(dateTime);
            timestamp = date.getTime();
        } catch (ParseException e) {
        }
        return timestamp;
    }
    public static long todayStartMillis() {
        String today = formatYmd(System.currentTimeMillis());
        long todayTimeStamp = parseDateTime(today+"");
        return todayTimeStamp;
    }
    public static boolean isThreeDaysPassed() {
        // A missing preference reads as 0, so the first check returns true. With the strict
        // greater-than, exactly three days has not yet passed.
        long lastThreeDays = SpUtils2.getLong2(App.getAppContext(),PreferenceKeys.KEY_LAST_THREE_DAY_CHECK,0);
        long timeD = System.currentTimeMillis() - lastThreeDays;
        return timeD > THREE_DAYS_MS;
    }

    public static boolean isOneDayPassed() {
        // Same rule with a one-day window and its own preference key.
        long lastDayT = SpUtils2.getLong2(App.getAppContext(),PreferenceKeys.KEY_LAST_DAY_CHECK,0);
        long timeD = System.currentTimeMillis() - lastDayT;
        return timeD > ONE_DAY_MS;
    }

    public static String formatDate(long ts) {
        return formatYmd(ts);
    }

    public static String formatDuration(int millis) {
        return formatMillisDuration(millis);
    }

    /** Start of today in milliseconds. */
    public static long getDayTime() {
        return todayStartMillis();
    }
}
