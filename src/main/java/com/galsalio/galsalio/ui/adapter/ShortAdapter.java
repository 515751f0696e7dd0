/*
 * Lists favourite movies in text-only rows, using each entry's movie id as the row text. setData
 * replaces any earlier rows with a copy of the given list, and a null list leaves the adapter
 * empty.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.FavoriteMovie;

import java.util.List;

/**
 * Favourite short videos in My list.
 */
public class ShortAdapter extends TextListAdapter<FavoriteMovie> {

    public ShortAdapter(Context context) {
        super(context);
    }

    public void setData(List<FavoriteMovie> list) {
        replaceDatas(list);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final FavoriteMovie item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.getMovieId());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
