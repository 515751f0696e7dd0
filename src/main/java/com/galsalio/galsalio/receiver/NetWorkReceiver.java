/*
 * Tracks screen and connectivity state in two static flags that any code in the process can read.
 * Both flags start true and change only when a matching broadcast arrives; other actions are
 * ignored.
 */
package com.galsalio.galsalio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps the network and screen state that MainActivity registers it for.
 */
public class NetWorkReceiver extends BroadcastReceiver {
    public static boolean networkConnected = true;
    public static boolean screenOn = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            screenOn = false;
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            screenOn = true;
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no ConnectivityManager, info stays null, so networkConnected becomes false.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // No active network and a network that is not yet connected both give false.
            networkConnected = info != null && info.isConnected();
        }
    }
}
