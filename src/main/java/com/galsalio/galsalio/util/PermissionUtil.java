/*
 * Wraps Android runtime permission checks and requests behind index constants and named permission
 * groups, and reports grants through PermissionCallback. Callers either ask for a group from a
 * Fragment with requestPermissionsIfNeeded, or ask for one indexed permission with
 * requestPermissionAt or requestPermissionAtFragment. The indexed methods show a shared
 * ConfirmDialog before the system request. The system's answer must then be handed to
 * onRequestPermissionsResult, which fires the callback on a grant and records an event. When the
 * rationale can no longer be shown, it sends the user to the app's settings page. The static
 * activeDialog is shared by both indexed paths, so only one such prompt exists at a time.
 */
package com.galsalio.galsalio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.dialogs.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility class for handling Android runtime permissions with callback-based result handling.
 * Provides helpers for checking, requesting, and processing permission results from both
 * Fragment and Activity contexts.
 *
 */
public class PermissionUtil {
    private static final String EMPTY = "";
    /**
     * Shared by the Activity and Fragment indexed paths. It is set from creation until the user
     * confirms or cancels. While it is set, a new request only shows the existing dialog again
     * instead of building one, so a request for a different permission during that time gets no
     * prompt of its own.
     */
    private static ConfirmDialog activeDialog;

    // Runtime permission indices (0-12)
    public static final int INDEX_GET_ACCOUNTS = 0;
    /**
     * Each INDEX_* value is the position of its permission in ALL_PERMISSIONS. The index-based
     * methods pass that value on as the request code.
     */
    public static final int INDEX_READ_EXTERNAL_STORAGE = 1;
    public static final int INDEX_WRITE_EXTERNAL_STORAGE = 2;
    public static final int INDEX_RECORD_AUDIO = 3;
    public static final int INDEX_READ_PHONE_STATE = 4;
    public static final int INDEX_CAMERA = 5;
    public static final int INDEX_ACCESS_FINE_LOCATION = 6;
    public static final int INDEX_ACCESS_COARSE_LOCATION = 7;
    public static final int INDEX_RECEIVE_SMS = 8;
    public static final int INDEX_SEND_SMS = 9;
    /**
     * Indices 10 to 12 lie past the ten entries of ALL_PERMISSIONS, so the bounds checks in the
     * index-based methods turn them away and nothing happens.
     */
    public static final int INDEX_RESERVED_10 = 10;
    public static final int INDEX_RESERVED_11 = 11;
    public static final int INDEX_RESERVED_12 = 12;

    public static final int REQUEST_CODE_PERMISSION = 100;

    /**
     * These are standard Android manifest permission names, given unchanged to PermissionChecker
     * and to the system request calls.
     */
    public static final String PERMISSION_GET_ACCOUNTS        = "android.permission.GET_ACCOUNTS";
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String PERMISSION_RECORD_AUDIO        = "android.permission.RECORD_AUDIO";
    public static final String PERMISSION_READ_PHONE_STATE     = "android.permission.READ_PHONE_STATE";
    public static final String PERMISSION_CAMERA               = "android.permission.CAMERA";
    public static final String PERMISSION_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String PERMISSION_ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String PERMISSION_RECEIVE_SMS          = "android.permission.RECEIVE_SMS";
    public static final String PERMISSION_SEND_SMS             = "android.permission.SEND_SMS";

    /** All runtime permissions indexed by INDEX_* constants */
    public static final String[] ALL_PERMISSIONS = {
            PERMISSION_GET_ACCOUNTS,          // 0
            PERMISSION_READ_EXTERNAL_STORAGE, // 1
            PERMISSION_WRITE_EXTERNAL_STORAGE,// 2
            PERMISSION_RECORD_AUDIO,          // 3
            PERMISSION_READ_PHONE_STATE,      // 4
            PERMISSION_CAMERA,                // 5
            PERMISSION_ACCESS_FINE_LOCATION,  // 6
            PERMISSION_ACCESS_COARSE_LOCATION,// 7
            PERMISSION_RECEIVE_SMS,           // 8
            PERMISSION_SEND_SMS               // 9
    };

