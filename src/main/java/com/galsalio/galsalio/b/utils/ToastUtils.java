package com.galsalio.galsalio.b.utils;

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

}
