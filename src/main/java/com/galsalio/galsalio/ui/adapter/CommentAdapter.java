/*
 * Binds Comment entries to text rows of the form name, colon, content, with the icon hidden.
 * setDatas replaces the list; the target, source and owner ids and types are fixed at
 * construction.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.comment.Comment;

import java.util.List;

/**
 * Replies listed under one comment in the comment panel.
 */
public class CommentAdapter extends TextListAdapter<Comment> {

    private final String targetId;
    private final String sourceType;
    private final String ownerId;
    private final String ownerType;

    public CommentAdapter(Context context, String targetId, String sourceType, String ownerId, String ownerType) {
        super(context);
        this.targetId = targetId;
        this.sourceType = sourceType;
        this.ownerId = ownerId;
        this.ownerType = ownerType;
    }

    public void setDatas(List<Comment> list) {
        replaceDatas(list);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final Comment item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        // For example, uname "Ann" and content "Hi" show "Ann: Hi"; a null field appears as the
        // text null through string concatenation.
        holder.textView.setText(item.getUname() + ": " + item.getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
