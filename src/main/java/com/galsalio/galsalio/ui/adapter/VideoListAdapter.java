package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Result groups of the filtered video list.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ItemHolder> {

    private final Context context;
    private final List<ListItem> datas = new ArrayList<>();
    private final String type;
    private final String tabName;
    private final String listId;

    public VideoListAdapter(Activity context, String type, String tabName, String listId) {
        this.context = context;
        this.type = type;
        this.tabName = tabName;
        this.listId = listId;
    }

    public void setDatas(List<ListItem> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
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
        final ListItem item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(String.valueOf(item.SearchData == null ? 0 : item.SearchData.size()));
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
