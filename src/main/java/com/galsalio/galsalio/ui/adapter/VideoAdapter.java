/*
 * Feeds the pages of the short video feed. Each page shows a title and a PlayerView and remembers
 * which movie item it last showed. The item view's tag is its holder, so code that has only the
 * page's view can reach the PlayerView and attach a player. Rebinding a holder to a different item
 * detaches its PlayerView. setDatas replaces the items and addDatas appends them; neither notifies
 * the RecyclerView.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.MovieListBean;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pages of the short video feed. Each page keeps its holder as the item view's tag,
 * so the feed can hand the player to the page on screen.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.HistoryHolder> {

    private final int source;
    private final Activity context;
    private final List<MovieListBean.MovieItem> datas = new ArrayList<>();

    public VideoAdapter(int source, Activity context) {
        this.source = source;
        this.context = context;
    }

    /**
     * Returns the live list, not a copy, so changes to it show in the pages once the adapter is
     * notified.
     */
    public List<MovieListBean.MovieItem> getdata() {
        return datas;
    }

    public void setDatas(List<MovieListBean.MovieItem> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
    }

    /**
     * Appends for paging; a null list adds nothing.
     */
    public void addDatas(List<MovieListBean.MovieItem> list) {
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
    public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_short_video, parent, false);
        HistoryHolder holder = new HistoryHolder(view);
        // The tag is set once, when the holder is made, so it stays valid across every later
        // rebind.
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
        MovieListBean.MovieItem item = datas.get(position);
        holder.titleView.setText(item.title);
        if (holder.item != item) {
            // the page shows another video now: the player handed to it belongs to the old one
            holder.my_rlview.setPlayer(null);
        }
        // The item is stored after the check so the next bind can tell whether it changed. The
        // comparison is by identity, so an equal but new item object also detaches the player.
        holder.item = item;
    }

    public static class HistoryHolder extends RecyclerView.ViewHolder {
        public final PlayerView my_rlview;
        public final TextView titleView;
        /**
         * Null until the first bind, so the first bind always clears the player.
         */
        MovieListBean.MovieItem item;

        HistoryHolder(View itemView) {
            super(itemView);
            my_rlview = itemView.findViewById(R.id.short_video_player);
            titleView = itemView.findViewById(R.id.short_video_title);
        }
    }
}
