/*
 * Runs when the user confirms deleting a top-level comment. It reaches the adapter, the comment
 * and the row index through the menu callback and the click listener.
 */
package com.galsalio.galsalio.ui.adapter;

import com.galsalio.galsalio.data.event.CommentCountEvent;
import com.galsalio.galsalio.ui.dialogs.ConfirmDialog2;
import com.galsalio.galsalio.util.RxBus;

class CommentDeleteCallback implements ConfirmDialog2.OnConfirmListener {
    CommentMenuCallback menu;

    CommentDeleteCallback(CommentMenuCallback menu){
        this.menu = menu;
    }

    @Override
    public void onConfirm() {
        // Posts a CommentCountEvent carrying -1 and no payload before the row is touched.
        RxBus.getInstance().post(new CommentCountEvent(-1, null));
        menu.listener.adapter.deleteComment(-1, menu.listener.comment);
        // Removes by the row index captured when the row was bound. notifyDataSetChanged then
        // rebinds every row, so later indices shift down by one.
        menu.listener.adapter.datas.remove(menu.listener.position);
        menu.listener.adapter.notifyDataSetChanged();
    }
}
