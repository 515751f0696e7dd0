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

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a title's detail and feature pages.
 */
public class PlayDetailAdapter extends RecyclerView.Adapter<PlayDetailAdapter.ItemHolder> {

    private final Context context;
    private final List<Object> datas = new ArrayList<>();

    public PlayDetailAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Object> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
    }

    public void setDatas(List<?> list) {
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
        final Object item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(String.valueOf(position + 1));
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
