/*
 * Shows a window set up by newPopup over the anchor's window, at the stored gravity and with no
 * offset; each build() opens a new window.
 */
package com.galsalio.galsalio.ui.popwindow;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Builds and shows a popup at the given gravity over the anchor's window (the season list of the
 * episode page). Callers only dismiss what build() returns.
 */
public class PopupWindowBuilder {

    private final int gravity;
    private final View contentView;
    private final View anchor;

    public PopupWindowBuilder(int gravity, View contentView, View anchor) {
        this.gravity = gravity;
        this.contentView = contentView;
        this.anchor = anchor;
    }

    public PopupWindow build() {
        PopupWindow popupWindow = PopupBuilder.newPopup(contentView);
        // Only the anchor's window is used here, not its position on screen, so the anchor must be
        // attached or showing fails.
        popupWindow.showAtLocation(anchor, gravity, 0, 0);
        return popupWindow;
    }
}
