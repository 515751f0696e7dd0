/*
 * Binds trending movies into icon-and-text rows: each cover is loaded into the icon through
 * ImageLoader and the title is shown. A tap opens the movie through
 * NavigationHelper.playDownloadedAndFinish with its id and title, rather than through the listener
 * stored by setOnClickListener.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;

import java.util.List;

/**
 * Trending posters of the home feed; a poster opens its title.
 */
public class TrendingMoviesAdapter extends TextListAdapter<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> {

    private HomeFeedAdapter.MoreClickListener moreClickListener;

    public TrendingMoviesAdapter(Context context) {
        super(context);
    }

    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list) {
        replaceDatas(list);
    }

    public void setOnClickListener(HomeFeedAdapter.MoreClickListener listener) {
        this.moreClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final MovieListResponse2.DataBeanX.DataBean.Movies20Bean item = datas.get(position);
        // The icon view is left visible here, unlike the text-only lists, because it holds the
        // poster.
        ImageLoader.loadImage(context, holder.iconView, item.getCover(), R.drawable.y7never_exempt);
        holder.textView.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.playDownloadedAndFinish(context, item.getId(), item.getTitle(), 1, 2, "", "", false);
            }
        });
    }
}
