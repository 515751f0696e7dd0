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
import com.galsalio.galsalio.data.bean.CollectItem;
import com.galsalio.galsalio.data.bean.TrailerResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Trailers of the trailer tab; collected trailers in My list.
 */
public class TrailerAdapter extends RecyclerView.Adapter<TrailerAdapter.ItemHolder> {

    private final Context context;
    private final List<TrailerResponse.TrailerBean> datas = new ArrayList<>();
    private final List<CollectItem> collectItems = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TrailerAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<TrailerResponse.TrailerBean> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        collectItems.clear();
    }

    public void setData(List<CollectItem> list) {
        datas.clear();
        collectItems.clear();
        if (list != null) {
            collectItems.addAll(list);
        }
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size() + collectItems.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_list_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        if (position >= datas.size()) {
            holder.iconView.setVisibility(View.GONE);
            holder.textView.setText(collectItems.get(position - datas.size()).getTitle());
            return;
        }
        final TrailerResponse.TrailerBean item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());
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
