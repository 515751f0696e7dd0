/*
 * Shows movie entries as poster cards, three across, and turns a tap into an analytics report plus
 * a move to a detail screen. setDatas fills the list, and onBindViewHolder passes each
 * MovieViewHolder to setHolder_SearHolder, which fills the card and installs its click handler.
 * MovieViewHolder sizes its poster once, when it is inflated, from the screen width read in the
 * constructor. Click reporting reads the public static filter fields at tap time, not at bind
 * time, so every instance uses whatever values other code last stored there.
 */
package com.galsalio.galsalio.ui.adapter;

import com.galsalio.galsalio.data.bean.SearchResponse;
import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.ClickGuard;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class MovieListAdapter5 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: setDatas copies entries into it and does not keep the caller's list.
     */
    private List<SearchResponse.SearceAllSearchMovieDetail> datas = new ArrayList<>();
    private MovieItemClickListener lister;
    private Activity context;
    private LayoutInflater inflater;
    private final int screenWidth;

    /**
     * Both come from the constructor and steer click handling. An empty listID selects the
     * filter-based reports, and a tabName of "1" selects the tab-"1" report and the 25 source code
     * for navigation.
     */
    private String tabName,listID;
    /**
     * These are static, so all adapters of this class share one value each; this class only reads
     * them, inside the click handler.
     */
    public static String TYPE,ORDERBY,GENRES,RELEASE,COUNTRY,G2;

    /**
     * The screen width is read once here, so every holder created later uses that same width.
     */
    public MovieListAdapter5(Activity context, String tabName, String listID) {
        this.context = context;
        this.tabName = tabName;
        this.listID = listID;
        this.screenWidth = ScreenUtils2.getScreenWidth(context);
    }

     private void setHolder_SearHolder(final MovieViewHolder viewSearHolder, int position) {
        final SearchResponse.SearceAllSearchMovieDetail bean = datas.get(position);
        viewSearHolder.rateText.setText(bean.rate);
        // Pads a one-character rating with ".0", so "8" becomes "8.0"; a value such as "7.5" is
        // shown as given.
        if (!TextUtils.isEmpty(bean.rate) && bean.rate.length() == 1){
            viewSearHolder.rateText.setText(bean.rate + ".0");
        }
        viewSearHolder.titleText.setText(bean.title);
        ImageLoader.loadImage(UiHelper.getAppContext(), viewSearHolder.coverImage, bean.cover, R.drawable.y12ignored_header);
        // The badge is shown only when the quality field equals the decoded constant; any other
        // value, including null, hides it.
        if (TextUtils.equals(bean.quality, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            viewSearHolder.qualityBadge.setVisibility(View.VISIBLE);
        } else {
            viewSearHolder.qualityBadge.setVisibility(View.GONE);
        }
        // Both branches set colour, text and typeface, because a recycled holder keeps whatever
        // the previous item left. The new-flag branch adds bold text and a prefix taken from
        // string 444.
        if (TextUtils.isEmpty(bean.new_flag)) {
            viewSearHolder.episodeText.setTextColor(context.getResources().getColor(R.color.aDn));
            viewSearHolder.episodeText.setText(bean.ss_eps);
            viewSearHolder.episodeText.setTypeface(Typeface.DEFAULT);
        } else {

            viewSearHolder.episodeText.setTextColor(context.getResources().getColor(R.color.aiS));
            viewSearHolder.episodeText.setText(StringDecoder.getInstance().getString(444) + "" + bean.ss_eps);
            viewSearHolder.episodeText.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // A data_type of 1 replaces the episode text with the publish date and forces the line
        // visible. Any other type hides the line when ss_eps is empty.
        if (bean.data_type == 1){
            viewSearHolder.episodeText.setVisibility(View.VISIBLE);
            viewSearHolder.episodeText.setText(bean.pub_date);
        }else if (TextUtils.isEmpty(bean.ss_eps)) {
            viewSearHolder.episodeText.setVisibility(View.GONE);
        }else {
            viewSearHolder.episodeText.setVisibility(View.VISIBLE);
        }

        viewSearHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped before the listener, the reports or navigation
                // run.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (lister != null) {
                    lister.onItemClick(bean);
                }
                // The two branches differ in the "1"/"2" value sent to the reports and in whether
                // the movie or the video detail screen opens. With an empty listID, a report is
                // sent only when ORDERBY is set; with a listID, the list report is always sent.
                // Navigation happens in every case.
                if (TextUtils.equals(bean.m_type_2, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.isEmpty(listID)) {
                        if (!TextUtils.isEmpty(ORDERBY)) {
                            if (TextUtils.equals(tabName, "1")) {
                                EventReporter.reportTenText("3","1", bean.id,bean.title,"",TYPE,ORDERBY,GENRES,RELEASE,COUNTRY);
                            }else {
                                EventReporter.reportTabItemClick(tabName, "6", bean.id,bean.title,  "1", "", "", "", ORDERBY,GENRES,RELEASE,COUNTRY,TYPE);
                            }
                        }
                    } else {
                        EventReporter.reportTextMixC("8", listID, 1, bean.id, bean.title, "1", ORDERBY,GENRES,RELEASE,COUNTRY, "", "3", tabName);
                    }
                    // The source code is 25 when tabName is "1" and 1 otherwise.
                    NavigationHelper.startMovieDetail(context,bean.id,  bean.title, 1, TextUtils.equals(tabName,"1") ? 25 : 1, "", "", false);
                } else if (TextUtils.equals(bean.m_type_2, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.isEmpty(listID)) {
                        if (!TextUtils.isEmpty(ORDERBY)) {
                            if (TextUtils.equals(tabName, "1")) {
                                EventReporter.reportTenText("3","2", bean.id,bean.title,"",TYPE,ORDERBY,GENRES,RELEASE,COUNTRY);
                            }else {
                                EventReporter.reportTabItemClick(tabName, "6", bean.id,bean.title, "2", "", "", "", ORDERBY,GENRES,RELEASE,COUNTRY,TYPE);
                            }
                        }
                    } else {
                        EventReporter.reportTextMixC("8", listID, 1, bean.id, bean.title, "2", ORDERBY,GENRES,RELEASE,COUNTRY, "", "4", tabName);
                    }
                    NavigationHelper.startVideoDetail(context, bean.id, "", "", TextUtils.equals(tabName,"1") ? 25 : 1, 2, bean.title, 3, "", "", false);
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every row uses the default view type, so one layout and one holder class serve all
        // positions.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MovieViewHolder) {
            setHolder_SearHolder((MovieViewHolder) holder, position);
            return;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.r23insertion_tooltip, parent, false);
        return new MovieViewHolder(view);
    }

    /**
     * A null list is ignored and the current rows stay. Nothing is notified here, so the caller
     * must refresh the adapter afterwards.
     */
    public void setDatas(List<SearchResponse.SearceAllSearchMovieDetail> searchdata) {
        if (searchdata == null) return;
        datas.clear();
        datas.addAll(searchdata);
    }

    public void setItemClickLister(MovieItemClickListener lister) {
        this.lister = lister;
    }

    private class MovieViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView rateText,episodeText,titleText,qualityBadge;
        RelativeLayout posterLayout;
        LinearLayout infoLayout,bottomLayout;
        public MovieViewHolder(View itemView) {
            super(itemView);
            posterLayout = (RelativeLayout) itemView.findViewById(R.id.dlRl);
            coverImage = (ImageView) itemView.findViewById(R.id.doJO);
            rateText = (TextView) itemView.findViewById(R.id.dcXZ);
            episodeText = (TextView) itemView.findViewById(R.id.dnlR);
            titleText = (TextView) itemView.findViewById(R.id.dgJW);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.dFUI);
            qualityBadge = (TextView) itemView.findViewById(R.id.dfVO);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.dHcF);
            int itemWidth;
            // Three cards share the width left after 112 pixels of spacing. For example, a
            // 1080-pixel screen gives (1080 - 112) / 3 = 322.
            itemWidth = (screenWidth - 112) / 3;
            setSize(itemWidth);

        }

        /**
         * Keeps the poster at a 104:138 width-to-height ratio using integer maths, so 322 wide
         * gives 322 * 138 / 104 = 427 high. The info block takes the same width and wraps its
         * height.
         */
        private void setSize(int itemWidth) {
            ViewGroup.LayoutParams params = posterLayout.getLayoutParams();
            params.width = itemWidth;
            params.height = itemWidth * 138 / 104;
            posterLayout.setLayoutParams(params);

            ViewGroup.LayoutParams params2 = infoLayout.getLayoutParams();
            params2.width = itemWidth;
            params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoLayout.setLayoutParams(params2);
        }
    }

    /**
     * Notified on each tap that passes the fast-click check, before any reporting or navigation.
     */
    public interface MovieItemClickListener {
        void onItemClick(SearchResponse.SearceAllSearchMovieDetail bean);

    }



}
