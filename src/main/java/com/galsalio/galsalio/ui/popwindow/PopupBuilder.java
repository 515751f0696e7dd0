/*
 * Each build() makes a fresh PopupWindow from newPopup and shows it straight away, so one builder
 * can open several popups, and the caller must dismiss each one. The static helpers are shared
 * within the package; PopupWindowBuilder uses newPopup to get the same window settings.
 */
package com.galsalio.galsalio.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Builds and shows a popup around a given view: below the anchor when one is given, otherwise in
 * the middle of the screen of the view's activity. Callers only dismiss what build() returns.
 */
public class PopupBuilder {

    private final View contentView;
    private final View anchor;

    public PopupBuilder(View contentView, View anchor) {
        this.contentView = contentView;
        this.anchor = anchor;
    }

    public PopupWindow build() {
        PopupWindow popupWindow = newPopup(contentView);
        if (anchor != null) {
            popupWindow.showAsDropDown(anchor);
        } else {
            Activity activity = findActivity(contentView.getContext());
            // When the context leads to no live activity, the popup is returned without being
            // shown, and isShowing() on it is false.
            if (activity != null && !activity.isFinishing()) {
                popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        }
        return popupWindow;
    }

    // a full width popup around contentView that a touch outside closes
    static PopupWindow newPopup(View contentView) {
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    /**
     * Same walk as in FilterPopupWindow: unwrap ContextWrapper layers until an Activity turns up,
     * and return null otherwise.
     */
    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
