/*
 * Handles report and delete for the reply in the first slot. Report sends kind "2" with the
 * reply's own id. Delete opens a confirmation that is routed to ReplyDeleteCallback.
 */
package com.galsalio.galsalio.ui.adapter;

import com.galsalio.galsalio.ui.dialogs.ConfirmDialog2;
import com.galsalio.galsalio.ui.popwindow.comment.DeleteReportPopup;
import com.galsalio.galsalio.ui.popwindow.comment.ReportPopup;

class ReplyMenuCallback implements DeleteReportPopup.PopupCallback {
    ReplyMoreClickListener listener;

    ReplyMenuCallback(ReplyMoreClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onReport() {
        // Reports with the reply id rather than the parent comment id; the comment menu uses kind
        // "1" with the comment id instead.
        new ReportPopup(listener.adapter.context, listener.adapter.mType, "2", listener.reply.getId()).show();
    }

    @Override
    public void onDelete() {
        new ConfirmDialog2(listener.adapter.context, new ReplyDeleteCallback(this)).show();
    }
}
