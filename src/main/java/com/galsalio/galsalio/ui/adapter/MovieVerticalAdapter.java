/*
 * Shows each section of the filter page as one text row: the titles of its feature data joined
 * with commas, or the section's display name when it has none. setHeaderView only stores the view
 * it is given.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.CommentBean;
import com.galsalio.galsalio.data.bean.MovieListResponse2;

import java.util.List;

/**
 * Sections of the filter page below its header.
 */
public class MovieVerticalAdapter extends AdTextListAdapter<CommentBean> {

    private final String type;
    private final String tabName;
    private final String listId;

    public MovieVerticalAdapter(Activity context, String type, String tabName, String listId) {
        super(context);
        this.type = type;
        this.tabName = tabName;
        this.listId = listId;
    }

    public void setDatas(List<CommentBean> list) {
        replaceDatas(list);
    }

    private View headerView;

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final CommentBean item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        // Only a null featureData falls back to the display name; an empty list is not null, so it
        // shows an empty row.
        holder.textView.setText(item.featureData != null ? rowText(item.featureData) : item.secdisplayname);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    // a row: the titles in it
    private static String rowText(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies) {
        // Each title after the first gets a comma and a space before it; titles "A", "B" give "A,
        // B", and an empty list gives an empty string.
        StringBuilder text = new StringBuilder();
        for (MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie : movies) {
            text.append(text.length() > 0 ? ", " : "").append(movie.getTitle());
        }
        return text.toString();
    }
}
