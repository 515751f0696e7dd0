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
import com.galsalio.galsalio.data.bean.SearchResponse;
import com.galsalio.galsalio.util.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results for a word.
 */
public class SearchResultAdapter2 extends RecyclerView.Adapter<SearchResultAdapter2.ItemHolder> {

    private final Context context;
    private final List<SearchResponse.SearceAllSearchMovieDetail> datas = new ArrayList<>();
    private String word;

    public SearchResultAdapter2(Context context) {
        this.context = context;
    }

    public void setDatas(List<SearchResponse.SearceAllSearchMovieDetail> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
    }

    public void setWord(String word) {
        this.word = word;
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
        final SearchResponse.SearceAllSearchMovieDetail item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.playDownloadedAndFinish(context, item.id, item.title, 1, 2, "", "", false);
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
