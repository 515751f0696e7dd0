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
import com.galsalio.galsalio.data.bean.CommentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Sections of a list tab.
 */
public class VerticalAdapter extends RecyclerView.Adapter<VerticalAdapter.ItemHolder> {

    private final Context context;
    private final List<CommentBean> datas = new ArrayList<>();
    private final int type;
    private final String tabName;
    private final int source;

    public VerticalAdapter(Activity context, int type, String tabName, int source) {
        this.context = context;
        this.type = type;
        this.tabName = tabName;
        this.source = source;
    }

    public void setDatas(List<CommentBean> list) {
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
        final CommentBean item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.secdisplayname);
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
