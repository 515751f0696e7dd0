/*
 * Shows either trailers or collected items in one list. Trailers take positions 0 to
 * datas.size()-1 and collected items follow after them. Each setter clears the other source, so
 * only one kind is present at a time. Only trailer rows report taps, passing the current adapter
 * position to the listener.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.CollectItem;
import com.galsalio.galsalio.data.bean.TrailerResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Trailers of the trailer tab; collected trailers in My list.
 */
public class TrailerAdapter extends TextListAdapter<TrailerResponse.TrailerBean> {

    private final List<CollectItem> collectItems = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TrailerAdapter(Context context) {
        super(context);
    }

    public void setDatas(List<TrailerResponse.TrailerBean> list) {
        replaceDatas(list);
        // Collected items are cleared so this mode shows trailers only.
        collectItems.clear();
    }

    public void setData(List<CollectItem> list) {
        // Trailers are cleared so the collected items begin at position 0.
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
        // The count covers both sources, so positions past the trailers reach the collected items.
        return datas.size() + collectItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // Positions past the trailers map into collectItems. For example, with 3 trailers,
        // position 4 shows collected item 1.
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
}
