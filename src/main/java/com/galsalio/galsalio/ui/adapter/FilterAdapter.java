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
import com.galsalio.galsalio.data.bean.FilterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Choices of one filter row (country, year, genre); a tap selects one.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ItemHolder> {

    private final Context context;
    private final List<FilterItem> datas = new ArrayList<>();
    private FilterItemClickListener listener;
    private int selected;

    public interface FilterItemClickListener {
        default void onFilterSelected(FilterItem item) {
        }

        default void onItemSelected(FilterItem item) {
        }
    }

    public FilterAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<FilterItem> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
    }

    public void setItemClickLister(FilterItemClickListener listener) {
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
        final FilterItem item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.title);
        holder.textView.setTextColor(position == selected ? 0xFF1976D2 : 0xFF212121);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = holder.getAdapterPosition();
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onFilterSelected(item);
                    listener.onItemSelected(item);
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
