package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.SectionItem;
import com.google.android.exoplayer2.ExoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Sections of the video tab; the first video section plays in the list through the given player.
 */
public class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.ItemHolder> {

    private final Context context;
    private final List<SectionItem> datas = new ArrayList<>();
    private final int type;
    private final String tabName;
    private final int bgColor;
    private final int source;
    private ExoPlayer exoPlayer;
    private OnMoreClickListener listener;

    public interface OnMoreClickListener {
        void onClick(SectionItem item, int position);
    }

    public RadioAdapter(Activity context, int type, String tabName, int bgColor, int source) {
        this.context = context;
        this.type = type;
        this.tabName = tabName;
        this.bgColor = bgColor;
        this.source = source;
    }

    public void setDatas(List<SectionItem> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
    }

    public void setExoPlayer(ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    public void goPlayer() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    public void removePlayer() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
        exoPlayer = null;
    }

    public void setOnMoreClick(OnMoreClickListener listener) {
        this.listener = listener;
    }

    // the ad shown in the list, if one was loaded
    public View adView;
    private boolean adRefreshing;

    // the rows carry no ad slot of their own; refreshing redraws the list
    public void startADRefresh() {
        adRefreshing = true;
        notifyDataSetChanged();
    }

    public void destroyAd() {
        adRefreshing = false;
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
        final SectionItem item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.secdisplayname);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(item, holder.getAdapterPosition());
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
