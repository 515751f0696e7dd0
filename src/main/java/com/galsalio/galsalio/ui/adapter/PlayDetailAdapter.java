/*
 * Shows the rows of a title's detail and feature pages, each labelled with its 1-based place in
 * the list. Both setters replace the whole list through the base class's replaceDatas.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Rows of a title's detail and feature pages.
 */
public class PlayDetailAdapter extends TextListAdapter<Object> {

    public PlayDetailAdapter(Context context) {
        super(context);
    }

    public void setItems(List<Object> list) {
        replaceDatas(list);
    }

    /**
     * Accepts a list of any element type, so callers with typed lists need not copy them into a
     * List of Object first.
     */
    public void setDatas(List<?> list) {
        replaceDatas(list);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final Object item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        // The label is the position plus one, so the row at position 0 reads "1" and the row at
        // position 4 reads "5".
        holder.textView.setText(String.valueOf(position + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
