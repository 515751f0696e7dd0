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
import com.galsalio.galsalio.data.bean.GossipResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Search suggestions for the typed text; a tap searches the suggestion.
 */
public class GossipAdapter extends RecyclerView.Adapter<GossipAdapter.ItemHolder> {

    private final Context context;
    private final List<GossipResponse.GossipBean.ResultsBean> datas = new ArrayList<>();
    private OnItemClickListener<GossipResponse.GossipBean.ResultsBean> listener;

    public GossipAdapter(Context context, List<GossipResponse.GossipBean.ResultsBean> list) {
        this.context = context;
        setDatas(list);
    }

    public void setDatas(List<GossipResponse.GossipBean.ResultsBean> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
    }

    public void setListener(OnItemClickListener<GossipResponse.GossipBean.ResultsBean> listener) {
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
        final GossipResponse.GossipBean.ResultsBean item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.getKey());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition(), item, v);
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
