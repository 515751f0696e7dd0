/*
 * Gives static access to screen metrics, device and install facts, network state and a few UI
 * actions. Methods that take a context fall back to the context set by init(), or to
 * UiHelper.getAppContext() before init() runs, so they can be used outside an activity. Lookups
 * that can throw are caught and return an empty string, zero or a fallback time instead.
 */
package com.galsalio.galsalio.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

/** Screen sizes and device facts for layouts and the request parameters. */
public class ScreenUtils2 {

    /**
     * Set by init() and read by context() whenever a call has no context of its own.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static Context context() {
        return appContext != null ? appContext : UiHelper.getAppContext();
    }

    private static DisplayMetrics metrics(Context context) {
        // A null context falls back to context(), so getScreenWidth(null) still works.
        return (context != null ? context : context()).getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static String getScreenWidth() {
        // These string forms of the pixel size are used as request parameters.
        return String.valueOf(getScreenWidth(context()));
    }

    public static String getScreenHeight() {
        return String.valueOf(getScreenHeight(context()));
    }

    public static int getWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenWidthCompat(Context context) {
        return getScreenWidth(context);
    }

    public static int getWindowWidth(Activity activity) {
        return getScreenWidth(activity);
    }

    public static int getPortraitScreenWidth(Context context) {
        DisplayMetrics dm = metrics(context);
        // The portrait width is the shorter side whatever the rotation. For a 1080 x 2340 screen
        // it is 1080, and the landscape width below is 2340.
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    public static int getLandscapeScreenWidth(Context context) {
        DisplayMetrics dm = metrics(context);
        return Math.max(dm.widthPixels, dm.heightPixels);
    }

    public static int getLandscapeWidth(Activity activity) {
        return getLandscapeScreenWidth(activity);
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics dm = metrics(context);
        // Formatted as width*height, such as "1080*2340". getDisplayInfo adds the dpi, giving for
        // example "1080*2340*440".
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static String getScreenDensity(Context context) {
        return String.valueOf(metrics(context).density);
    }

    public static String getDisplayInfo(Context context) {
        DisplayMetrics dm = metrics(context);
        return dm.widthPixels + "*" + dm.heightPixels + "*" + dm.densityDpi;
    }

    public static boolean isTablet() {
        // The masked size class is compared with LARGE, so both large and xlarge screens count as
        // tablets.
        return (context().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getDeviceId() {
        return getDeviceId(context());
    }

    public static String getDeviceId(Context context) {
        return AppInfoUtils.getAndroidId(context);
    }

    /** No advertising-id provider is available: the id is empty. */
    public static String getAdvertisingId(Context context) {
        return "";
    }

    public static String getVersionName(Context context) {
        return AppInfoUtils.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return AppInfoUtils.getVersionCode(context);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getLanguage() {
        // The language, country and time zone come from the JVM defaults, not from a context's
        // configuration.
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static long getUptimeMillis() {
        // Milliseconds since boot, including time spent in deep sleep.
        return SystemClock.elapsedRealtime();
    }

    /** The store that installed the app, or "" when unknown. */
    public static String getChannel() {
        try {
            String installer = context().getPackageManager().getInstallerPackageName(context().getPackageName());
            // getInstallerPackageName gives null when no installer is recorded, as for an app
            // installed by hand, and that null becomes an empty string.
            return installer == null ? "" : installer;
        } catch (Exception e) {
            return "";
        }
    }

    private static long firstInstallTimeMillis() {
        try {
            PackageInfo info = context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
            return info.firstInstallTime;
        } catch (Exception e) {
            // If the package info cannot be read, the current time is used instead, so every
            // method based on install time then reports the present moment.
            return System.currentTimeMillis();
        }
    }

    /** Install time in seconds. */
    public static long getInstallTime() {
        // The milliseconds are divided by 1000 with truncation, so 1234567 ms gives 1234 s.
        return firstInstallTimeMillis() / 1000L;
    }

    /** First launch (install) time in milliseconds. */
    public static long getFirstLaunchTime() {
        return firstInstallTimeMillis();
    }

    /** Time the local data starts from (install), in milliseconds. */
    public static long getSyncTime() {
        return firstInstallTimeMillis();
    }

    /** Last reference timestamp (install), in seconds. */
    public static long getLastTimestamp() {
        return firstInstallTimeMillis() / 1000L;
    }

    public static long getServerTimeSeconds() {
        // Taken from the device clock, in whole seconds.
        return System.currentTimeMillis() / 1000L;
    }

    public static long getAvailableSpace() {
        try {
            File dir = Environment.getExternalStorageDirectory();
            if (dir == null || !dir.exists()) {
                // When external storage is missing, the app's internal files directory is measured
                // instead.
                dir = context().getFilesDir();
            }
            StatFs statFs = new StatFs(dir.getPath());
            // Returns the free bytes that apps can use on that volume; any failure reads as 0.
            return statFs.getAvailableBytes();
        } catch (Exception e) {
            return 0L;
        }
    }

    public static String getNetworkOperator(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getNetworkOperator gives the MCC and MNC digits of the current network. A missing
            // telephony service or a null value gives an empty string.
            return tm == null || tm.getNetworkOperator() == null ? "" : tm.getNetworkOperator();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOperatorName(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null || tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName();
        } catch (Exception e) {
            return "";
        }
    }

    /** "0" offline, "1" wifi, "2" mobile, "3" other. */
    public static String getNetworkState(Context context) {
        try {
            // The active network decides the code. A missing permission or service either throws
            // or gives null, and both read as offline ("0").
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "0";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "1";
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "2";
            }
            return "3";
        } catch (Exception e) {
            return "0";
        }
    }

    /** Emulator or rooted device. */
    public static boolean isEnvironmentAbnormal() {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        if (fingerprint.startsWith("generic") || fingerprint.contains("emulator")) {
            return true;
        }
        // An su binary at any of these usual paths counts as root access.
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                // Starting an activity from a context that is not an activity needs
                // FLAG_ACTIVITY_NEW_TASK; without it Android throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void openPage(Activity activity, String url) {
        openUrl(activity, url);
    }

    public static void showToast(Context context, String msg) {
        try {
            // Failures, such as showing a toast from a thread without a Looper, are ignored, so
            // callers never see an exception.
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }
}
