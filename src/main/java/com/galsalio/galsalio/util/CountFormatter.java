package com.galsalio.galsalio.util;

import android.content.Context;

import java.util.Locale;

/**
 * Utility class for formatting count values with localized unit suffixes (thousand, million, billion).
 */
public class CountFormatter {

    /**
     * Formats a long count value into a human-readable string with unit suffixes.
     *
     * @param count the raw count value
     * @return formatted string with unit suffix if applicable
     */
    public static String formatCount(long count) {
        String result = "";
        if (count >= 1000 && count < 1000000) {
            result = (count / 1000) + StringDecoder.getTextSource().getText(507);
        }
        if (count < 1000) {
            result = String.valueOf(count);
        }
        if (count >= 1000000 && count < 1000000000) {
            result = TextFormatter.formatDecimal(Locale.ENGLISH, "", (double) count / 1000000) + " " + StringDecoder.getTextSource().getText(506);
        }
        if (count >= 1000000000) {
            result = TextFormatter.formatDecimal(Locale.ENGLISH, "", (double) count / 1000000000) + " " + StringDecoder.getTextSource().getText(625);
        }
        return result;
    }

    /**
     * Context-parameterized version of formatCount.
     * Functionally identical -- context is not used in the formatting logic.
     * Both return the same results.
     */
    public static String formatCountLocalized(Context ctx, long count) {
        String result = "";
        if (count >= 1000 && count < 1000000) {
            result = (count / 1000) + StringDecoder.getTextSource().getText(507);
        }
        if (count < 1000) {
            result = String.valueOf(count);
        }
        if (count >= 1000000 && count < 1000000000) {
            result = TextFormatter.formatDecimal(Locale.ENGLISH, "", (double) count / 1000000) + " " + StringDecoder.getTextSource().getText(506);
        }
        if (count >= 1000000000) {
            result = TextFormatter.formatDecimal(Locale.ENGLISH, "", (double) count / 1000000000) + " " + StringDecoder.getTextSource().getText(625);
        }
        return result;
    }

    /**
     * Formats a count only if it is at least 10000, appending the thousand suffix.
     *
     * @param count the raw count value
     * @return formatted string or empty string if count < 10000
     */
    public static String formatShortCount(long count) {
        String result = "";
        if (count >= 10000) {
            result = (count / 1000) + StringDecoder.getTextSource().getText(507);
        }
        return result;
    }
}
