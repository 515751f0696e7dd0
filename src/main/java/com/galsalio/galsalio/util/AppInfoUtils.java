/*
 * Reads device and package facts (Android ID, language, screen pixels, version, label, model) and
 * opens external links through view intents. The version getters share one PackageManager lookup
 * in getPackageInfo2, which returns null when that lookup throws. openAppMarket and openLink
 * follow the same order. They first try an intent pinned to one package, then an unpinned intent
 * if nothing resolves. If neither resolves, nothing is launched.
 */
package com.galsalio.galsalio.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.Locale;

public class AppInfoUtils {
    public static String getAndroidId(Context context) {
        // Keeps its starting value when the lookup throws, so callers get that value instead of an
        // exception.
        String ANDROID_ID = "";
        try {
            ANDROID_ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ANDROID_ID;
    }

    public static String getLanguage2() {
        return "" + Locale.getDefault().getLanguage();
    }

    private static PackageInfo getPackageInfo2(Context context) {
        try {
            // versionCode and versionName are read from the PackageInfo returned here.
            PackageInfo packageinfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            return packageinfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getScreenSize(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // Height comes first, so a 1080x2400 portrait display gives "2400*1080".
        return screenHeight + "*" + screenWidth;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo2(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo2(context).versionName;
    }

    public static void openAppMarket(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The URI is a prefix from StringDecoder followed by this app's package name.
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    context.getPackageName()));
            // Pinning the package means resolveActivity below returns null when that one app
            // cannot handle the intent.
            intent.setPackage(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Resolving first avoids ActivityNotFoundException in the usual case; the catch still
            // swallows it if startActivity throws.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                // Fall back to any app that can open the link
                Intent appStore = new Intent(Intent.ACTION_VIEW);
                // Same link with no package set, so any installed handler may take it.
                appStore.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        context.getPackageName()));
                if (appStore.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(appStore);
                }
            }
        } catch (ActivityNotFoundException ignored) {

        }
    }

    public static void openLink(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The caller's url is appended to the decoded prefix unchanged.
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    url));
            intent.setPackage(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                // Fall back to any app that can open the link
                Intent appStore = new Intent(Intent.ACTION_VIEW);
                appStore.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        url));
                if (appStore.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(appStore);
                }
            }
        } catch (Exception ignored) {

        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
