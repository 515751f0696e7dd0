/*
 * Binds episode beans to text rows that show each episode title with the icon hidden. Taps pass
 * the item and its adapter position to an optional OnMoreClickListener. setItems replaces only the
 * list; setDatas also stores the season bean and the isSame value.
 */
package com.galsalio.galsalio.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import android.app.Activity;

import com.galsalio.galsalio.data.bean.MovieDetailResponse3;
import com.galsalio.galsalio.data.bean.MovieDetailResponse4;

import java.util.List;

/**
 * Episodes of the season being played; a tap on an episode offers its download.
 */
public class EpisodeAdapter extends TextListAdapter<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> {

    private final String tvId;
    private MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4 season;
    private int isSame;
    private OnMoreClickListener listener;

    public interface OnMoreClickListener {
        void onMoreClick(MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3 item, int position);
    }

    public EpisodeAdapter(Activity context, String tvId) {
        super(context);
        this.tvId = tvId;
    }

    public void setItems(List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> list) {
        replaceDatas(list);
    }

    public void setDatas(List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> list,
                         MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4 season, int isSame) {
        // The list is replaced before season and isSame are stored, and a call to setItems alone
        // leaves both fields at their old values.
        setItems(list);
        this.season = season;
        this.isSame = isSame;
    }

    public void setOnMoreClick(OnMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3 item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is taken at tap time, so it follows the row's current place
                    // rather than its place when it was bound.
                    listener.onMoreClick(item, holder.getAdapterPosition());
                }
            }
        });
    }
}
