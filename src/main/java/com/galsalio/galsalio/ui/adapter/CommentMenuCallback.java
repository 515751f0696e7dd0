/*
 * Handles the report and delete choices from the popup shown for a top-level comment. Report opens
 * ReportPopup with kind "1" and the comment id. Delete opens a confirmation dialog whose confirm
 * step is CommentDeleteCallback.
 */
package com.galsalio.galsalio.ui.adapter;

import com.galsalio.galsalio.ui.dialogs.ConfirmDialog2;
import com.galsalio.galsalio.ui.popwindow.comment.DeleteReportPopup;
import com.galsalio.galsalio.ui.popwindow.comment.ReportPopup;

class CommentMenuCallback implements DeleteReportPopup.PopupCallback {
    @Override
    public void onReport() {
        new ReportPopup(listener.adapter.context, listener.adapter.mType, "1", listener.comment.getId()).show();

    }

    CommentMoreClickListener listener;

    CommentMenuCallback(CommentMoreClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onDelete() {
        // Nothing is deleted until the user confirms; this callback is handed on so the confirm
        // step can reach the listener's adapter, comment and position.
        new ConfirmDialog2(listener.adapter.context, new CommentDeleteCallback(this)).show();
    }
}
