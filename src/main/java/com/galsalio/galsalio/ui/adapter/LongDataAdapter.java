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
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * "You may also like" grid under the watch history; an item opens its title.
 */
public class LongDataAdapter extends RecyclerView.Adapter<LongDataAdapter.ItemHolder> {

    private final Context context;
    private final List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private final String source;

    public LongDataAdapter(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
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
        ImageLoader.loadImage(context, holder.iconView, item.getCover(), R.drawable.y7never_exempt);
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
