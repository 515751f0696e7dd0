/*
 * Shows each downloaded record as a text row with its title and the icon hidden; setData hands the
 * list to the base class's replaceDatas.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.DownloadRecord;

import java.util.List;

/**
 * Downloaded titles in My list.
 */
public class FavoriteAdapter extends TextListAdapter<DownloadRecord> {

    public FavoriteAdapter(Context context) {
        super(context);
    }

    public void setData(List<DownloadRecord> list) {
        replaceDatas(list);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final DownloadRecord item = datas.get(position);
        // The shared row layout has an icon slot, which stays hidden here because records carry no
        // image.
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.getTitle());
        // A listener is set on every bind, so a recycled row always replaces whatever tap handler
        // its earlier item had.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
