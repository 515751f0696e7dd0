/*
 * Shows each list item as one text-only row naming the titles in its search data, joined by
 * commas. A row whose SearchData is null is blank.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.ListItem;
import com.galsalio.galsalio.data.bean.SearchResponse;

import java.util.List;

/**
 * Result groups of the filtered video list.
 */
public class VideoListAdapter extends AdTextListAdapter<ListItem> {

    private final String type;
    private final String tabName;
    private final String listId;

    public VideoListAdapter(Activity context, String type, String tabName, String listId) {
        super(context);
        this.type = type;
        this.tabName = tabName;
        this.listId = listId;
    }

    public void setDatas(List<ListItem> list) {
        replaceDatas(list);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final ListItem item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        // The null check keeps rowText from iterating a missing list.
        holder.textView.setText(item.SearchData == null ? "" : rowText(item.SearchData));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    // a row: the titles in it
    private static String rowText(List<SearchResponse.SearceAllSearchMovieDetail> movies) {
        StringBuilder text = new StringBuilder();
        for (SearchResponse.SearceAllSearchMovieDetail movie : movies) {
            // A separator is added only once text exists, so the titles A, B, C become "A, B, C"
            // with no leading comma. An empty list gives an empty row.
            text.append(text.length() > 0 ? ", " : "").append(movie.title);
        }
        return text.toString();
    }
}