    /** Permissions requested together: storage + phone + location */
    public static final String[] STORAGE_LOCATION_PHONE_PERMISSIONS = {
            PERMISSION_WRITE_EXTERNAL_STORAGE,
            PERMISSION_ACCESS_COARSE_LOCATION,
            PERMISSION_READ_PHONE_STATE
    };

    /** Storage read + write permissions */
    public static final String[] STORAGE_PERMISSIONS = {
            PERMISSION_READ_EXTERNAL_STORAGE,
            PERMISSION_WRITE_EXTERNAL_STORAGE
    };

    /** Microphone + camera permissions */
    public static final String[] MICROPHONE_CAMERA_PERMISSIONS = {
            PERMISSION_CAMERA,
            PERMISSION_RECORD_AUDIO
    };

    /** Camera + storage permissions */
    public static final String[] CAMERA_STORAGE_PERMISSIONS = {
            PERMISSION_CAMERA,
            PERMISSION_WRITE_EXTERNAL_STORAGE
    };

    /** Callback interface for permission grant events */
    public interface PermissionCallback {
        /**
         * Receives the request code of the grant. For requestPermissionsIfNeeded this is the
         * caller's own code, for the indexed requests it is the INDEX_* value, and from
         * onRequestPermissionsResult it is the code the system returned.
         */
        void onGranted(int requestCode);
    }

