/*
 * Lists matching titles and colors the first case-insensitive occurrence of the typed word in each
 * one. A tap opens the title through NavigationHelper. setWord only stores the word, so rows show
 * a new highlight once they are rebound, for example after notifyDataSetChanged.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.galsalio.galsalio.data.bean.SearchResponse;
import com.galsalio.galsalio.util.NavigationHelper;

import java.util.List;

/**
 * Titles matching the typed word; the word is highlighted in each title.
 */
public class SearchWordAdapter extends TextListAdapter<SearchResponse.SearceAllSearchMovieDetail> {

    private String word;

    public SearchWordAdapter(Context context) {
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
        holder.iconView.setVisibility(View.GONE);
        // A null title becomes empty so that SpannableString and indexOf always have a string to
        // work on.
        String title = item.title == null ? "" : item.title;
        SpannableString span = new SpannableString(title);
        if (!TextUtils.isEmpty(word)) {
            // Both sides are lower-cased so case does not matter. For example, the title "The
            // Matrix" and the word "mat" give start 4, so the span covers characters 4 to 7
            // (exclusive end), which is "Mat".
            int start = title.toLowerCase().indexOf(word.toLowerCase());
            // indexOf returns -1 when there is no match, and the title is then shown plain.
            if (start >= 0) {
                span.setSpan(new ForegroundColorSpan(0xFF1976D2), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        holder.textView.setText(span);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.playDownloadedAndFinish(context, item.id, item.title, 1, 2, "", "", false);
            }
        });
    }
}
