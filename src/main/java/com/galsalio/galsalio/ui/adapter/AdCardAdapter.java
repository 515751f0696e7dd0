/*
 * Binds a mixed list of items to text rows. A CardDataBean with featureData shows its titles
 * joined by commas; any other item shows its one-based position. setItems and setDatas both
 * replace the whole list, and setDatas also stores the video type, item type, list id, list type
 * and keyword.
 */
package com.galsalio.galsalio.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.CardDataBean;
import com.galsalio.galsalio.data.bean.MovieListResponse2;

import android.app.Activity;

import java.util.List;

/**
 * Cards of a movie list or a star's titles.
 */
public class AdCardAdapter extends AdTextListAdapter<Object> {

    private final String tabName;
    private final String source;
    private String videoType;
    private String itemType;
    private String movieListId;
    private String listType;
    private String keyword;

    public AdCardAdapter(Activity context, String tabName, String source) {
        super(context);
        this.tabName = tabName;
        this.source = source;
    }

    public void setItems(List<Object> list) {
        replaceDatas(list);
    }

    public void setDatas(List<?> list, String videoType, String itemType, String movieListId, String listType, String keyword) {
        replaceDatas(list);
        this.videoType = videoType;
        this.itemType = itemType;
        this.movieListId = movieListId;
        this.listType = listType;
        this.keyword = keyword;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final Object item = datas.get(position);
        // The icon is hidden on every bind, so only the text is used.
        holder.iconView.setVisibility(View.GONE);
        // For example, a card with titles A and B shows "A, B"; a non-card item at position 2
        // shows "3"; a card whose featureData is null also falls back to its position.
        holder.textView.setText(item instanceof CardDataBean && ((CardDataBean) item).featureData != null ? cardText((CardDataBean) item) : String.valueOf(position + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    // a card: the titles (or stars) in it
    private static String cardText(CardDataBean card) {
        // The separator is added only before the second and later titles, so a single title has no
        // comma and an empty featureData gives an empty string.
        StringBuilder text = new StringBuilder();
        for (MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie : card.featureData) {
            text.append(text.length() > 0 ? ", " : "").append(movie.getTitle());
        }
        return text.toString();
    }
}
