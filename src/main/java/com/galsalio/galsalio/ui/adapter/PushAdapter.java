/*
 * Binds pushed titles into the shared icon-and-text rows. setDatas copies the list in through
 * replaceDatas. Each bound row loads the cover into the icon through ImageLoader and shows the
 * name. Taps go to the listener set by setOnItemClickListener, with the holder's adapter position
 * read at tap time.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.PushInfo;
import com.galsalio.galsalio.util.ImageLoader;

import java.util.List;

/**
 * Posters of the pushed titles in the carousel dialog.
 */
public class PushAdapter extends TextListAdapter<PushInfo.PUshBean> {

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public PushAdapter(Context context) {
        super(context);
    }

    public void setDatas(List<PushInfo.PUshBean> list) {
        replaceDatas(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final PushInfo.PUshBean item = datas.get(position);
        ImageLoader.loadImage(context, holder.iconView, item.cover, R.drawable.y7never_exempt);
        holder.textView.setText(item.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (listener != null) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // stays right after rows move; it can be RecyclerView.NO_POSITION while the
                    // row is being removed.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }
}
