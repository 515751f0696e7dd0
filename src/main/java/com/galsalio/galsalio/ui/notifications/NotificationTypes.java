/*
 * Constants for notification handling. The int codes are compile-time constants, copied into the
 * code that reads them, so reading one does not initialize this class. The strings are computed
 * only when the class first initializes.
 */
package com.galsalio.galsalio.ui.notifications;

import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.StoragePaths;

public class NotificationTypes {
    public static final int CODE_BASE = 100;

    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_DOUBLE = 2;
    public static final int TYPE_TRIPLE = 3;
    public static final int TYPE_QUAD = 4;
    public static final int TYPE_SIX = 6;

    public static final int ACTION_1001 = 1001;
    public static final int ACTION_1002 = 1002;
    public static final int ACTION_1003 = 1003;
    public static final int ACTION_1004 = 1004;
    public static final int ACTION_1008 = 1008;
    public static final int ACTION_1005 = 1005;
    public static final int ACTION_1006 = 1006;
    /**
     * Both show methods in NotificationHelper put this code in the tap intent of each notification
     * they post.
     */
    public static final int ACTION_1007 = 1007;


    /**
     * The three prefixes are StoragePaths.packageName plus a decoded suffix. Each prefix and each
     * string below is evaluated once, in declaration order, during class initialization.
     */
    public static final String notifUrlPrefixA = StoragePaths.packageName + StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String notifUrlPrefixB = StoragePaths.packageName + StringDecoder.decode(new byte[]{}, new byte[]{});

   public static final String notifUrlPrefixC = StoragePaths.packageName + StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String notifStrD = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String notifStrE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String notifStrF = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String notifStrG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String notifStrH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String notifStrI = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String notifStrJ = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String notifStrK = StringDecoder.decode(new byte[]{}, new byte[]{});
}
