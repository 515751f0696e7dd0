/*
 * Shows a short toast and catches any Exception it throws, so display failures never reach the
 * caller.
 */
package com.galsalio.galsalio.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, String msg) {
        try {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }
}
