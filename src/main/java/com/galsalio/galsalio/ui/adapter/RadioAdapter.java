/*
 * Shows each section's display name in a text-only row and reports taps, with the section and its
 * current adapter position, to the listener set by setOnMoreClick. It also holds an ExoPlayer
 * passed in from outside. goPlayer starts playback when a player is held. removePlayer pauses it
 * and drops the reference, so goPlayer does nothing until setExoPlayer is called again.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.SectionItem;
import com.google.android.exoplayer2.ExoPlayer;

import java.util.List;

/**
 * Sections of the video tab; the first video section plays in the list through the given player.
 */
public class RadioAdapter extends AdTextListAdapter<SectionItem> {

    private final int type;
    private final String tabName;
    private final int bgColor;
    private final int source;
    /**
     * This class never calls release on the player, so whoever created it must release it.
     */
    private ExoPlayer exoPlayer;
    private OnMoreClickListener listener;

    public interface OnMoreClickListener {
        void onClick(SectionItem item, int position);
    }

    public RadioAdapter(Activity context, int type, String tabName, int bgColor, int source) {
        super(context);
        this.type = type;
        this.tabName = tabName;
        this.bgColor = bgColor;
        this.source = source;
    }

    public void setDatas(List<SectionItem> list) {
        replaceDatas(list);
    }

    public void setExoPlayer(ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    public void goPlayer() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Playback is paused before the reference is cleared; in the other order the player would keep
     * playing with nothing here able to reach it.
     */
    public void removePlayer() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
        exoPlayer = null;
    }

    public void setOnMoreClick(OnMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final SectionItem item = datas.get(position);
        // Sections have no icon, so the icon view of the shared row layout is hidden on every
        // bind.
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
}
