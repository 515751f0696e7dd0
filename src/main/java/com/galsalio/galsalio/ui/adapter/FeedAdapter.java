package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.CommentBean;
import com.galsalio.galsalio.data.bean.MovieListResponse2;

import java.util.List;

/**
 * Sections of the feed tab.
 */
public class FeedAdapter extends AdTextListAdapter<CommentBean> {

    private final int type;
    private final String tabName;
    private final int source;

    public FeedAdapter(Activity context, int type, String tabName, int source) {
        super(context);
        this.type = type;
        this.tabName = tabName;
        this.source = source;
    }

    public void setDatas(List<CommentBean> list) {
        replaceDatas(list);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final CommentBean item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.newTopicData != null ? sectionText(item.newTopicData) : item.secdisplayname);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    // a section row: each section's name, then the titles in it
    private static String sectionText(List<MovieListResponse2.DataBeanX> sections) {
        StringBuilder text = new StringBuilder();
        for (MovieListResponse2.DataBeanX section : sections) {
            text.append(text.length() > 0 ? "\n" : "").append(section.getName());
            if (section.getData() != null && !section.getData().isEmpty() && section.getData().get(0).getMovies_20() != null) {
                for (MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie : section.getData().get(0).getMovies_20()) {
                    text.append(", ").append(movie.getTitle());
                }
            }
        }
        return text.toString();
    }
}
