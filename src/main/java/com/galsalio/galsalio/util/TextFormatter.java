/*
 * Formats and scans display text without letting a bad pattern throw. The format methods fall back
 * to the raw pattern on IllegalFormatException, a null pattern or text becomes "", and extractUrls
 * collects web-address substrings in order.
 */
package com.galsalio.galsalio.util;

import android.app.Activity;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** String.format helpers that give back the pattern itself when it doesn't fit the arguments. */
public class TextFormatter {

    private static final Pattern URL_PATTERN = Pattern.compile("(https?://|www\\.)[^\\s]+", Pattern.CASE_INSENSITIVE);

    public static String format(String pattern, Object... args) {
        if (pattern == null) {
            return "";
        }
        try {
            // format("%d", "x") and format("%s %s", "a") both throw subclasses of
            // IllegalFormatException, so each returns its pattern unchanged.
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    public static String formatDecimal(Locale locale, String pattern, double value) {
        if (pattern == null) {
            return "";
        }
        try {
            // The locale picks the decimal separator: "%.2f" with 1.5 gives "1.50" under Locale.US
            // and "1,50" under Locale.GERMANY.
            return String.format(locale, pattern, value);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    public static String formatPair(String pattern, String value) {
        return format(pattern, value);
    }

    /** The draft text as a spannable of the same length. */
    public static CharSequence formatText(Activity activity, String text) {
        // A null text gives an empty spannable; the activity is not used.
        return new SpannableString(text == null ? "" : text);
    }

    public static ArrayList<String> extractUrls(String text) {
        ArrayList<String> urls = new ArrayList<>();
        if (text == null) {
            return urls;
        }
        Matcher matcher = URL_PATTERN.matcher(text);
        while (matcher.find()) {
            urls.add(matcher.group());
        }
        return urls;
    }

    /** The text cut to maxLength characters, with "..." when cut. */
    public static String format(android.content.Context context, String text, int maxLength) {
        if (text == null) {
            return "";
        }
        // maxLength must not be negative, because substring throws for it. Cutting "abcdefg" at 5
        // gives "abcde...", eight characters, since the dots are added beyond the limit.
        return text.length() > maxLength ? text.substring(0, maxLength) + "..." : text;
    }
}
