/*
 * Shows the titles of a filtered movie list as text rows and opens a title when it is tapped. Both
 * setters replace the whole list through setItems and the base class's replaceDatas.
 */
package com.galsalio.galsalio.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import android.app.Activity;

import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.util.NavigationHelper;

import java.util.List;

/**
 * Titles of a filtered movie list; a tap opens the title.
 */
public class MovieListAdapter4 extends TextListAdapter<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> {

    private final String tabName;

    public MovieListAdapter4(Activity context, String tabName) {
        super(context);
        this.tabName = tabName;
    }

    public void setItems(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list) {
        replaceDatas(list);
    }

    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list, String videoType, String itemType, String movieListId, String orderBy,
                         String genre, String pubDate, String country, String keyword, String listType, String source) {
        // Only the list reaches the adapter; the rows are built from it alone.
        setItems(list);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final MovieListResponse2.DataBeanX.DataBean.Movies20Bean item = datas.get(position);
        // The rows show text only, so the icon slot is hidden.
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the title through NavigationHelper using its id and title; every other
                // argument is fixed and the same for each item.
                NavigationHelper.playDownloadedAndFinish(context, item.getId(), item.getTitle(), 1, 2, "", "", false);
            }
        });
    }
}
