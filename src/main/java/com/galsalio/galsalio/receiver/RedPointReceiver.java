/*
 * Turns one custom broadcast into an in-app event. When ACTION arrives, it posts REFRESH_SCAN on
 * RxBus so that subscribers reload.
 */
package com.galsalio.galsalio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galsalio.galsalio.data.bean.EventType;
import com.galsalio.galsalio.util.RxBus;

/**
 * Red point (unread badge) broadcast: asks the main screen to reload its local red points.
 */
public class RedPointReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.galsalio.galsalio.action.RED_POINT";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored; senders must use exactly this ACTION
        // string.
        if (intent != null && ACTION.equals(intent.getAction())) {
            RxBus.getInstance().post(EventType.REFRESH_SCAN);
        }
    }
}
