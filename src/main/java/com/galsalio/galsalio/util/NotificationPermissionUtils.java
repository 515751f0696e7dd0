/*
 * Answers whether the app may post notifications and whether it is background-restricted, opens
 * the matching system settings screen, and manages Firebase Cloud Messaging topic subscriptions.
 * areNotificationsEnabled picks a check by API level: from Android O it calls hidden
 * NotificationManager service methods by reflection, below that it calls an AppOpsManager check
 * method by reflection, using names held in the two static constants. isNotificationEnabledStrict
 * combines the importance check with the same app-ops lookup. The checks disagree on failure: the
 * NotificationManager path assumes enabled, the app-ops paths report disabled.
 */
package com.galsalio.galsalio.util;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionUtils {
    /**
     * Resolved once when the class loads and reused by isNotificationOpAllowed; OP_FIELD_NAME
     * below is resolved the same way.
     */
    private static final String OP_METHOD_NAME = StringCipher.decrypt(new byte[]{}, new byte[]{});
    private static final String OP_FIELD_NAME = StringCipher.decrypt(new byte[]{}, new byte[]{});

    public static boolean isBackgroundRestricted(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // ActivityManager.isBackgroundRestricted exists from API 28 (P); earlier releases always
        // get false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return am.isBackgroundRestricted();
        } else {
            return false;
        }
    }

    private static boolean areNotificationsEnabledReflective(Context context) {
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        final String pkg = context.getApplicationContext().getPackageName();
        final int uid = applicationInfo.uid;
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Class mNotificationManagerClass = mNotificationManager.getClass();
            // getService is a hidden method, reached through getDeclaredMethod and setAccessible;
            // areNotificationsEnabledForPackage is then called on its result with this app's
            // package name and uid.
            Method mNotificationManagerMethod = mNotificationManagerClass.getDeclaredMethod("getService");
            mNotificationManagerMethod.setAccessible(true);
            Object iNotificationManager = mNotificationManagerMethod.invoke(mNotificationManager);
            Method method = iNotificationManager.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
            method.setAccessible(true);
            return (boolean) method.invoke(iNotificationManager, pkg, uid);

        } catch (Exception e) {
            // Any reflection failure, such as a missing method or refused access, is treated as
            // enabled.
            return true;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static boolean isNotificationOpAllowed(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            Class appOpsClass;
            appOpsClass = Class.forName(AppOpsManager.class.getName());

            // The check method takes an op code, a uid and a package name; the op code comes from
            // a static int field, so the argument passed to get is ignored.
            Method opCheckMethod = appOpsClass.getMethod(OP_METHOD_NAME, int.class, int.class, String.class);

            Field opField = appOpsClass.getDeclaredField(OP_FIELD_NAME);

            int value = (int) opField.get(Integer.class);

            // Only MODE_ALLOWED counts; ignored, errored or default modes all give false, as does
            // any reflection failure below.
            return ((int) opCheckMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabledStrict(Context context) {
        // 检查通知的重要性是否为 IMPORTANCE_NONE（0）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getImportance reports the app-wide notification importance, so a fully blocked app
            // fails here before the app-ops lookup runs.
            if (notificationManager.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;

            }
        }

        // These names are resolved on every call rather than read from the static constants; the
        // lookup below otherwise matches isNotificationOpAllowed, including false on failure.
        String opMethodName = StringCipher.decrypt(new byte[]{}, new byte[]{});
        String opFieldName = StringCipher.decrypt(new byte[]{}, new byte[]{});
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Class appOpsClass;
            appOpsClass = Class.forName(AppOpsManager.class.getName());

            Method opCheckMethod = appOpsClass.getMethod(opMethodName, int.class, int.class, String.class);

            Field opField = appOpsClass.getDeclaredField(opFieldName);

            int value = (int) opField.get(Integer.class);

            return ((int) opCheckMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    public static boolean areNotificationsEnabled(Context context) {
        // A null context is reported as enabled.
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return areNotificationsEnabledReflective(context);
            } else {
                return isNotificationOpAllowed(context);
            }
        }
        return true;
    }

    public static void subscribeToTopic(String topic) {
        // Subscription completes asynchronously and the listener ignores the task, so a failed
        // subscription is never surfaced to the caller.
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });
    }

    /**
     * Open application notification settings page
     */

    public static void openAppNotificationSettings(Context context) {

        Intent intent = new Intent();


        // Added up front for every branch so the settings screen can be started from a
        // non-Activity context; the later addFlags calls set the same bit again and change
        // nothing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Branch order matters because each test only sees levels not taken above: API 26 and
            // up use app details, 21 to 25 the notification settings action, 19 the details screen
            // through a parsed URI, 9 to 18 and 20 the app details screen again, and 8 or lower an
            // explicit settings component.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts(StringCipher.decrypt(new byte[]{}, new byte[]{}), context.getPackageName(), null));

            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // The two extras carry the package name and the uid under keys resolved at
                // runtime.
                intent.putExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);

            }else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {

                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(StringCipher.decrypt(new byte[]{}, new byte[]{}) + context.getPackageName()));

            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts(StringCipher.decrypt(new byte[]{}, new byte[]{}), context.getPackageName(), null);
                intent.setData(uri);

            }else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {


                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
            }
        // There is no fallback when no activity handles the intent; ActivityNotFoundException
        // reaches the caller.
        context.startActivity(intent);

    }

    public static void unsubscribeFromTopic(String topic) {
        // Fire-and-forget: the returned task is not observed.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }

    public static boolean isEnabled(Context context) {
        // Alias for areNotificationsEnabled, with the same null-context and per-version behaviour.
        return areNotificationsEnabled(context);
    }
}
