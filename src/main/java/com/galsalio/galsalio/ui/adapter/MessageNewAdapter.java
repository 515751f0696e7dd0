/*
 * Adds a long press to the notice rows of MessageNoticeAdapter that asks the listener to delete
 * the notice. The listener is stored twice: in the parent so that taps and edit-mode checks still
 * work, and here for deleteItem.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.NoticeResponse;

import java.util.ArrayList;

/**
 * Notices of the message centre, as MessageNoticeAdapter shows them; a long press here also asks the
 * listener to delete the notice.
 */
public class MessageNewAdapter extends MessageNoticeAdapter {

    private String source;
    private OnItemClickListener listener;

    /**
     * Extends the parent's listener, so one object gets taps, check changes and delete requests.
     */
    public interface OnItemClickListener extends ItemClickListener {
        void deleteItem(NoticeResponse.DataBean dataBean, int position);
    }

    public MessageNewAdapter(Context context, ArrayList<NoticeResponse.DataBean> datas, String source) {
        super(context, datas);
        this.source = source;
    }

    public void setItemOnClickListener(OnItemClickListener listener) {
        // Without this call the parent would have no listener and plain taps and edit-mode checks
        // would reach no one.
        super.setItemOnClickListener(listener);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemHolder holder, int position) {
        // The parent binds the text, the checkbox and the tap handler first; this method only adds
        // the long press.
        super.onBindViewHolder(holder, position);
        final NoticeResponse.DataBean item = datas.get(position);
        // a long press deletes the notice
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.deleteItem(item, holder.getAdapterPosition());
                }
                // Returning true consumes the long press even when no listener is set, so it is
                // never also treated as a tap.
                return true;
            }
        });
    }
}
