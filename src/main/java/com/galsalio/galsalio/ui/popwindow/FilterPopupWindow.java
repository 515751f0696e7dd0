/*
 * A PopupWindow subclass that is focusable, full width and closed by an outside touch from the
 * start. show() either drops it below the stored anchor or, lacking one, walks the content view's
 * context back to its activity and shows it at the bottom centre of that activity's window.
 * showLoading only dismisses.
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
 * Popup holding a given view: dropped below the anchor when one is given (the filter bar of the
 * movie lists), otherwise shown at the bottom of the screen (the delete prompts of the history).
 */
public class FilterPopupWindow extends PopupWindow {

    private final View anchor;

    public FilterPopupWindow(View contentView, View anchor) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchor = anchor;
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public void show() {
        if (anchor != null) {
            showAsDropDown(anchor);
            return;
        }
        Activity activity = findActivity(getContentView().getContext());
        // When no activity lies behind the context, or the activity is already finishing, the
        // popup is not shown at all.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * A new filter result is loading: the filter panel gives way to the list's own progress.
     */
    public void showLoading() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Unwraps ContextWrapper layers, such as a ContextThemeWrapper, until it meets an Activity; a
     * context that is no wrapper ends the walk with null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
