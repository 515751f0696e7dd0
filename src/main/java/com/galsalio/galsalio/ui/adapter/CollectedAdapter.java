/*
 * Binds HistoryItem entries to text rows that show each item's title with the icon hidden.
 * setDatas replaces the whole list; the source string is fixed at construction.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.HistoryItem;

import java.util.List;

/**
 * Collected topics in My list.
 */
public class CollectedAdapter extends TextListAdapter<HistoryItem> {

    private final String source;

    public CollectedAdapter(Context context, String source) {
        super(context);
        this.source = source;
    }

    public void setDatas(List<HistoryItem> list) {
        replaceDatas(list);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final HistoryItem item = datas.get(position);
        // The icon is hidden on every bind, so a recycled row never shows an icon left from
        // earlier use.
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
