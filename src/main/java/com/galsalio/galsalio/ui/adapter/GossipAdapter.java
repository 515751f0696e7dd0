/*
 * Shows search suggestions as text rows of each result's key and passes a tap to an
 * OnItemClickListener with the position, the result and the tapped view. The constructor loads its
 * first list at once, so the adapter has rows before any later setDatas.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.GossipResponse;

import java.util.List;

/**
 * Search suggestions for the typed text; a tap searches the suggestion.
 */
public class GossipAdapter extends TextListAdapter<GossipResponse.GossipBean.ResultsBean> {

    private OnItemClickListener<GossipResponse.GossipBean.ResultsBean> listener;

    public GossipAdapter(Context context, List<GossipResponse.GossipBean.ResultsBean> list) {
        super(context);
        // Filling the list here means a newly built adapter already has its rows, with no separate
        // setDatas call.
        setDatas(list);
    }

    public void setDatas(List<GossipResponse.GossipBean.ResultsBean> list) {
        replaceDatas(list);
    }

    public void setListener(OnItemClickListener<GossipResponse.GossipBean.ResultsBean> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final GossipResponse.GossipBean.ResultsBean item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        // The row text is the result's key.
        holder.textView.setText(item.getKey());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position comes from getAdapterPosition at tap time, not the position
                    // captured at bind, so it follows later inserts and removals.
                    listener.onItemClick(holder.getAdapterPosition(), item, v);
                }
            }
        });
    }
}
