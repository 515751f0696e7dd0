/*
 * Static helpers that query the device's connectivity: active network type, connected and Wi-Fi
 * state, names of up interfaces, the current Wi-Fi SSID, and a fire-and-forget HTTP request. The
 * ConnectivityManager readers share one pattern: they fetch the service from the given Context and
 * turn any exception into a fixed fallback instead of throwing. The interface scans walk
 * java.net.NetworkInterface and likewise print and swallow failures. getWifiSsid reads the
 * application context through App and has no exception handling.
 */
package com.galsalio.galsalio.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.b.utils.ThreadUtils;

import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;

public class NetworkUtils {
    /**
     * 返回当前的网络状态
     */
    public static int getActiveNetworkType(final Context context) {
        int networkType;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            networkType = netInfo != null && netInfo.isAvailable() ? netInfo.getType() : 2; // 无可用网络
        } catch (Exception e) {
            networkType = 0;
        }
        return networkType;
    }
    public static String getEmptyValue() {
        return EMPTY_VALUE;
    }

    private static final String EMPTY_VALUE = "";
    /**
     * Builds a comma-terminated list of interfaces that are up and have at least one address, so
     * qualifying interfaces a and b give "a,b,"; no match or a failed enumeration gives an empty
     * string.
     */
    public static String getNetworkInterfaceNames() {
        StringBuilder names = new StringBuilder();
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            if (en != null) {
                for (NetworkInterface networkInterface : Collections.list(en)) {
                    if (networkInterface.isUp() && !networkInterface.getInterfaceAddresses().isEmpty()) {
                        names.append(networkInterface.getName()).append(",");
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return names.toString();
    }

    public static String getWifiSsid() {

        // Disabled Wi-Fi short-circuits to an empty string; otherwise every double quote is
        // removed, since WifiInfo reports UTF-8 SSIDs wrapped in quotes. Failures such as a null
        // manager are not caught and reach the caller.
        WifiManager wifiMgr = (WifiManager) App.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiMgr.isWifiEnabled()) {
            return "";

        }
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        return wifiInfo.getSSID().replace("\"", "");
    }

    /**
     * Returns true on the first interface that is up, has addresses and passes the name test;
     * enumeration errors are printed and give false.
     */
    public static boolean hasUpNetworkInterface() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            if (en != null) {
                for (NetworkInterface networkInterface : Collections.list(en)) {
                    if (networkInterface.isUp() && !networkInterface.getInterfaceAddresses().isEmpty() && (("").equals(networkInterface.getName()) || ("").equals(networkInterface.getName()))) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * The request runs inside a Runnable handed to ThreadUtils.runOnPool; connecting and reading
     * the response message make the request reach the server, and the result is discarded.
     * Malformed URLs and I/O errors are printed and swallowed.
     */
    public static void pingUrl(final String url) {
        ThreadUtils.runOnPool(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.connect(); // 连接到服务器
                    connection.getResponseMessage(); // 获取响应消息
                } catch (Exception e) {
                    // 处理异常
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A missing manager, no active network or any exception all give false.
     */
    public static boolean isConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isWifi(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // Requires an active, connected network whose type is TYPE_WIFI; anything else,
            // including a failure, gives false.
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Exception e) {
            return false;
        }
    }
}
