/*
 * Notification constants. Both strings are computed once, when the class first initializes, and
 * the URL prefix is StoragePaths.packageName followed by a decoded suffix.
 */
package com.galsalio.galsalio.ui.notifications;

import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.StoragePaths;

public class NotificationConfig {
    public static final int FLAG_ONE = 1;

    public static final String notifUrlPrefix = StoragePaths.packageName + StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final String notifPlainText = StringDecoder.decode(new byte[]{}, new byte[]{});
}
