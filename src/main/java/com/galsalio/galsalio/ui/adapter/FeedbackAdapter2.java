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
import com.galsalio.galsalio.data.bean.FeedbackRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback entries of the user; a tap opens the entry.
 */
public class FeedbackAdapter2 extends RecyclerView.Adapter<FeedbackAdapter2.ItemHolder> {

    private final Context context;
    private final List<FeedbackRecord> datas = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void itemOnClickListener(FeedbackRecord feedback, int position);
    }

    public FeedbackAdapter2(Context context) {
        this.context = context;
    }

    public void setDatas(List<FeedbackRecord> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
    }

    public void setItemOnClickListener(OnItemClickListener listener) {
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
        final FeedbackRecord item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.content);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemOnClickListener(item, holder.getAdapterPosition());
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
