/*
 * Binds EmojiItem icons with the text hidden and reports taps to an optional listener, with the
 * item and its current adapter position. The list is set in the constructor and can be replaced
 * through setDatas; type is kept from construction.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.comment.EmojiItem;

import java.util.List;

/**
 * Emoji grid of the comment input; type 0 is the full grid, 1 the quick row.
 */
public class EmojiAdapter extends TextListAdapter<EmojiItem> {

    private final int type;
    private OnEmojiClickListener listener;

    public interface OnEmojiClickListener {
        void onItemClick(EmojiItem emojiItem, int position);
    }

    public EmojiAdapter(Context context, List<EmojiItem> list, int type) {
        super(context);
        this.type = type;
        setDatas(list);
    }

    public void setDatas(List<EmojiItem> list) {
        replaceDatas(list);
    }

    public void setItemOnClickListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final EmojiItem item = datas.get(position);
        // getRes can be null, and then the icon is left unset.
        if (item.getRes() != null) {
            holder.iconView.setImageResource(item.getRes());
        }
        holder.textView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is read at tap time, so it reflects moves since binding;
                    // it is NO_POSITION (-1) while the row is being removed.
                    listener.onItemClick(item, holder.getAdapterPosition());
                }
            }
        });
    }
}
