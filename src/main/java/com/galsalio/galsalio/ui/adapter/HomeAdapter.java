/*
 * A RecyclerView adapter that keeps its own list of home items and draws each one as a text row
 * with the section's display name. setDatas replaces the list and redraws everything, and a tap on
 * a row hands the item and its current position to the listener set with setOnMoreClick.
 * startADRefresh and destroyAd only switch a flag, and startADRefresh also forces a redraw.
 */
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
import com.galsalio.galsalio.data.bean.HomeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Sections of the home tab or a movie tab; a tap on a section goes to the fragment.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ItemHolder> {

    private final Context context;
    /**
     * The adapter owns this list; setDatas copies the caller's items into it, so later changes to
     * the caller's list do not show until setDatas is called again.
     */
    private final List<HomeItem> datas = new ArrayList<>();
    private final int type;
    private final String tabName;
    private final int source;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnMoreClickListener listener;

    public interface OnMoreClickListener {
        void onClick(HomeItem item, int position);
    }

    public HomeAdapter(Activity context, int type, String tabName, int source) {
        this.context = context;
        this.type = type;
        this.tabName = tabName;
        this.source = source;
    }

    public void setDatas(List<HomeItem> list) {
        datas.clear();
        // A null list leaves the adapter empty instead of throwing.
        if (list != null) {
            datas.addAll(list);
        }
        // The whole list may have changed, so every row is redrawn.
        notifyDataSetChanged();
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
        // Every bound row is redrawn, since no single row holds the ad.
        notifyDataSetChanged();
    }

    public void destroyAd() {
        // Clears only the flag; adView keeps whatever it last held.
        adRefreshing = false;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses item_list_text, whose views ItemHolder looks up by id.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_list_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final HomeItem item = datas.get(position);
        // Section rows show text only, so the icon slot is hidden.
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

    /**
     * Holds the icon and text views, found once when the row is created so binding does not search
     * for them again.
     */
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
