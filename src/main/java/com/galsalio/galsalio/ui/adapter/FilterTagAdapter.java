/*
 * Renders filter tags from FlexBean items through BaseAdapter's single layout. Each tag shows its
 * title on a background chosen by its selected flag. Taps are reported to an optional listener
 * along with the position, the item and the clicked view.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.FilterResponse;
import com.galsalio.galsalio.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.galsalio.galsalio.ui.widget.refreshrecyclerview.adapter.ViewHolder;

import java.util.List;

public class FilterTagAdapter extends BaseAdapter<FilterResponse.DataBean.FlexBean> {

    OnItemClickListener<FilterResponse.DataBean.FlexBean> listener;

    public FilterTagAdapter(Context context, List<FilterResponse.DataBean.FlexBean> list) {
        super(context, R.layout.u25forget_mannered, list);

    }

    public void setListener(OnItemClickListener<FilterResponse.DataBean.FlexBean> listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, FilterResponse.DataBean.FlexBean item, int position) {
        holder.setText(R.id.dgJW, item.getTitle());
        TextView tvTable = (TextView) holder.getView(R.id.dgJW);
        // The selection state lives on the item. The background is set in both branches on every
        // bind, so a recycled view never keeps the previous item's look.
        if (item.isSelect()) {
            tvTable.setBackground(context.getResources().getDrawable(R.drawable.t21comment_politics));
        } else {
            tvTable.setBackground(context.getResources().getDrawable(R.drawable.g10footer_enabled));
        }
        holder.setOnclickListener(R.id.diZp, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so one set after binding still gets taps. With
                // no listener set, a tap does nothing.
                if (listener != null) {
                    listener.onItemClick(position, item, view);
                }
            }
        });
    }
}
