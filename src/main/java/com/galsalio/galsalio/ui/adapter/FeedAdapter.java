/*
 * Builds each feed row by hand: onBindViewHolder clears the row, then calls addSection once per
 * section of the bean, or once with only the bean's display name when it has no topic data.
 * addSection inflates the section layout, adds one title view per movie and shows the "more" link
 * only when the section asks for it. Taps on titles go through openMovie, and taps on "more" open
 * the section's list page. Every tap is reported through EventReporter with the tab name given to
 * the constructor, and taps that ClickGuard flags as fast are ignored.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.CommentBean;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.util.ClickGuard;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.NavigationHelper;

import java.util.List;

/**
 * Sections of the feed tab: a row holds its sections (R.layout.item_feed_section), each its name, its titles and,
 * when the section has one, its "more"; a title and the "more" open as in MovieListPreviewAdapter.
 */
public class FeedAdapter extends AdTextListAdapter<CommentBean> {

    private final int type;
    private final String tabName;
    private final int source;

    public FeedAdapter(Activity context, int type, String tabName, int source) {
        super(context);
        this.type = type;
        this.tabName = tabName;
        this.source = source;
    }

    public void setDatas(List<CommentBean> list) {
        replaceDatas(list);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of item_feed_row must be a LinearLayout, because onBindViewHolder casts
        // itemView to one and adds the sections to it.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_feed_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final CommentBean item = datas.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        // Rows are recycled, so without this a bound row would keep the sections of the item it
        // showed before and add the new ones after them.
        row.removeAllViews();
        // A bean without topic data becomes a single section headed by its display name, with no
        // titles and, because section is null, no "more" link.
        if (item.newTopicData == null) {
            addSection(row, item.secdisplayname, null, null);
            return;
        }
        // Sections are added in list order, so the first section of newTopicData is drawn at the
        // top of the row.
        for (MovieListResponse2.DataBeanX section : item.newTopicData) {
            List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies = null;
            // Only the first data block of a section supplies titles; a section whose data is null
            // or empty is still shown, with its name alone.
            if (section.getData() != null && !section.getData().isEmpty()) {
                movies = section.getData().get(0).getMovies_20();
            }
            addSection(row, section.getName(), movies, section);
        }
    }

    // a section: its name, a view for each title and its "more"
    private void addSection(LinearLayout row, String name, List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies,
                            final MovieListResponse2.DataBeanX section) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with the row as parent but attachToRoot false keeps the row's layout params on
        // the section view until it is added at the end.
        View sectionView = inflater.inflate(R.layout.item_feed_section, row, false);
        ((TextView) sectionView.findViewById(R.id.feed_section_name)).setText(name);
        LinearLayout titles = sectionView.findViewById(R.id.feed_section_titles);
        if (movies != null) {
            for (final MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie : movies) {
                TextView titleView = (TextView) inflater.inflate(R.layout.item_feed_title, titles, false);
                titleView.setText(movie.getTitle());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When ClickGuard reports a fast repeat, the tap is dropped and nothing is
                        // reported or opened.
                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        openMovie(movie, section);
                    }
                });
                titles.addView(titleView);
            }
        }
        TextView moreView = sectionView.findViewById(R.id.feed_section_more);
        // TextUtils.equals accepts nulls, so a missing seeall value hides the link rather than
        // throwing; only the exact string "1" shows it.
        if (section != null && TextUtils.equals("1", section.getSeeall())) {
            moreView.setVisibility(View.VISIBLE);
            moreView.setText(section.getSeeall_value());
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    EventReporter.reportEightText(tabName, "7", "", "", "3", section.getName(), section.getPlaylist_key(), section.getName());
                    NavigationHelper.openMovieListPage(context, section.getPlaylist_key(), section.getName(), section.getCover());
                }
            });
        } else {
            // A recycled section view may have had the link visible, so it is hidden explicitly
            // here.
            moreView.setVisibility(View.GONE);
        }
        row.addView(sectionView);
    }

    // a movie opens its movie page, a series (m_type "2") its player page
    private void openMovie(MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie, MovieListResponse2.DataBeanX section) {
        // Any m_type other than "2", null included, takes the first branch.
        if (!TextUtils.equals("2", movie.getM_type())) {
            EventReporter.reportEightText(tabName, "6", movie.getId(), movie.getTitle(), "1", section.getSecname(), section.getPlaylist_key(), section.getName());
            // The id is turned into a string by concatenation before it is passed to the
            // navigation helper.
            NavigationHelper.playDownloadedAndFinish(context, movie.getId() + "", movie.getTitle(), 1, 14, "", "", false);
        } else {
            EventReporter.reportEightText(tabName, "6", movie.getId(), movie.getTitle(), "2", section.getSecname(), section.getPlaylist_key(), section.getName());
            NavigationHelper.playAndFinish(context, movie.getId() + "", "", "", 14, 2, movie.getTitle(), 4, "", "", false);
        }
    }
}
