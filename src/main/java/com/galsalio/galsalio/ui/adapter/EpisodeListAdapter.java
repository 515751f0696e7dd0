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
import com.galsalio.galsalio.data.bean.MovieDetailResponse3;
import com.galsalio.galsalio.data.bean.SearchResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Episode numbers of a series in the search results; a tap plays that episode.
 */
public class EpisodeListAdapter extends RecyclerView.Adapter<EpisodeListAdapter.ItemHolder> {

    private final Context context;
    private final List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> datas = new ArrayList<>();
    private SearchResponse.SearceAllSearchMovieDetail detail;
    private int seasonIndex;
    private SearchResultAdapter4.SearchItemClickListener lister;

    public EpisodeListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
    }

    public void setDatas(SearchResponse.SearceAllSearchMovieDetail detail,
                         List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> list, int seasonIndex) {
        this.detail = detail;
        this.seasonIndex = seasonIndex;
        setItems(list);
    }

    public void setOnItemClick(SearchResultAdapter4.SearchItemClickListener lister) {
        this.lister = lister;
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
        holder.textView.setText(String.valueOf(position + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    lister.itemClickEPSNum(detail, item, holder.getAdapterPosition(), seasonIndex, true, datas);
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
