/*
 * Lists chart movies by title in text-only rows. A tap opens the movie through
 * NavigationHelper.playDownloadedAndFinish with its id and title. setDatas replaces the rows with
 * a copy of the given list, and the caller must notify the adapter afterwards.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.util.NavigationHelper;

import java.util.List;

/**
 * Titles of a chart list; a tap opens the title.
 */
public class VerticalMovieAdapter extends AdTextListAdapter<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> {

    private final int fromType;
    private final String chartName;
    private final String tag;

    public VerticalMovieAdapter(Activity context, int fromType, String chartName, String tag) {
        super(context);
        this.fromType = fromType;
        this.chartName = chartName;
        this.tag = tag;
    }

    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list) {
        replaceDatas(list);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final MovieListResponse2.DataBeanX.DataBean.Movies20Bean item = datas.get(position);
        // Hidden on every bind because reused holders come from the shared icon-and-text layout.
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.playDownloadedAndFinish(context, item.getId(), item.getTitle(), 1, 2, "", "", false);
            }
        });
    }
}
