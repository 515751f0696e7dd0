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
import com.galsalio.galsalio.data.bean.MovieSubtitleData;
import com.galsalio.galsalio.ui.dialogs.SubtitleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Subtitle languages of the subtitle dialog; a tap selects one.
 */
public class SubtitleTrackAdapter extends RecyclerView.Adapter<SubtitleTrackAdapter.ItemHolder> {

    private final Context context;
    private final List<MovieSubtitleData.MovieSubittleInfoBean2> datas = new ArrayList<>();
    private SubtitleDialog.SubtitleSelectListener callback;

    public SubtitleTrackAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MovieSubtitleData.MovieSubittleInfoBean2> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
    }

    public void setcallback(SubtitleDialog.SubtitleSelectListener callback) {
        this.callback = callback;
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
        final MovieSubtitleData.MovieSubittleInfoBean2 item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.l_display);
        holder.textView.setSelected(item.isSclect);
        holder.textView.setTextColor(item.isSclect ? 0xFF1976D2 : 0xFF212121);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (MovieSubtitleData.MovieSubittleInfoBean2 bean : datas) {
                    bean.isSclect = bean == item;
                }
                notifyDataSetChanged();
                if (callback != null) {
                    callback.onSubtitleSelected(item);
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
