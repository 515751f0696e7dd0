/*
 * Lists search hits by title in text-only rows. A tap hands the hit's id and title to
 * NavigationHelper.playDownloadedAndFinish, with fixed values for the remaining arguments.
 * setDatas replaces the rows with a copy of the list, or with none when it is null.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.SearchResponse;
import com.galsalio.galsalio.util.NavigationHelper;

import java.util.List;

/**
 * Search results for a word.
 */
public class SearchResultAdapter2 extends AdTextListAdapter<SearchResponse.SearceAllSearchMovieDetail> {

    private String word;

    public SearchResultAdapter2(Context context) {
        super(context);
    }

    public void setDatas(List<SearchResponse.SearceAllSearchMovieDetail> list) {
        replaceDatas(list);
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final SearchResponse.SearceAllSearchMovieDetail item = datas.get(position);
        // The icon is hidden on every bind because holders come from the shared icon-and-text
        // layout and are reused.
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.playDownloadedAndFinish(context, item.id, item.title, 1, 2, "", "", false);
            }
        });
    }
}
