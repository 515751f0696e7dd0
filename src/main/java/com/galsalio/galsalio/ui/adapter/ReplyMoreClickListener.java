/*
 * Click listener on the first reply's more button. It holds the adapter, the parent comment, the
 * reply and the row index captured at bind time, and opens DeleteReportPopup wired to
 * ReplyMenuCallback.
 */
package com.galsalio.galsalio.ui.adapter;

import android.view.View;

import com.galsalio.galsalio.data.bean.CommentBean;
import com.galsalio.galsalio.data.bean.comment.ReplyBean;
import com.galsalio.galsalio.ui.popwindow.comment.DeleteReportPopup;

class ReplyMoreClickListener implements View.OnClickListener {
    SearchAdapter2 adapter;
    CommentBean comment;
    ReplyBean reply;
    int position;

    ReplyMoreClickListener(SearchAdapter2 adapter, CommentBean comment, ReplyBean replyBean, int position){
        this.adapter = adapter;
        this.comment = comment;
        this.reply = replyBean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Index 0 is the first reply slot, the same index that ReplyDeleteCallback later deletes
        // and removes.
        new DeleteReportPopup(0, adapter.context, comment, new ReplyMenuCallback(this)).show();
    }
}
