/*
 * Shows the titles of a music section with cover image and title text and opens a title when it is
 * tapped. setItems only replaces the list; setDatas replaces it and also records the section's
 * settings in the fields, which keep their last values until the next setDatas call.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;

import java.util.List;

/**
 * Horizontal row of a music section in the comment feed; an item opens its title.
 */
public class MusicListAdapter extends TextListAdapter<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> {

    /**
     * These settings are written only by setDatas, so they keep their last values when setItems is
     * called on its own.
     */
    private boolean showShare;
    private String title;
    private String mlistId;
    private String videoType;
    private String itemType;
    private String pageName;
    private String artistName;
    private String movieId;

    public MusicListAdapter(Context context) {
        super(context);
    }

    public void setItems(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list) {
        replaceDatas(list);
    }

    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list, boolean showShare, String title, String mlistId, String videoType,
                         String itemType, String pageName, String artistName, String movieId) {
        // The list is replaced first, before the settings are stored, so the rows redrawn by
        // replaceDatas are built from the new items.
        setItems(list);
        this.showShare = showShare;
        this.title = title;
        this.mlistId = mlistId;
        this.videoType = videoType;
        this.itemType = itemType;
        this.pageName = pageName;
        this.artistName = artistName;
        this.movieId = movieId;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final MovieListResponse2.DataBeanX.DataBean.Movies20Bean item = datas.get(position);
        // The icon slot shows the cover, filled by ImageLoader from the item's cover, with a
        // drawable resource passed as the last argument.
        ImageLoader.loadImage(context, holder.iconView, item.getCover(), R.drawable.y7never_exempt);
        holder.textView.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the title through NavigationHelper using its id and title; the other
                // arguments are fixed and the same for every item.
                NavigationHelper.playDownloadedAndFinish(context, item.getId(), item.getTitle(), 1, 2, "", "", false);
            }
        });
    }
}
