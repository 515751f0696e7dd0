/*
 * Thin wrapper that writes flags and longs through SpUtils. of() makes a new instance on every
 * call.
 */
package com.galsalio.galsalio.util;

import android.content.Context;

/** Typed flags and numbers in the app's default preferences (through SpUtils). */
public class AppPreferences {

    private final Context context;

    private AppPreferences(Context context) {
        // Keeps the application context so an instance never holds an activity. The given context
        // is used only when no application context comes back.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static AppPreferences of(Context context) {
        return new AppPreferences(context);
    }

    public void setFlag(String key, Boolean value) {
        SpUtils.put(context, key, value);
    }

    public void putLong(String key, long value) {
        SpUtils.putLong(context, key, value);
    }
}
