/*
 * Package name constants, each computed once by StringCipher.decode when the class first loads,
 * plus a check that a package is installed. Share handlers pass one of these constants to
 * isAppInstalled before they send anything.
 */
package com.galsalio.galsalio.share;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.galsalio.galsalio.util.StringCipher;

/**
 * Package names of the apps the share panel offers (hidden strings) and the installed check.
 */
public class SharePackages {

    public static final String sharePackageA = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String sharePackageB = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String sharePackageC = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String sharePackageD = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String sharePackageE = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String sharePackageF = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String sharePackageG = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String sharePackageH = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String sharePackageI = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String sharePackageJ = StringCipher.decode(new byte[]{}, new byte[]{});

    /**
     * Asks PackageManager for the package's info with no flags; a successful lookup means the
     * package is installed. A null context, or a null or empty name, returns false without any
     * lookup.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
