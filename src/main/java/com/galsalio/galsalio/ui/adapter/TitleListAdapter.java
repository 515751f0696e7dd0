/*
 * Lists title strings from detail beans in a BaseAdapter, reusing row views through a holder kept
 * in each view's tag. setItems swaps the list reference without calling notifyDataSetChanged, so
 * the view refreshes only when the caller triggers it. A null list shows no rows.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.MovieDetailResponse4;

import java.util.List;

public class TitleListAdapter extends BaseAdapter {

    private Context context;
    private List<MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4> items;

    public TitleListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TitleViewHolder holder;
        if (convertView == null) {
            holder = new TitleViewHolder();
            // Inflated with no parent, so layout parameters from the row's XML root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.p12despairs_moon, null, false);
            holder.titleText = (TextView) convertView.findViewById(R.id.dnMM);
            convertView.setTag(holder);
        } else {
            holder = (TitleViewHolder) convertView.getTag();
        }
        // Only the bean's title field is bound, on both fresh and reused rows.
        holder.titleText.setText(items.get(position).title);
        return convertView;
    }

    static class TitleViewHolder {
        public TextView titleText;
    }
}
