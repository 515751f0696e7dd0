/*
 * Lists the replies of one feedback entry as text rows showing each reply's content, with the icon
 * hidden. setReplyDatas replaces the rows, and setFbData only stores the entry itself in fbData.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.FeedbackDetailResponse;

import java.util.List;

/**
 * One feedback entry followed by its replies.
 */
public class FeedbackAdapter extends TextListAdapter<FeedbackDetailResponse.DataDTO.ReplyDTO> {

    /**
     * Set separately from the replies; onBindViewHolder does not read it, so it never changes what
     * a row shows.
     */
    private FeedbackDetailResponse.DataDTO.ReplyDTO fbData;

    public FeedbackAdapter(Context context) {
        super(context);
    }

    public void setReplyDatas(List<FeedbackDetailResponse.DataDTO.ReplyDTO> list) {
        replaceDatas(list);
    }

    public void setFbData(FeedbackDetailResponse.DataDTO.ReplyDTO fbData) {
        this.fbData = fbData;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final FeedbackDetailResponse.DataDTO.ReplyDTO item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        // The row text is the reply's content field, shown as is.
        holder.textView.setText(item.content);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