    /**
     * Checks if a specific permission is granted.
     */
    public static boolean hasPermission(Context context, String permission) {
        // PermissionChecker can return PERMISSION_DENIED_APP_OP as well as PERMISSION_DENIED, so
        // comparing only against GRANTED treats both as not held.
        int checkResult = PermissionChecker.checkSelfPermission(context, permission);
        return checkResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks whether a permission (by index) is not granted.
     */
    public static boolean isPermissionDenied(Activity activity, int index) {
        // A null activity, or an index outside ALL_PERMISSIONS, gives false, the same answer as a
        // granted permission.
        if (activity == null) return false;

        if (index >= 0 && index < ALL_PERMISSIONS.length) {
            String perm = ALL_PERMISSIONS[index];

            int checkResult;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    PermissionChecker.checkSelfPermission(activity, perm);
                }
                checkResult = PermissionChecker.checkSelfPermission(activity, perm);
            } catch (RuntimeException ex) {
                // If the check throws, a short toast is shown and the permission is reported as
                // not denied.
                Toast.makeText(activity,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                return false;
            }

            // Example: index 5 (CAMERA) with the camera not granted gives PERMISSION_DENIED, so
            // this returns true.
            return checkResult != PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * Stores the value 2 through SpUtils under StringConstants.text051, then opens this app's
     * system details page.
     */
    private static void showSettingsPrompt(Activity activity, String permissionName) {
        SpUtils.putInt(activity, StringConstants.text051, 2);
        String title = TextFormatter.formatPair(
                StringDecoder.getTextSource().getText(547),
                UiHelper.getString3(R.string.app_name)
        );
        openAppSettings(activity, title);
    }

    /**
     * Requests runtime permissions for a Fragment context, and invokes the callback
     * if already granted. If no permissions are given, invokes the callback directly.
     */
    public static void requestPermissionsIfNeeded(Fragment fragment, String[] permissions,
                                                   PermissionCallback callback, int requestCode) {
        // An empty array means there is nothing to ask for, so the callback runs at once with the
        // caller's requestCode.
        if (permissions.length > 0) {
            boolean allGranted = true;
            // Every entry is checked. A single missing grant is enough to request the whole array
            // again, including entries already granted.
            for (int i = 0; i < permissions.length; i++) {
                int checkResult;
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        PermissionChecker.checkSelfPermission(fragment.getActivity(), permissions[i]);
                    }
                    checkResult = PermissionChecker.checkSelfPermission(fragment.getActivity(), permissions[i]);
                } catch (RuntimeException ex) {
                    // A check that throws ends the whole request: a toast appears, and neither the
                    // callback nor the system request happens.
                    Toast.makeText(fragment.getActivity(), "please open this permission", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (checkResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }

            if (allGranted) {
                callback.onGranted(requestCode);
            } else {
                // The answer arrives later in the fragment's onRequestPermissionsResult with this
                // requestCode. The callback is not called on this path.
                fragment.requestPermissions(permissions, requestCode);
            }
        } else {
            callback.onGranted(requestCode);
        }
    }

    /**
     * Handles permission results: invokes the callback if all were granted,
     * otherwise opens the app settings.
     */
    private static void handleDeniedResults(Activity activity, int requestCode, String[] permissions,
                                             int[] grantResults, PermissionCallback callback) {
        // Reached from onRequestPermissionsResult only when permissions is non-empty and the
        // system would not show a rationale for its first entry.
        if (activity == null) return;

        Map<String, Integer> permissionMap = new HashMap<>();
        ArrayList<String> deniedPermissions = new ArrayList<>();

        // Reads permissions and grantResults position by position, so grantResults must be at
        // least as long as permissions or the loop throws.
        for (int i = 0; i < permissions.length; i++) {
            permissionMap.put(permissions[i], grantResults[i]);
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }

        // The callback runs only when no entry was denied, and the grant event (2, 1, 1) is
        // reported first. One denial among several sends the user to settings instead.
        if (deniedPermissions.size() == 0) {
            EventReporter.reportTripleIntC(2, 1, 1);
            callback.onGranted(requestCode);
        } else {
            showSettingsPrompt(activity, StringDecoder.getTextSource().getText(375));
        }
    }

    /**
     * Requests a specific permission by index from an Activity.
     * If not granted, shows a dialog; confirming or cancelling it requests the permission.
     */
    public static void requestPermissionAt(Activity activity, int permissionIndex,
                                            PermissionCallback callback) {
        // A null activity or an out-of-range index returns without calling the callback, so the
        // caller gets no signal either way.
        if (activity == null) return;

        if (permissionIndex < 0 || permissionIndex >= ALL_PERMISSIONS.length) {
            return;
        }

        // Copied into final locals that the dialog callbacks capture. index also serves as the
        // system request code, so the result comes back with requestCode equal to the INDEX_*
        // value.
        final String permission = ALL_PERMISSIONS[permissionIndex];
        final int index = permissionIndex;

        int checkResult;
        try {
            checkResult = PermissionChecker.checkSelfPermission(activity, permission);
        } catch (RuntimeException ex) {
            Toast.makeText(activity, "please open this permission", Toast.LENGTH_SHORT).show();
            return;
        }

        if (checkResult != PackageManager.PERMISSION_GRANTED) {
            // If a dialog from an earlier request still exists, it is only shown again when
            // hidden. It keeps the permission it captured, not the one asked for in this call.
            if (activeDialog == null) {
                String title = StringDecoder.getTextSource().getText(505);
                activeDialog = new ConfirmDialog(activity, title, new ConfirmDialog.Callback2() {
                    @Override
                    public void onConfirm() {
                        // Confirm and cancel both clear the shared dialog first and then ask the
                        // system. Dismissing the prompt therefore still leads to the system
                        // request, and the next call can build a fresh dialog.
                        activeDialog = null;
                        // ActivityCompat sends the answer to the activity's
                        // onRequestPermissionsResult. That method must pass it on to this class's
                        // onRequestPermissionsResult, together with the callback, for the grant to
                        // be acted on.
                        ActivityCompat.requestPermissions(activity,
                                new String[]{permission}, index);
                    }

                    @Override
                    public void onCancel() {
                        activeDialog = null;
                        ActivityCompat.requestPermissions(activity,
                                new String[]{permission}, index);
                    }
                });
                activeDialog.show();
            } else if (!activeDialog.isShowing()) {
                activeDialog.show();
            }
        } else {
            // The permission is already granted, so the callback fires at once with the index as
            // request code and no dialog is shown.
            callback.onGranted(index);
        }
    }

    /**
     * Requests a specific permission by index from a Fragment.
     * Same logic as requestPermissionAt(Activity, ...) but uses fragment.requestPermissions().
     */
    public static void requestPermissionAtFragment(Fragment fragment, int permissionIndex,
                                                    PermissionCallback callback) {
        if (fragment == null) return;

        if (permissionIndex < 0 || permissionIndex >= ALL_PERMISSIONS.length) {
            return;
        }

        final String permission = ALL_PERMISSIONS[permissionIndex];
        final int index = permissionIndex;

        int checkResult;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                PermissionChecker.checkSelfPermission(fragment.getActivity(), permission);
            }
            checkResult = PermissionChecker.checkSelfPermission(fragment.getActivity(), permission);
        } catch (RuntimeException ex) {
            Toast.makeText(fragment.getActivity(), "please open this permission", Toast.LENGTH_SHORT).show();
            return;
        }

        if (checkResult != PackageManager.PERMISSION_GRANTED) {
            if (activeDialog == null) {
                String title = StringDecoder.getTextSource().getText(505);
                // The dialog is built on the fragment's host activity, but the request goes
                // through fragment.requestPermissions, so the answer reaches the fragment's
                // onRequestPermissionsResult.
                activeDialog = new ConfirmDialog(fragment.getActivity(), title,
                        new ConfirmDialog.Callback2() {
                            @Override
                            public void onConfirm() {
                                activeDialog = null;
                                fragment.requestPermissions(new String[]{permission}, index);
                            }

                            @Override
                            public void onCancel() {
                                activeDialog = null;
                                fragment.requestPermissions(new String[]{permission}, index);
                            }
                        });
                activeDialog.show();
            } else if (!activeDialog.isShowing()) {
                activeDialog.show();
            }
        } else {
            // The permission is already granted, so the callback fires at once with the index as
            // request code.
            callback.onGranted(index);
        }
    }

    /**
     * Processes permission results: if the rationale should not be shown for the first
     * permission, handles all results; otherwise invokes the callback when the single
     * permission was granted.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode,
            @NonNull String[] permissions, @NonNull int[] grantResults,
            PermissionCallback callback) {
        if (activity == null) return;

        // shouldShowRequestPermissionRationale is false after a grant and after a denial with
        // "don't ask again", so both of those go to handleDeniedResults. It is true after an
        // ordinary denial, which is handled here, as is an empty permissions array.
        if (permissions == null || permissions.length <= 0
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
            // Only a one-entry result counts as granted here. With two or more entries, the event
            // (2, 2, 1) is recorded even if every entry was granted. Example: CAMERA denied once
            // gives {PERMISSION_DENIED}, which records (2, 2, 1) and calls nothing.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                EventReporter.reportTripleIntC(2, 1, 1);
                callback.onGranted(requestCode);
            } else {
                EventReporter.reportTripleIntC(2, 2, 1);
            }
            return;
        }

        // Example: CAMERA denied with "don't ask again" has no rationale and gives grantResults
        // {PERMISSION_DENIED}, so handleDeniedResults lists it as denied and opens the settings
        // page.
        handleDeniedResults(activity, requestCode, permissions, grantResults, callback);
    }

    /**
     * Opens the app's system settings page in the default settings UI.
     * The title parameter is unused in the current implementation.
     */
    private static void openAppSettings(Activity activity, String title) {
        // The details screen finds the app from the data Uri, whose scheme-specific part is this
        // app's package name. The scheme comes from StringDecoder.decode.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts(StringDecoder.decode(
                new byte[]{}, new byte[]{}),
                activity.getPackageName(),
                null));
        // The intent starts from an Activity context, so it needs no new-task flag.
        activity.startActivity(intent);
    }
}
