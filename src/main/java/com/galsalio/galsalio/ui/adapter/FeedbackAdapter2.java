/*
 * Shows the user's feedback records as text rows with their content, and forwards a tap to the
 * listener set with setItemOnClickListener. Until a listener is set, taps do nothing.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.FeedbackRecord;

import java.util.List;

/**
 * Feedback entries of the user; a tap opens the entry.
 */
public class FeedbackAdapter2 extends TextListAdapter<FeedbackRecord> {

    /**
     * Optional; may be null, and each tap checks it before calling.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void itemOnClickListener(FeedbackRecord feedback, int position);
    }

    public FeedbackAdapter2(Context context) {
        super(context);
    }

    public void setDatas(List<FeedbackRecord> list) {
        replaceDatas(list);
    }

    public void setItemOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final FeedbackRecord item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.content);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens, so it reflects moves made after
                    // binding; item is the record captured at bind time.
                    listener.itemOnClickListener(item, holder.getAdapterPosition());
                }
            }
        });
    }
}
