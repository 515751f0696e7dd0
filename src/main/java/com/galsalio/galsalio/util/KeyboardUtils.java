/*
 * Watches one activity's decor view on every global layout and reports changes in keyboard
 * visibility to the listener. with() registers the layout listener at once. Changes that happen
 * before setListener is called are tracked but not reported.
 */
package com.galsalio.galsalio.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/** Tells a listener when the soft keyboard shows or hides over an activity (by the visible frame's height). */
public class KeyboardUtils {

    public interface KeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    private final View rootView;
    private KeyboardListener listener;
    /**
     * Starts false, so the first layout with the keyboard up reports it as shown.
     */
    private boolean shown;

    private KeyboardUtils(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = rootView.getRootView().getHeight();
                // The keyboard counts as shown when it covers more than 15% of the root height.
                // With a height of 2000 px and a visible bottom of 1600, 400 is over 300, so it is
                // shown. A height of 0, before layout, always reads as hidden.
                boolean nowShown = height > 0 && height - r.bottom > height * 0.15;
                if (nowShown != shown) {
                    shown = nowShown;
                    if (listener != null) {
                        if (shown) {
                            listener.onKeyboardShown();
                        } else {
                            listener.onKeyboardHidden();
                        }
                    }
                }
            }
        });
    }

    public static KeyboardUtils with(Activity activity) {
        return new KeyboardUtils(activity);
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
