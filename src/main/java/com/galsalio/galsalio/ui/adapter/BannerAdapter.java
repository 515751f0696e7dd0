/*
 * Binds banner entries from a movie list response into item views and turns a tap on the banner
 * image into navigation chosen by the entry's numeric type. The constructor arguments supply the
 * reporting context: section title, page source, channel, referer and variant. Each tap sends that
 * context to the event reporter and passes parts of it to the screens it opens. bindItem runs once
 * per item view, and the click listener it installs captures that item, so a tap acts on the entry
 * bound when the listener was set.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.MovieHomeData;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.ui.activity.ResponseCommentsActivity;
import com.galsalio.galsalio.ui.activity.SearchMovieActivity;
import com.galsalio.galsalio.ui.widget.sivin.BaseListAdapter;
import com.galsalio.galsalio.util.AppInfoUtils;
import com.galsalio.galsalio.util.ClickGuard;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.ScreenUtils2;

import java.util.List;

public class BannerAdapter extends BaseListAdapter<MovieListResponse2.DataBeanX.DataBean> {
    /**
     * Used both to load the banner image and as the launching context for every navigation target
     * below.
     */
    private final Activity activity;
    private OnMovieSelectedListener listener;

    private int itemWidth;

    private String sectionTitle;
    private String pageSource,refererId;

    private String channelId;

    private int variant;

    /**
     * The list goes to the base adapter and the rest is kept for later taps. sectionTitle and
     * refererId reach the search screen, while pageSource and channelId go only to the event
     * report.
     */
    public BannerAdapter(Activity activity, List<MovieListResponse2.DataBeanX.DataBean> list, String parentSectionTitle, String refererPage, String channel, int variant, String referer) {
        super(list);
        this.activity = activity;
        sectionTitle = parentSectionTitle;
        pageSource = refererPage;
        this.channelId = channel;
        refererId = referer;
        itemWidth = ScreenUtils2.getScreenWidth(activity);
        this.variant=variant;
    }

    public void setOnMovieSelectedListener(OnMovieSelectedListener o) {
        listener = o;
    }

    public interface OnMovieSelectedListener {
        void onMovieSelected(MovieHomeData.MovieHomeBean2 movie);
    }

    @Override
    protected void convertTitle(TextView titleView, MovieListResponse2.DataBeanX.DataBean item) {

    }

    @Override
    public void bindItem(View itemView, MovieListResponse2.DataBeanX.DataBean movie) {
        ImageView ivImage = (ImageView) itemView.findViewById(R.id.dmOj);
        ImageView imageView2 = (ImageView) itemView.findViewById(R.id.dHAd);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.dNWA);
        TextView tv6plus = (TextView) itemView.findViewById(R.id.ddwE);

        tvTitle.setText(movie.getNew_conf_name());

        ImageLoader.loadImage(activity, ivImage, movie.getImg(), false);
        // Read once at bind time and captured by the click listener, so the dispatch uses the type
        // the entry had when it was bound.
        final int type = movie.getNew_conf_type();

        // The second image is hidden for every item. The subtitle view is shown only when the
        // entry's second name is non-empty, so a null or empty name collapses it with GONE.
        imageView2.setVisibility(View.GONE);
        tv6plus.setText(movie.getNew_conf_name_2());

        if (TextUtils.isEmpty(movie.getNew_conf_name_2())) {
            tv6plus.setVisibility(View.GONE);

        } else {
            tv6plus.setVisibility(View.VISIBLE);
        }



        ivImage.setOnClickListener(view -> {
            // Taps that ClickGuard judges too close together are dropped before anything is
            // reported or opened.
            if (ClickGuard.isFastClick()) {
                return;
            }

            // Only the two TV-series branches use this value: variant 0 gives 3, and any other
            // variant gives 4.
            int reportType = 0;
            if (variant == 0) {
                reportType = 3;
            } else {
                reportType = 4;
            }
            // The event is sent for every accepted tap, before the type switch, so a type with no
            // branch below is still reported but opens nothing.
            EventReporter.reportEvent(refererId,"4", movie.getNew_conf_value(),movie.getNew_conf_name(), "", pageSource, movie.getNew_conf_value(),channelId);

            // Type 3 opens the comments screen, 4 the app market and 5 a movie. Types 6 and 7 open
            // a TV series and differ only in the 1 or 2 passed after the source code 9. Types 8, 9
            // and 12 open a search for movies, TV or the Z_MOVIE kind. Type 10 fires a generic
            // VIEW intent.
            if (type == 3) {
                ResponseCommentsActivity.startActivity(activity, movie.getNew_conf_value(),  "", 1,"7");
            } else if (type == 4) {
                AppInfoUtils.openAppMarket(activity);
            } else if (type == 5){
                NavigationHelper.openMovie(activity, movie.getNew_conf_value(),  movie.getNew_conf_name(), 1,  9, "", "", false);
            }else if (type == 6){
                NavigationHelper.openTvSeries(activity, movie.getNew_conf_value(),
                        movie.getT_sid(), movie.getT_eid(), 9, 1,
                        movie.getNew_conf_name(), reportType, "", "", false);
            }else if (type == 7){
                NavigationHelper.openTvSeries(activity, movie.getNew_conf_value(), movie.getT_sid(), movie.getT_eid(), 9, 2,  movie.getNew_conf_name(), reportType, "", "", false);
            }else if(type==8){
                SearchMovieActivity.startMyActivity(activity,movie.getNew_conf_value(),movie.getNew_conf_name(),SearchMovieActivity.VIDEO_MOVIE,sectionTitle,"3",refererId);
            }else if(type==9){
                SearchMovieActivity.startMyActivity(activity,movie.getNew_conf_value(),movie.getNew_conf_name(),SearchMovieActivity.VIDEO_TV,sectionTitle,"3",refererId);
            }else if(type==12){
                SearchMovieActivity.startMyActivity(activity,movie.getNew_conf_value(),movie.getNew_conf_name(),SearchMovieActivity.Z_MOVIE,sectionTitle,"3",refererId);
            } else if(type==10){
                // For type 10 the entry value is parsed as a URI and handed to whichever activity
                // accepts ACTION_VIEW for it.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(movie.getNew_conf_value()));
                activity.startActivity(intent);
            }
        });
    }
}
