/*
 * Reports whether the device has an active network that is connected, read from
 * ConnectivityManager through the application context, so App.onCreate must already have run.
 */
package com.galsalio.galsalio.b.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galsalio.galsalio.base.App;

public class NetworkUtils {

    private NetworkUtils() {

    }

    public static boolean isNetworkAvailable() {
        Context context = App.getAppContext();
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo tempNetInfo = cm.getActiveNetworkInfo();
        return tempNetInfo != null && tempNetInfo.isConnected();
    }


}
