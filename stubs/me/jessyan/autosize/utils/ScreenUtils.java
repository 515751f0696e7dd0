// Stand-in for AndroidAutoSize utils.ScreenUtils: the screen size in pixels.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** {width, height} of the whole screen in pixels, as the device is turned now. */
    public static int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Point p = new Point();
            wm.getDefaultDisplay().getRealSize(p);
            if (p.x > 0 && p.y > 0) {
                return new int[]{p.x, p.y};
            }
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
