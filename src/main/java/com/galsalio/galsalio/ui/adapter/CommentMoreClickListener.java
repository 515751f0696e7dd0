/*
 * Click listener on a comment's more button. It keeps the adapter, the comment and its row index
 * from bind time, and opens DeleteReportPopup, whose choices come back through
 * CommentMenuCallback.
 */
package com.galsalio.galsalio.ui.adapter;

import android.view.View;

import com.galsalio.galsalio.data.bean.CommentBean;
import com.galsalio.galsalio.ui.popwindow.comment.DeleteReportPopup;

class CommentMoreClickListener implements View.OnClickListener {
    SearchAdapter2 adapter;
    CommentBean comment;
    int position;

    CommentMoreClickListener(SearchAdapter2 adapter, CommentBean comment, int position){
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The leading -1 is the same value deleteComment and subLike use to pick the comment
        // itself rather than a reply.
        DeleteReportPopup delete = new DeleteReportPopup(-1, adapter.context, comment,
                new CommentMenuCallback(this));
        delete.show();
    }
}
