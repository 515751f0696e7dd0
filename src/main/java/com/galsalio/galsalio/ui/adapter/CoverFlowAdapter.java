/*
 * Supplies cover-flow pages from a list of movie data beans through the CoverFlowPagerAdapter
 * contract: a count, item lookup, view creation and a separate image-binding step. getView only
 * builds or reuses a page view and stores a CoverViewHolder in its tag. bindCoverImage later reads
 * that tag to load the poster for a position, so it needs a view that came from getView. The list
 * passed to the constructor is held by reference, not copied.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.ui.widget.coverflow.CoverFlowPagerAdapter;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.ScreenUtils2;

import java.util.List;

public class CoverFlowAdapter implements CoverFlowPagerAdapter {
    private final int screenWidth;
    private List<MovieListResponse2.DataBeanX.DataBean> dataList;
    private Context context;

    public CoverFlowAdapter(Context context, List<MovieListResponse2.DataBeanX.DataBean> dataList) {
        screenWidth = ScreenUtils2.getScreenWidth(context);
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        return this.dataList == null ? 0 : this.dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CoverViewHolder coverViewHolder;
        if (convertView == null) {
            coverViewHolder = new CoverViewHolder();
            // Inflated with no parent, so layout parameters from the XML root are not attached.
            convertView = View.inflate(this.context, R.layout.j4vertical_action, null);
            coverViewHolder.cardView = (CardView) convertView.findViewById(R.id.dlNw);
            coverViewHolder.overlayView = convertView.findViewById(R.id.dBfN);
            coverViewHolder.coverImage = (ImageView) convertView.findViewById(R.id.dcCf);
            coverViewHolder.titleText = (TextView) convertView.findViewById(R.id.dhWE);
            // The overlay starts hidden on each newly inflated page; a reused view keeps whatever
            // visibility it already had.
            coverViewHolder.overlayView.setVisibility(View.GONE);
        } else {
            coverViewHolder = (CoverViewHolder) convertView.getTag();
        }
        // The tag is set on both paths, so a reused view still carries its holder for
        // bindCoverImage.
        convertView.setTag(coverViewHolder);
        return convertView;
    }

    @Override
    public void bindCoverImage(View view, int position) {
        if (view != null) {
            // Loads the item's new_img URL into the cached cover view, with a placeholder
            // drawable. The view must carry the CoverViewHolder tag set in getView.
            ImageLoader.loadPoster(this.context, ((CoverViewHolder) view.getTag()).coverImage, this.dataList.get(position).getNew_img(), R.drawable.y12ignored_header);
        }
    }

    /**
     * Caches a page's child views so reuse skips findViewById; titleText is public while the other
     * fields are package-private.
     */
    public static class CoverViewHolder {
        View overlayView;
        CardView cardView;
        public TextView titleText;

        ImageView coverImage;
    }
}
