/*
 * Binds ShareData entries into a fixed row layout through the BaseAdapter convert hook. Each row
 * shows the entry's link text and an icon loaded from the decoded label. Taps on one child view
 * are forwarded to an optional listener, together with the position and the entry.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.share.ShareData;
import com.galsalio.galsalio.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.galsalio.galsalio.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.StringDecoder;

import java.util.List;

public
class PropertyListAdapter extends BaseAdapter<ShareData> {
    OnItemClickListener<ShareData> listener;

    public PropertyListAdapter(Context context, List<ShareData> datas) {
        super(context, R.layout.g13merged_property, datas);

    }

    public void setListener(OnItemClickListener<ShareData> listener) {
        this.listener = listener;
    }

    /**
     * The click listener is attached anew on every bind and captures that bind's position and
     * entry. Because it reads listener at click time, a listener set later still works for rows
     * already on screen.
     */
    @Override
    public void convert(ViewHolder holder, ShareData shareData, int position) {

        holder.setText(R.id.dMTb, shareData.getLink());
        ImageView ivIcon = (ImageView) holder.getView(R.id.dIxF);

        ImageLoader.load(ivIcon, StringDecoder.decode(shareData.getLabel()));



       holder.setOnclickListener(R.id.diZp, new View.OnClickListener() {
            @Override
            public
            void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, shareData, v);
                }
            }
        });


    }
}
