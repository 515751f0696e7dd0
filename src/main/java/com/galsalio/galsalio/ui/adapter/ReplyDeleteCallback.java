/*
 * Runs when the user confirms deleting the reply in the first slot. It deletes the reply on the
 * server through the adapter, drops reply 0 from the comment's list and rebinds that row.
 */
package com.galsalio.galsalio.ui.adapter;

import com.galsalio.galsalio.ui.dialogs.ConfirmDialog2;

class ReplyDeleteCallback implements ConfirmDialog2.OnConfirmListener {
    ReplyMenuCallback menu;

    ReplyDeleteCallback(ReplyMenuCallback menu){
        this.menu = menu;
    }

    @Override
    public void onConfirm() {
        menu.listener.adapter.deleteComment(0, menu.listener.comment);
        // Runs after deleteComment, which reads the id of reply 0 by index, so that reply must
        // still be in the list when the request is built.
        menu.listener.comment.getReply().remove(0);
        menu.listener.adapter.notifyItemChanged(menu.listener.position);
    }
}
