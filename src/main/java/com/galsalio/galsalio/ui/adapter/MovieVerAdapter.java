/*
 * Shows each result group of a movie list as one text row listing its titles, joined with commas.
 * setHeaderView only stores the view it is given.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.ListItemBean;
import com.galsalio.galsalio.data.bean.SearchResponse;

import java.util.List;

/**
 * Result groups of a movie list below its header.
 */
public class MovieVerAdapter extends AdTextListAdapter<ListItemBean> {

    private final String type;
    private final String tabName;
    private final String listId;

    public MovieVerAdapter(Activity context, String type, String tabName, String listId) {
        super(context);
        this.type = type;
        this.tabName = tabName;
        this.listId = listId;
    }

    public void setDatas(List<ListItemBean> list) {
        replaceDatas(list);
    }

    private View headerView;

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final ListItemBean item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        // A group with null SearchData shows an empty row rather than throwing.
        holder.textView.setText(item.SearchData == null ? "" : rowText(item.SearchData));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    // a row: the titles in it
    private static String rowText(List<SearchResponse.SearceAllSearchMovieDetail> movies) {
        // Each title after the first gets a comma and a space before it; titles "A", "B", "C" give
        // "A, B, C", and an empty list gives an empty string.
        StringBuilder text = new StringBuilder();
        for (SearchResponse.SearceAllSearchMovieDetail movie : movies) {
            text.append(text.length() > 0 ? ", " : "").append(movie.title);
        }
        return text.toString();
    }
}
