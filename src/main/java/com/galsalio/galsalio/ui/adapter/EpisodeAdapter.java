package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import android.app.Activity;

import com.galsalio.galsalio.data.bean.MovieDetailResponse3;
import com.galsalio.galsalio.data.bean.MovieDetailResponse4;

import java.util.ArrayList;
import java.util.List;

/**
 * Episodes of the season being played; a tap on an episode offers its download.
 */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.ItemHolder> {

    private final Context context;
    private final List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> datas = new ArrayList<>();
    private final String tvId;
    private MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4 season;
    private int isSame;
    private OnMoreClickListener listener;

    public interface OnMoreClickListener {
        void onMoreClick(MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3 item, int position);
    }

    public EpisodeAdapter(Activity context, String tvId) {
        this.context = context;
        this.tvId = tvId;
    }

    public void setItems(List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
    }

    public void setDatas(List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> list,
                         MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4 season, int isSame) {
        setItems(list);
        this.season = season;
        this.isSame = isSame;
    }

    public void setOnMoreClick(OnMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_list_text, parent, false));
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
                    listener.onMoreClick(item, holder.getAdapterPosition());
                }
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView textView;

        ItemHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_icon);
            textView = itemView.findViewById(R.id.item_text);
        }
    }
}
