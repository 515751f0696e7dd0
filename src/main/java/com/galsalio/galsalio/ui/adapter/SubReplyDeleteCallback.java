/*
 * Runs when the user confirms deleting the reply in the second slot. It deletes reply index 1 on
 * the server through the adapter, removes it from the comment's list and rebinds the row.
 */
package com.galsalio.galsalio.ui.adapter;

import com.galsalio.galsalio.ui.dialogs.ConfirmDialog2;

class SubReplyDeleteCallback implements ConfirmDialog2.OnConfirmListener {
    SubReplyMenuCallback menu;

    SubReplyDeleteCallback(SubReplyMenuCallback menu){
        this.menu = menu;
    }

    @Override
    public void onConfirm() {
        menu.listener.adapter.deleteComment(1, menu.listener.comment);
        // Runs after deleteComment, which reads the id of reply index 1 by position, so that reply
        // must still be present then.
        menu.listener.comment.getReply().remove(1);
        menu.listener.adapter.notifyItemChanged(menu.listener.position);
    }
}
