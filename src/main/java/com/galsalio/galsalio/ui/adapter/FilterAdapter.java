/*
 * Shows the choices of one filter row and marks one of them as selected by text colour. A tap
 * stores the tapped position, redraws the whole list so the earlier choice loses its colour, then
 * calls both listener callbacks in turn.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.data.bean.FilterItem;

import java.util.List;

/**
 * Choices of one filter row (country, year, genre); a tap selects one.
 */
public class FilterAdapter extends TextListAdapter<FilterItem> {

    private FilterItemClickListener listener;
    /**
     * Starts at 0, as Java defaults ints, so the first choice is highlighted before any tap.
     */
    private int selected;

    public interface FilterItemClickListener {
        /**
         * Both callbacks have empty defaults, so a listener need only override the one it uses.
         */
        default void onFilterSelected(FilterItem item) {
        }

        default void onItemSelected(FilterItem item) {
        }
    }

    public FilterAdapter(Context context) {
        super(context);
    }

    public void setDatas(List<FilterItem> list) {
        replaceDatas(list);
    }

    public void setItemClickLister(FilterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final FilterItem item = datas.get(position);
        holder.iconView.setVisibility(View.GONE);
        holder.textView.setText(item.title);
        // The first colour marks the row whose position equals selected; every other row gets the
        // second.
        holder.textView.setTextColor(position == selected ? 0xFF1976D2 : 0xFF212121);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = holder.getAdapterPosition();
                // A full redraw is needed because two rows change: the old selection and the new
                // one.
                notifyDataSetChanged();
                if (listener != null) {
                    // onFilterSelected always runs before onItemSelected for the same item.
                    listener.onFilterSelected(item);
                    listener.onItemSelected(item);
                }
            }
        });
    }
}
