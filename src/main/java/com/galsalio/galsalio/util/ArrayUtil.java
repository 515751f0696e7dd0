/*
 * Helpers that turn string lists into arrays and copy the tail of a list. A null list always gives
 * null.
 */
package com.galsalio.galsalio.util;

import java.util.ArrayList;
import java.util.List;

/** List to array conversions. */
public class ArrayUtil {

    public static String[] toStringArray(List<String> list) {
        if (list == null) {
            return null;
        }
        return list.toArray(new String[0]);
    }

    /** Ids that are not numbers are left out. */
    public static int[] toIntArray(List<String> list) {
        if (list == null) {
            return null;
        }
        List<Integer> values = new ArrayList<>();
        for (String s : list) {
            try {
                // Each entry is trimmed before parsing, and a null or non-numeric entry throws and
                // is skipped. For example, [" 12", "a", null, "7"] gives {12, 7}.
                values.add(Integer.parseInt(s.trim()));
            } catch (Exception ignored) {
            }
        }
        int[] result = new int[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    /** The items from index start on. */
    public static <T> List<T> sublist(List<T> list, int start) {
        if (list == null) {
            return null;
        }
        if (start >= list.size()) {
            return new ArrayList<>();
        }
        // A negative start counts as 0, and the tail is copied, so changes to the result leave the
        // source alone. For a list of three, start -2 gives all three items.
        return new ArrayList<>(list.subList(Math.max(start, 0), list.size()));
    }
}
