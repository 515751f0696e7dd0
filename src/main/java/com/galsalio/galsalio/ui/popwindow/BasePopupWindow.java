/*
 * Wraps one focusable PopupWindow per instance around the view a subclass builds. The constructor
 * stores the activity first and then asks the subclass for its content, so the window exists
 * before any subclass field initializer has run. On every show, applyOptions reads the overridable
 * hooks and pushes size, outside touch, clipping and animation into the window. The window is then
 * placed either at a location or below an anchor.
 */
package com.galsalio.galsalio.ui.popwindow;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.galsalio.galsalio.R;

/**
 * Base of the app's popups. The subclass builds its content in createContentView(), which runs in
 * this constructor, so its bound views can be used right after super(). Size, outside touch and
 * the slide-in side come from the hooks below and are applied each time the popup is shown.
 */
public abstract class BasePopupWindow {

    protected FragmentActivity activity;

    private final PopupWindow popupWindow;

    public BasePopupWindow(FragmentActivity activity) {
        this.activity = activity;
        // createContentView runs here, before the subclass constructor body, so it may use
        // activity but not fields the subclass sets itself; the true argument makes the popup
        // focusable.
        this.popupWindow = new PopupWindow(createContentView(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Transparent background, so only the content view's own drawing shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    protected abstract View createContentView();

    /**
     * Two-level hook: a subclass can override this for the popup alone, or override getWidth for
     * the plain value, which is MATCH_PARENT by default.
     */
    protected int getPopupWidth() {
        return getWidth();
    }

    protected int getPopupHeight() {
        return getHeight();
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected boolean isOutsideTouchable() {
        return true;
    }

    protected boolean isPortrait() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    protected boolean isFullScreen() {
        return false;
    }

    private void applyOptions() {
        popupWindow.setWidth(getPopupWidth());
        popupWindow.setHeight(getPopupHeight());
        popupWindow.setOutsideTouchable(isOutsideTouchable());
        // A full-screen popup is not clipped to the screen, so it may extend over the system bars.
        popupWindow.setClippingEnabled(!isFullScreen());
        // The hooks are read on every show, so a rotation between two shows changes the animation
        // used.
        popupWindow.setAnimationStyle(isPortrait() ? R.style.buttom_to_up : R.style.right_to_left);
    }

    /**
     * A parent that is not attached to a window (such as the popup's own content view) has no
     * window token, so the activity's decor view is used in its place.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // A null parent takes the same fallback to the decor view.
        if (parent == null || parent.getWindowToken() == null) {
            parent = activity.getWindow().getDecorView();
        }
        applyOptions();
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Unlike showAtLocation, the anchor is used as given, so it must already be attached to a
     * window.
     */
    public void showAsDropDown(View anchor) {
        applyOptions();
        popupWindow.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
