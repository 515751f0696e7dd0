/*
 * Binds episode beans as numbered rows and forwards taps to a
 * SearchResultAdapter4.SearchItemClickListener. Each tap also passes the search detail, the season
 * index and the whole list. setDatas stores the detail and the season index before replacing the
 * list.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.MovieDetailResponse3;
import com.galsalio.galsalio.data.bean.SearchResponse;

import java.util.List;

/**
 * Episode numbers of a series in the search results; a tap plays that episode.
 */
public class EpisodeListAdapter extends TextListAdapter<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> {

    private SearchResponse.SearceAllSearchMovieDetail detail;
    private int seasonIndex;
    private SearchResultAdapter4.SearchItemClickListener lister;

    public EpisodeListAdapter(Context context) {
        super(context);
    }

    public void setItems(List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> list) {
        replaceDatas(list);
    }

    public void setDatas(SearchResponse.SearceAllSearchMovieDetail detail,
                         List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> list, int seasonIndex) {
        this.detail = detail;
        this.seasonIndex = seasonIndex;
        // detail and seasonIndex are set before the list is replaced, so rows bound after the
        // replacement already see the new values.
        setItems(list);
    }

    public void setOnItemClick(SearchResultAdapter4.SearchItemClickListener lister) {
        this.lister = lister;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3 item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        // Rows show one-based numbers, not titles: the episode at position 0 shows 1.
        holder.textView.setText(String.valueOf(position + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    // Every tap passes true and the full datas list, along with the adapter
                    // position read at tap time.
                    lister.itemClickEPSNum(detail, item, holder.getAdapterPosition(), seasonIndex, true, datas);
                }
            }
        });
    }
}
