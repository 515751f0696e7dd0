/*
 * Reuses one shared Toast built from the application context and changes its text on each call.
 * Its duration is fixed when it is first made, so later long or short calls change only the text.
 * showToast instead makes a separate toast from the given context and ignores any exception.
 */
package com.galsalio.galsalio.b.utils;

import android.content.Context;
import android.widget.Toast;

import com.galsalio.galsalio.base.App;

public class ToastUtils {

    private static Toast toast;

    public static void showLongToast(String string) {
        if (toast != null) {
            toast.setText(string);
        } else {
            toast = Toast.makeText(App.getAppContext(), string, Toast.LENGTH_LONG);
        }
        toast.show();
    }

    public static void showShortToast(String string) {
        if (toast != null) {
            toast.setText(string);
        } else {
            toast = Toast.makeText(App.getAppContext(), string, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void show(String string) {
        showShortToast(string);
    }

    public static void showToast(Context context, String string) {
        try {
            Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

}
