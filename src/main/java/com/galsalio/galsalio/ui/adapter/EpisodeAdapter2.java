/*
 * Supplies list rows for a series' episodes, marking the episode being played and flagging
 * episodes whose download task has finished. The items list is set from outside and read on every
 * row bind. For each row, getView builds a download key from the episode id and the constructor's
 * suffix, then asks the download manager for a matching task to decide whether the status marker
 * shows.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.DownloadItem3;
import com.galsalio.galsalio.data.bean.MovieDetailResponse3;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.StringDecoder;

import java.util.List;

public class EpisodeAdapter2 extends BaseAdapter {

    private Context context;
    private List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> items;

    /**
     * Appended after the episode id and "@@" when building download keys, so lookups find only
     * tasks stored under that same suffix.
     */
    private final String cacheSuffix;

    public EpisodeAdapter2(Context context, String suffix) {
        this.context = context;
        this.cacheSuffix = suffix;
    }

    /**
     * Returns the first task stored under the key, or null when the manager returns null or an
     * empty list.
     */
    private DownloadItem3 findDownloadItem(String itemKey) {
        List<DownloadItem3> list = MovieDownloadManager.getInstance().findTasksByKey(itemKey);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public  List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> getItems() {
        return items;
    }

    /**
     * Only the reference is replaced and no change is signalled, so the caller has to notify the
     * adapter for rows to redraw.
     */
    public void setItems( List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested before setItems has been called.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        // A new row is inflated and its child views looked up once; a reused row gets them back
        // from its tag.
        if (convertView == null) {
            holder = new ViewHolder2();
            // With a null parent the row is inflated without layout params from a parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.g0hubbub_timer, null, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.dgJW);
            holder.container = (LinearLayout) convertView.findViewById(R.id.dMhk);
            holder.statusView = convertView.findViewById(R.id.ddnN);
            IconImageView iconImageView1 = (IconImageView) convertView.findViewById(R.id.djXz);
            IconImageView iconImageView2 = (IconImageView) convertView.findViewById(R.id.dLXW);
            // Both icons get a drawable at inflate time, but only the first is kept in the holder,
            // and it is set again on every bind below.
            iconImageView1.setMyImageDrawable(194);
            iconImageView2.setMyImageDrawable(148);
            holder.iconView = iconImageView1;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        holder.iconView.setMyImageDrawable(319);

        holder.titleView.setText(items.get(position).title);

        // The background is set on every bind in both cases, because a reused row may still carry
        // the previous episode's background.
        if (items.get(position).isPlaying) {
            holder.container.setBackground(context.getResources().getDrawable(R.drawable.e13control_vendor));
        } else {
            holder.container.setBackground(context.getResources().getDrawable(R.drawable.k9change_block));
        }

        // The key joins the episode id, "@@" and the cache suffix, followed by two decoder
        // results; for id 42 and suffix s1 it begins with 42@@s1.
        String key = items.get(position).id + "@@" + this.cacheSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
        DownloadItem3 item = findDownloadItem(key);
        // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not a
        // task exists.
        if (item != null) {
            // status 8: download finished
            if (item.getDownStatus() == 8) {
                holder.statusView.setVisibility(View.VISIBLE);
            } else {
                holder.statusView.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.statusView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    static class ViewHolder2 {
        public TextView titleView;
        public IconImageView iconView;
        public LinearLayout container;
        public View statusView;
    }
}
