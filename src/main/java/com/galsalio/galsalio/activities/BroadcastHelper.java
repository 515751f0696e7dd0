/*
 * Wraps LocalBroadcastManager, always obtained from the application context, so these intents stay
 * inside the app process. A receiver registered here hears every action in the array it was given.
 * sendBroadcast sends an intent that carries only an action and no extras. Delivery stops only
 * when unregisterReceiver2 gets the same receiver object.
 */
package com.galsalio.galsalio.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galsalio.galsalio.base.App;

public class BroadcastHelper {
    public static void registerReceiver(String[] actions, BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(App.getAppContext());
        IntentFilter intentFilter = new IntentFilter();
        // All actions go into one filter, so the receiver gets any of them; an empty array leaves
        // a filter that matches nothing.
        for (int i = 0; i < actions.length; i++) {
            intentFilter.addAction(actions[i]);
        }
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    public static void sendBroadcast(String action) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(App.getAppContext());
        Intent intent = new Intent();
        intent.setAction(action);
        localBroadcastManager.sendBroadcast(intent);
    }

    public static void unregisterReceiver2(BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(App.getAppContext()).unregisterReceiver(broadcastReceiver);
    }
}
