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
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.galsalio.galsalio.data.bean.CategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Tiles of the category grid dialog; a tile opens its link.
 */
public class CategoryGridAdapter extends RecyclerView.Adapter<CategoryGridAdapter.ItemHolder> {

    private final Context context;
    private final List<CategoryItem> datas = new ArrayList<>();
    private final String sourceId;

    public CategoryGridAdapter(Context context, String sourceId) {
        this.context = context;
        this.sourceId = sourceId;
    }

    public void setDatas(List<CategoryItem> list) {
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
        final CategoryItem item = datas.get(position);
        if (item.cover != 0) {
            holder.iconView.setImageResource(item.cover);
        }
        holder.textView.setText(item.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                    }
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
