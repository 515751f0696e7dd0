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
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.util.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Titles of a chart list; a tap opens the title.
 */
public class VerticalMovieAdapter extends RecyclerView.Adapter<VerticalMovieAdapter.ItemHolder> {

    private final Context context;
    private final List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private final int fromType;
    private final String chartName;
    private final String tag;

    public VerticalMovieAdapter(Activity context, int fromType, String chartName, String tag) {
        this.context = context;
        this.fromType = fromType;
        this.chartName = chartName;
        this.tag = tag;
    }

    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list) {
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
        final MovieListResponse2.DataBeanX.DataBean.Movies20Bean item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.playDownloadedAndFinish(context, item.getId(), item.getTitle(), 1, 2, "", "", false);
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
