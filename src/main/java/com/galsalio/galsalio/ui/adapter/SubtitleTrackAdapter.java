/*
 * Lists subtitle languages by display name and marks the selected one with the view's selected
 * state and a distinct text color. A tap makes the tapped entry the only selected one, rebinds
 * every row, then reports the entry to the callback set by setcallback.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.MovieSubtitleData;
import com.galsalio.galsalio.ui.dialogs.SubtitleDialog;

import java.util.List;

/**
 * Subtitle languages of the subtitle dialog; a tap selects one.
 */
public class SubtitleTrackAdapter extends TextListAdapter<MovieSubtitleData.MovieSubittleInfoBean2> {

    private SubtitleDialog.SubtitleSelectListener callback;

    public SubtitleTrackAdapter(Context context) {
        super(context);
    }

    public void setData(List<MovieSubtitleData.MovieSubittleInfoBean2> list) {
        replaceDatas(list);
    }

    public void setcallback(SubtitleDialog.SubtitleSelectListener callback) {
        this.callback = callback;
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
                // Selection is by identity: exactly the tapped bean becomes selected and every
                // other bean loses the flag. At most one row stays marked, even if several arrived
                // already selected.
                for (MovieSubtitleData.MovieSubittleInfoBean2 bean : datas) {
                    bean.isSclect = bean == item;
                }
                // All rows are rebound because the previously selected row can be anywhere in the
                // list.
                notifyDataSetChanged();
                // The callback runs after the flags are updated, so it sees the new selection.
                if (callback != null) {
                    callback.onSubtitleSelected(item);
                }
            }
        });
    }
}
