/*
 * Receives local reminder broadcasts: for intents whose action equals
 * NotificationConfig.notifUrlPrefix, an id extra of 1 calls EventReporter.noOpHookJ, and any other
 * id, including a missing one read as 0, does nothing.
 */
package com.galsalio.galsalio.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galsalio.galsalio.util.EventReporter;

/**
 * 本地提醒广播
 */

public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(NotificationConfig.notifUrlPrefix)) {
            int noti_id = intent.getIntExtra(NotificationConfig.notifPlainText, 0);
            switch (noti_id) {
                     case 1:
                       EventReporter.noOpHookJ();
                    default:
                        break;
            }
        }
    }

}
