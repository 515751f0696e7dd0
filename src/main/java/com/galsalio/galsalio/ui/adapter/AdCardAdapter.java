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

import java.util.ArrayList;
import java.util.List;

/**
 * Cards of a movie list or a star's titles.
 */
public class AdCardAdapter extends RecyclerView.Adapter<AdCardAdapter.ItemHolder> {

    private final Context context;
    private final List<Object> datas = new ArrayList<>();
    private final String tabName;
    private final String source;
    private String videoType;
    private String itemType;
    private String movieListId;
    private String listType;
    private String keyword;

    public AdCardAdapter(Activity context, String tabName, String source) {
        this.context = context;
        this.tabName = tabName;
        this.source = source;
    }

    public void setItems(List<Object> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
    }

    public void setDatas(List<?> list, String videoType, String itemType, String movieListId, String listType, String keyword) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        this.videoType = videoType;
        this.itemType = itemType;
        this.movieListId = movieListId;
        this.listType = listType;
        this.keyword = keyword;
    }

    // the ad shown in the list, if one was loaded
    public View adView;
    private boolean adRefreshing;

    // the rows carry no ad slot of their own; refreshing redraws the list
    public void startADRefresh() {
        adRefreshing = true;
        notifyDataSetChanged();
    }

    public void destroyAd() {
        adRefreshing = false;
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
        final Object item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(String.valueOf(position + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
