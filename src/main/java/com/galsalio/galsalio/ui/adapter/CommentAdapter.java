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
import com.galsalio.galsalio.data.bean.comment.Comment;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies listed under one comment in the comment panel.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ItemHolder> {

    private final Context context;
    private final List<Comment> datas = new ArrayList<>();
    private final String targetId;
    private final String sourceType;
    private final String ownerId;
    private final String ownerType;

    public CommentAdapter(Context context, String targetId, String sourceType, String ownerId, String ownerType) {
        this.context = context;
        this.targetId = targetId;
        this.sourceType = sourceType;
        this.ownerId = ownerId;
        this.ownerType = ownerType;
    }

    public void setDatas(List<Comment> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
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
        final Comment item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.getUname());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
