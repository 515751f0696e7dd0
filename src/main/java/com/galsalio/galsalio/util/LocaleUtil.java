/*
 * Reads the language code of the configuration's primary locale, and checks the API level for a
 * GridView spacing getter.
 */
package com.galsalio.galsalio.util;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/** Language of the app's configuration. */
public class LocaleUtil {

    public static String getLanguage(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the configuration holds a LocaleList, whose first entry is the primary
            // locale.
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        // Falls back to the default locale's language when the configuration gives none.
        return locale == null ? Locale.getDefault().getLanguage() : locale.getLanguage();
    }

    /** GridView.getVerticalSpacing() is there from API 16 on. */
    public static boolean isSpacingEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
