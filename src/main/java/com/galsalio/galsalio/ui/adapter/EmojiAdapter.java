package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.comment.EmojiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji grid of the comment input; type 0 is the full grid, 1 the quick row.
 */
public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.ItemHolder> {

    private final Context context;
    private final List<EmojiItem> datas = new ArrayList<>();
    private final int type;
    private OnEmojiClickListener listener;

    public interface OnEmojiClickListener {
        void onItemClick(EmojiItem emojiItem, int position);
    }

    public EmojiAdapter(Context context, List<EmojiItem> list, int type) {
        this.context = context;
        this.type = type;
        setDatas(list);
    }

    public void setDatas(List<EmojiItem> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
    }

    public void setItemOnClickListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_list_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final EmojiItem item = datas.get(position);
        if (item.getRes() != null) {
            holder.iconView.setImageResource(item.getRes());
        }
        holder.textView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, holder.getAdapterPosition());
                }
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView textView;

        ItemHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_icon);
            textView = itemView.findViewById(R.id.item_text);
        }
    }
}
