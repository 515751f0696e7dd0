// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DateUtil.
package com.kochava.core.util.internal;

import java.util.Date;

public final class DateUtil {
    private DateUtil() {
    }

    public static String formatDate(Date date) {
        return TimeUtil.dateToString(date);
    }
}
