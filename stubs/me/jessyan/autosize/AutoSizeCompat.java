// Stand-in for AndroidAutoSize AutoSizeCompat: scales DisplayMetrics so the design width in dp fills the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /** Adapts the given Resources to the global design width (nothing when no design width is set). */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (resources == null || config.getDesignWidthInDp() <= 0) {
            return;
        }
        int screenWidth = config.getScreenWidth() > 0 ? config.getScreenWidth() : resources.getDisplayMetrics().widthPixels;
        apply(resources.getDisplayMetrics(), (float) screenWidth / config.getDesignWidthInDp(), config);
    }

    /** What the lifecycle hook does for each activity: listener before, adapt activity and app, listener after. */
    static void autoConvertDensity(Activity activity) {
        // Every created activity is adapted by width here; AndroidAutoSize skips activities that
        // implement CancelAdapt, takes the size from those that implement CustomAdapt, and can
        // adapt by height instead of width.
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        if (config.getDesignWidthInDp() > 0) {
            int screenWidth = config.getScreenWidth() > 0 ? config.getScreenWidth() : activity.getResources().getDisplayMetrics().widthPixels;
            float density = (float) screenWidth / config.getDesignWidthInDp();
            apply(activity.getResources().getDisplayMetrics(), density, config);
            if (config.getApplication() != null) {
                apply(config.getApplication().getResources().getDisplayMetrics(), density, config);
            }
        }
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }

    private static void apply(DisplayMetrics dm, float density, AutoSizeConfig config) {
        float fontRatio = config.getInitDensity() > 0 ? config.getInitScaledDensity() / config.getInitDensity() : dm.scaledDensity / dm.density;
        dm.density = density;
        dm.densityDpi = (int) (density * 160);
        dm.scaledDensity = density * fontRatio;
    }
}
