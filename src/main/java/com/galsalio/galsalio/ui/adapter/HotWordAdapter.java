/*
 * Shows related search words as text rows and passes the tapped word to a
 * SearchAdapter.HotWordListener.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Related search words; a tap searches the word.
 */
public class HotWordAdapter extends TextListAdapter<String> {

    /**
     * Shares SearchAdapter's listener type, so one listener can take hot-word taps from both
     * adapters; it may be null.
     */
    private SearchAdapter.HotWordListener lister;

    public HotWordAdapter(Context context) {
        super(context);
    }

    public void setDatas(List<String> list) {
        replaceDatas(list);
    }

    public void setItemClickLister(SearchAdapter.HotWordListener lister) {
        this.lister = lister;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final String item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    // The word passed is the string bound to this row, not one read back from the
                    // view.
                    lister.hotwordclick(item);
                }
            }
        });
    }
}
