/*
 * Shows search results as rows whose layout depends on data_type; a row can open a detail screen
 * or start a download. setDatas fills the list, and onBindViewHolder passes each SearchViewHolder
 * through setHolder_SearHolder to setitem1. setitem1 fills the row, feeds the nested
 * EpisodeListAdapter for series rows and installs three click handlers. The download handler calls
 * goDownload, which checks AdManager, queues the item through MovieRecordManager and announces the
 * result on RxBus. The row handlers read the listener at click time, but each episode adapter
 * receives a copy when its holder is created, so the listener should be set before the first
 * layout.
 */
package com.galsalio.galsalio.ui.adapter;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.data.bean.DownloadItem;
import com.galsalio.galsalio.data.bean.MovieDetailResponse3;
import com.galsalio.galsalio.data.bean.SearchResponse;
import com.galsalio.galsalio.data.event.DownloadAddEvent;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.activity.SearchContainerActivity;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setDatas copies entries into this list rather than keeping the caller's list.
     */
    private List<SearchResponse.SearceAllSearchMovieDetail> datas = new ArrayList<>();
    private SearchItemClickListener lister;
    private Activity context;
    private LayoutInflater inflater;
    private final int screenWidth;

    public SearchResultAdapter4(Activity context) {
        this.context = context;
        this.screenWidth = ScreenUtils2.getScreenWidth(context);
    }

    /**
     * The download goes ahead when any ad is enabled or AdManager reports fewer than 3 remaining.
     * Otherwise SearchContainerActivity is opened with code 11 and nothing is queued. If the gate
     * is open but detail is null, nothing happens.
     */
    private void goDownload(SearchResponse.SearceAllSearchMovieDetail detail) {
        boolean hasAd = false;
        if (AdManager.getInstance().isAnyAdEnabled()) {
            hasAd = true;
        }
        if (AdManager.getInstance().getRemainingCountC() < 3 || hasAd) {
            if (detail != null) {
                DownloadItem downloadItem = new DownloadItem();
                downloadItem.setMovie_id(detail.id);
                downloadItem.videofrom = 0;
                downloadItem.setVideoType(StringDecoder.decode(new byte[]{}, new byte[]{}));

                downloadItem.downPosterUrl = detail.cover;
                String movieTitle = detail.title;
                // Colons become spaces in the file name only: "Show: Part 2" gives "Show  Part 2"
                // with two spaces, while the title keeps the colon.
                if (movieTitle.contains(":")){
                    downloadItem.setFileName(movieTitle.replace(":", " "));

                }else {
                    downloadItem.setFileName(movieTitle);
                }
                downloadItem.setTitle(detail.title);
                // The event carries whether the queue accepted the item, so subscribers hear about
                // a refusal as well as a success.
                boolean isAdd = MovieRecordManager.getInstance().addToDownloadQueue(downloadItem, context);
                if (isAdd){
                    RxBus.getDefault().post(new DownloadAddEvent(true));
                }else {
                    RxBus.getDefault().post(new DownloadAddEvent(false));
                }
            }
        } else {
            SearchContainerActivity.startActivity(context, 11);
        }
    }


    private void setHolder_SearHolder(final SearchViewHolder viewSearHolder, int position) {
        setitem1(viewSearHolder, datas.get(position), position);
    }

    /**
     * Each bind first resets shared views: date line visible, stars hidden, default colour and
     * typeface, quality text. This is needed because the holder may still hold another row's
     * state. Each data_type branch then sets its own visibility for the download button, play area
     * and episode grid.
     */
    private void setitem1(final SearchViewHolder holder, final SearchResponse.SearceAllSearchMovieDetail detail, final int position) {
        holder.dateText.setVisibility(View.VISIBLE);
        holder.starsText.setVisibility(View.INVISIBLE);
        holder.episodeText.setText(detail.rate);
        holder.titleText.setText(detail.title);
        holder.tagsText.setText(detail.tags);
        ImageLoader.loadImage(UiHelper.getAppContext(), holder.coverImage, detail.cover, R.drawable.y12ignored_header);

        holder.dateText.setTextColor(context.getResources().getColor(R.color.aDn));
        holder.dateText.setTypeface(Typeface.DEFAULT);
        holder.qualityText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Quality text is shown only when the quality field equals the decoded constant. The
        // data_type 4 branch below shows it anyway, with string 736 as its text.
        if (TextUtils.equals(detail.quality, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            holder.qualityText.setVisibility(View.VISIBLE);
        } else {
            holder.qualityText.setVisibility(View.GONE);
        }

        // The board line appears only when board is non-empty, and is hidden otherwise so a
        // recycled row does not show a stale value.
        if (!TextUtils.isEmpty(detail.board)){
            holder.boardText.setVisibility(View.VISIBLE);
            holder.boardText.setText(detail.board);
        }else {
            holder.boardText.setVisibility(View.GONE);
        }
        holder.episodeList.setVisibility(View.GONE);
        // Stars are shown after a label from string 611 and a colon. An empty value leaves the
        // line hidden from the reset above.
        if (!TextUtils.isEmpty(detail.stars)) {
            holder.starsText.setVisibility(View.VISIBLE);
            holder.starsText.setText(StringDecoder.getInstance().getString(611)+":"+detail.stars);
        }
        // For data_type 1 the date line is hidden and the info line joins the date, an optional
        // country and the tags. For example, "2020", "US" and "Drama" give "2020 / US Drama";
        // without a country the result is "2020 Drama".
        if (detail.data_type == 1) {
            holder.dateText.setText(detail.pub_date);
            holder.dateText.setVisibility(View.GONE);
            holder.downloadButton.setVisibility(View.VISIBLE);
            String timeAdd="";
            if (!TextUtils.isEmpty(detail.country)){
                timeAdd = detail.pub_date + " / " + detail.country;
            }else {
                timeAdd = detail.pub_date;
            }

            holder.infoText.setText(timeAdd + " " + detail.tags);
            holder.playLayout.setVisibility(View.VISIBLE);
        }else if (detail.data_type == 4){
            holder.downloadButton.setVisibility(View.INVISIBLE);
            holder.dateText.setText(detail.pub_date);
            holder.infoText.setText("");
            holder.playLayout.setVisibility(View.VISIBLE);
            holder.qualityText.setVisibility(View.VISIBLE);
            holder.qualityText.setText(StringDecoder.getInstance().getString(736));
        } else {
            holder.downloadButton.setVisibility(View.INVISIBLE);
            holder.infoText.setText(detail.country + " " + detail.tags);
            holder.episodeList.setVisibility(View.VISIBLE);
            holder.episodeAdapter.setDatas(detail, detail.eps_list, position);
            holder.episodeAdapter.notifyDataSetChanged();
            holder.playLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(detail.new_flag)) {
                holder.dateText.setTextColor(context.getResources().getColor(R.color.aDn));
                holder.dateText.setTypeface(Typeface.DEFAULT);
                holder.dateText.setText(detail.ss_eps);

            } else {
                holder.dateText.setTextColor(context.getResources().getColor(R.color.aiS));
                holder.dateText.setTypeface(Typeface.DEFAULT_BOLD);
                holder.dateText.setText(StringDecoder.getInstance().getString(444) + "" + detail.ss_eps);
            }

        }

        // Taps on the info area are forwarded to clickLayout, so both areas share one path for
        // reporting and navigation.
        holder.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.clickLayout.performClick();
            }
        });

        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The download starts first. The listener is then told with the plain position,
                // after dub is cleared on the shared bean.
                goDownload(detail);
                if (lister != null) {
                    detail.dub = "";
                    lister.itemClick(detail, position);
                }
            }
        });

        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    // A card tap reports position * 9 + 1 rather than the position, so row 2
                    // reports 19. Listeners therefore get different numbers from card taps and
                    // from download taps.
                    int num = (position * 9) + 1;
                    lister.itemClick(detail, num);
                }


               // The target depends on data_type: 1 opens the movie detail and 4 the special
               // detail. Both 3 and any other value open the video detail, with 2 and 3 as the
               // type arguments for 3 and 1 and 2 otherwise.
               if (detail.data_type == 1) {

                    NavigationHelper.startMovieDetail(context, detail.id, detail.title, 1, 4, "", "", false);

                } else if (detail.data_type == 4) {
                   NavigationHelper.startSpecialDetail(context,detail.id, detail.title);
                }  else if (detail.data_type == 3) {
                    NavigationHelper.startVideoDetail(context, detail.id, "", "", 4, 2, detail.title, 3, "", "", false);
                } else {
                    NavigationHelper.startVideoDetail(context, detail.id, "", "", 4, 1, detail.title, 2, "", "", false);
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

        // Only the default view type is used, so every position gets a holder from the same
        // layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SearchViewHolder) {
            setHolder_SearHolder((SearchViewHolder) holder, position);
            return;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = null;

        view = inflater.inflate(R.layout.m19playback_uses, parent, false);
        return new SearchViewHolder(view);


    }

    /**
     * A null list is ignored. No change notification is sent, so callers refresh the adapter
     * themselves.
     */
    public void setDatas(List<SearchResponse.SearceAllSearchMovieDetail> searchdata) {
        if (searchdata == null) return;
        datas.clear();
        datas.addAll(searchdata);

    }

    public void setItemClickLister(SearchItemClickListener lister) {
        this.lister = lister;
    }

    private class SearchViewHolder extends RecyclerView.ViewHolder {
         TextView labelView,infoText,starsText,boardText;
         LinearLayout downloadButton,playLayout;
         IconImageView iconImageTop, iconImageBottom;
         ImageView coverImage;
         RelativeLayout posterLayout,clickLayout;
         LinearLayout infoLayout;
         TextView titleText,tagsText;
         TextView dateText,episodeText,qualityText;
         RecyclerView episodeList;
        EpisodeListAdapter episodeAdapter;

        /**
         * The icons and label text are the same for every row, so they are set once here rather
         * than on each bind.
         */
        public SearchViewHolder(View itemView) {
            super(itemView);
            labelView = (TextView) itemView.findViewById(R.id.dNAK);
            downloadButton = (LinearLayout) itemView.findViewById(R.id.dmkO);
            iconImageTop = (IconImageView) itemView.findViewById(R.id.dhdK);
            iconImageBottom = (IconImageView) itemView.findViewById(R.id.dfka);
            iconImageTop.setMyImageDrawable(174);
            iconImageBottom.setMyImageDrawable(94);
            labelView.setText(StringDecoder.getInstance().getString(137));

            posterLayout = (RelativeLayout) itemView.findViewById(R.id.diRk);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.dkvo);
            coverImage = (ImageView) itemView.findViewById(R.id.dcim);
            dateText = (TextView) itemView.findViewById(R.id.dmoD);
            episodeText = (TextView) itemView.findViewById(R.id.ddgL);
            titleText = (TextView) itemView.findViewById(R.id.doex);
            qualityText = (TextView) itemView.findViewById(R.id.dfVO);

            playLayout = (LinearLayout) itemView.findViewById(R.id.diyg);
            boardText = (TextView) itemView.findViewById(R.id.dIQz);
            tagsText = (TextView) itemView.findViewById(R.id.dCmk);
            infoText = (TextView) itemView.findViewById(R.id.doqj);
            starsText = (TextView) itemView.findViewById(R.id.dMpa);
            clickLayout = (RelativeLayout) itemView.findViewById(R.id.dLzq);
            episodeList = (RecyclerView) itemView.findViewById(R.id.disU);

            // Episodes are laid out six per row in their own grid. Each holder has one episode
            // adapter, which later binds reuse.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
            episodeList.setLayoutManager(gridLayoutManager);
            episodeAdapter = new EpisodeListAdapter(context);
            // The listener is copied when the holder is created. A later setItemClickLister call
            // does not reach the episode adapters of holders that already exist.
            episodeAdapter.setOnItemClick(lister);
            episodeList.setAdapter(episodeAdapter);

        }
        /**
         * Sizes the first layout at a 3:4 width-to-height ratio, so 300 wide gives 400 high. The
         * second layout takes the same width and wraps its height.
         */
        private void setSize(int itemWidth, RelativeLayout layout, LinearLayout layout1) {
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            params.width = itemWidth;
            params.height = itemWidth * 4 / 3;
            layout.setLayoutParams(params);

            ViewGroup.LayoutParams params2 = layout1.getLayoutParams();
            params2.width = itemWidth;
            params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layout1.setLayoutParams(params2);
        }
    }

    /**
     * itemClick receives the raw position from a download tap but position * 9 + 1 from a card
     * tap.
     */
    public interface SearchItemClickListener {
        void itemClick(SearchResponse.SearceAllSearchMovieDetail detail, int num);
        void itemClickMSeeall();
        void itemClickEPSNum(SearchResponse.SearceAllSearchMovieDetail detail, MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3 eps, int num, int seasonIndex, boolean validSeason,List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> epsBeanNew1);

    }

}
