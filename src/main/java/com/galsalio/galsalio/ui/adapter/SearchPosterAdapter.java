/*
 * Shows search results as poster cards, each with a cover image, a title and a "new" marker with a
 * highlighted background when the item's new_flag is exactly "1". All rows share one layout and
 * one view type. A tap stamps data_type 7 on the item and passes the item and its position to the
 * ItemClickListener set through setItemClickLister. setDatas replaces the list contents without
 * notifying RecyclerView.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.SearchResponse;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchPosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SearchResponse.SearceAllSearchMovieDetail> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private String word;
    private ItemClickListener lister;

    public SearchPosterAdapter(Context context) {
        this.context = context;
    }

    /**
     * The marker icon's drawable is set once when the holder is created; binding only toggles its
     * visibility.
     */
    private class PosterHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        ImageView cover;
        TextView titleText;

        IconImageView newFlagIcon;

        public PosterHolder(View itemView) {
            super(itemView);

            newFlagIcon = itemView.findViewById(R.id.dLHt);
            newFlagIcon.setMyImageDrawable(1);

            container = itemView.findViewById(R.id.dCsv);
            cover = itemView.findViewById(R.id.doJO);
            titleText = itemView.findViewById(R.id.dgJW);

        }
    }

    private void setHolder_SearHolder(final PosterHolder holder, final int position) {

        final SearchResponse.SearceAllSearchMovieDetail item = datas.get(position);

        // Only the exact string "1" counts as new. Any other value, including null, hides the
        // marker and clears the background, which a recycled holder from a new item would
        // otherwise keep.
        if (TextUtils.equals(item.new_flag, "1")) {
            holder.newFlagIcon.setVisibility(View.VISIBLE);
            holder.container.setBackground(context.getResources().getDrawable(R.drawable.n10completed_conspired));
        } else {
            holder.newFlagIcon.setVisibility(View.GONE);
            holder.container.setBackground(null);
        }

        holder.titleText.setText(item.title);

        // The cover is loaded with the application context, and the given drawable is used as the
        // placeholder.
        ImageLoader.loadImage(UiHelper.getAppContext(), holder.cover, item.cover, R.drawable.y12ignored_header);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing. Otherwise data_type 7 is written on the
                // item object held in datas before the callback, so the item keeps that value
                // afterwards.
                if (lister != null) {
                    item.data_type = 7;
                    lister.itemClick(item, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every row uses the default view type, which matches the single layout inflated in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PosterHolder) {
            setHolder_SearHolder((PosterHolder) holder, position);
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View view = inflater.inflate(R.layout.v3disobeyed_showing, parent, false);
        PosterHolder secondHolder = new PosterHolder(view);
        return secondHolder;
    }

    /**
     * Null is ignored and the existing rows are kept; a non-null list replaces the contents, and
     * the caller must notify RecyclerView.
     */
    public void setDatas(List<SearchResponse.SearceAllSearchMovieDetail> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    public void setItemClickLister(ItemClickListener lister) {
        this.lister = lister;
    }

    /**
     * Receives the tapped item, already stamped with data_type 7, together with the position it
     * was bound at.
     */
    public interface ItemClickListener {
        void itemClick(SearchResponse.SearceAllSearchMovieDetail item, int position);
    }

}
