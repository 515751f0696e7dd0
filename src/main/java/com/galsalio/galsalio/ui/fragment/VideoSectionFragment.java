/*
 * Shows one tab of sectioned video content in a two-column staggered grid with pull-to-refresh and
 * load-more. It drives inline playback through an ExoPlayer it hands to the adapter. Each load
 * goes loadData, then the stored script, then PageRequestCallback, then PageResponseCallback,
 * which calls back into finishRefresh, finishLoadMore and dealWithData. dealWithData flattens the
 * server sections into SectionItem rows. The page field is shared by these steps: refresh and
 * retry reset it to 1, and load-more increments it before the request. Once data has been shown,
 * the player is released on pause, stop, hide and destroy, and rebuilt on resume or when the tab
 * becomes visible.
 */
package com.galsalio.galsalio.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.data.bean.SectionItem;
import com.galsalio.galsalio.data.bean.cefls;
import com.galsalio.galsalio.data.bean.MovieListResponse;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.data.event.PlayCardRemoveEvent;
import com.galsalio.galsalio.data.event.AdRemoveEvent;
import com.galsalio.galsalio.mvc.fragment.BaseFragment;
import com.galsalio.galsalio.ui.adapter.RadioAdapter;
import com.galsalio.galsalio.ui.widget.CustomRecyclerView;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.MovieListUtil;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.FileUtils;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.util.AppInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class VideoSectionFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, RadioAdapter.OnMoreClickListener {

    @BindView(R.id.delV)
    View ly_progress;
    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unBind;
    @BindView(R.id.disU)
    CustomRecyclerView recyclerView;
    /**
     * Rows the adapter shows. initview creates it, PageResponseCallback clears it for page 1,
     * dealWithData appends to it, and the RxBus handlers remove from it.
     */
    List<SectionItem> dataList;
    /**
     * RxBus subscription made by toSubscribeEvents and cancelled in onDestroyView.
     */
    Subscription subscribe;
    @BindView(R.id.dEZh)
    Button btnRetry;
    /**
     * Taken from the arguments. When true, data loads in onActivityCreated instead of waiting for
     * lazyLoad. loadData sets it back to false.
     */
    private boolean forceLoad;
    private ExoPlayer mExoPlayer;
    /**
     * 1-based page of the tab list. A reply for page 1 rebuilds dataList, and any higher page
     * appends to it.
     */
    int page = 1;
    int pagesize = 30;
    String tabName;
    String tabUrl;
    /**
     * Set by loadData, so lazyLoad triggers only the first fetch.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated. lazyLoad does nothing before the views and adapter exist.
     */
    private boolean viewCreated = false;
    @BindView(R.id.djsa)
    RelativeLayout rootView;
    private String mBgColor;
    private RadioAdapter radioAdapter;
    ArrayList<cefls.Params> mParams;
    /**
     * True until a title row has been made since the last page-1 parse. That first title gets type
     * -3 and later ones get 3. It is not reset for pages after 1, so a later page gets a -3 title
     * only if page 1 produced none.
     */
    private boolean firstTitle = true;
    /**
     * True until setDataNotify first runs. While it holds, pause, stop and hiding leave the player
     * alive.
     */
    private boolean isFirstShow = true;

    /**
     * Turns one parsed page into rows, appends them to dataList, then redraws the adapter. On page
     * 1 a non-empty shortcut list becomes a type 11 row. A section whose secname equals the
     * StringDecoder result becomes a type 4 banner row. That row is inserted at index 0, so on any
     * page it lands at the very top, ahead of the shortcut row. Each other section, unless dropped
     * by the stored preference, can give a title row plus a type 0 content row, and may be
     * followed by a type 2 row.
     */
    final void dealWithData(MovieListResponse2 response) {
        if (this.page == 1) {
            this.firstTitle = true;
            if (response.getShortcut() != null && response.getShortcut().size() > 0) {
                SectionItem item = new SectionItem();
                item.type = 11;
                item.smallTagsData = response.getShortcut();
                this.dataList.add(item);
            }
        }
        for (int i = 0; i < response.getData().size(); i++) {
            SectionItem item;
            MovieListResponse2.DataBeanX beanX = response.getData().get(i);
            // Banner sections do not reach the type 2 placement below, because that code sits in
            // the else branch.
            if (TextUtils.equals(beanX.getSecname(), StringDecoder.decode(new byte[0], new byte[0]))) {
                item = new SectionItem();
                item.type = 4;
                item.videoType = beanX.getInfo_type();
                item.data_type = beanX.getData_type();
                item.secname = beanX.getSecname();
                item.secdisplayname = beanX.getName();
                item.bannerData = beanX.getData();
                this.dataList.add(0, item);
            } else if (!SpUtils2.getBoolean(this.mActivity, StringConstants.text087, false) || !TextUtils.equals(beanX.getData_type(), "4")) {
                // Only data_types "1" through "11" produce rows here. Any other value, including
                // null, adds nothing but still reaches the type 2 check below.
                if (TextUtils.equals("1", beanX.getData_type()) || TextUtils.equals("2", beanX.getData_type()) || TextUtils.equals("3", beanX.getData_type()) || TextUtils.equals("4", beanX.getData_type()) || TextUtils.equals("5", beanX.getData_type()) || TextUtils.equals("6", beanX.getData_type()) || TextUtils.equals("7", beanX.getData_type()) || TextUtils.equals("8", beanX.getData_type()) || TextUtils.equals("9", beanX.getData_type()) || TextUtils.equals("10", beanX.getData_type()) || TextUtils.equals("11", beanX.getData_type())) {
                    // Types "7", "9", "10" and "11" get no title row. The rest get one just before
                    // their content row.
                    if (!(TextUtils.equals("7", beanX.getData_type()) || TextUtils.equals("9", beanX.getData_type()) || TextUtils.equals("10", beanX.getData_type()) || TextUtils.equals("11", beanX.getData_type()))) {
                        item = new SectionItem();
                        // Example: a page-1 reply with sections of data_type "1", "2" and "3"
                        // yields titles of type -3, 3 and 3.
                        if (this.firstTitle) {
                            this.firstTitle = false;
                            item.type = -3;
                        } else {
                            item.type = 3;
                        }
                        item.mlist_id = beanX.getPlaylist_key();
                        item.videoType = beanX.getInfo_type();
                        item.data_type = beanX.getData_type();
                        item.secdisplayname = beanX.getName();
                        item.secname = beanX.getSecname();
                        item.open_mode = beanX.getOpen_mode();
                        // moreTitle is set only when seeall is "1". Otherwise it keeps the
                        // SectionItem default.
                        if (TextUtils.equals("1", beanX.getSeeall())) {
                            item.moreTitle = beanX.getSeeall_value();
                        }
                        this.dataList.add(item);
                    }
                    item = new SectionItem();
                    item.type = 0;
                    item.total = beanX.getTotal();
                    item.cover = beanX.getCover();
                    item.link1 = beanX.getLink1();
                    item.link2 = beanX.getLink2();
                    item.subtitle = beanX.getSubtitle();
                    item.open_mode = beanX.getOpen_mode();
                    item.mlist_id = beanX.getPlaylist_key();
                    item.secdisplayname = beanX.getName();
                    item.secname = beanX.getSecname();
                    item.videoType = beanX.getInfo_type();
                    if (TextUtils.equals("1", beanX.getSeeall())) {
                        item.moreTitle = beanX.getSeeall_value();
                    }
                    item.display_type = beanX.getDisplay_type();
                    item.data_type = beanX.getData_type();
                    // Content source precedence: with no data, use the charts list if it is
                    // non-empty. Otherwise use the first data entry's tvshow_info, and failing
                    // that its movies_20. filter_no records how many items were taken, and onClick
                    // later passes it to the more requests.
                    if (beanX.getData() == null || beanX.getData().size() <= 0) {
                        if (beanX.getData_charts() != null && beanX.getData_charts().size() > 0) {
                            item.featureChartsData = beanX.getData_charts();
                        }
                    } else if (beanX.getData().get(0).getTvshow_info() != null && beanX.getData().get(0).getTvshow_info().size() > 0) {
                        item.featureData = beanX.getData().get(0).getTvshow_info();
                        item.filter_no = item.featureData.size();
                    } else if (beanX.getData().get(0).getMovies_20() != null && beanX.getData().get(0).getMovies_20().size() > 0) {
                        item.featureData = beanX.getData().get(0).getMovies_20();
                        item.filter_no = item.featureData.size();
                    }
                    // For data_types "5", "9" and "11", the whole data list becomes bannerData.
                    // Its size overrides any filter_no set just above.
                    if (TextUtils.equals(beanX.getData_type(), "5") || TextUtils.equals(beanX.getData_type(), "9") || TextUtils.equals(beanX.getData_type(), "11")) {
                        item.bannerData = beanX.getData();
                        if (item.bannerData != null) {
                            item.filter_no = item.bannerData.size();
                        }
                    }
                    item.moreflag = beanX.getMoreflag();
                    this.dataList.add(item);
                }
                // on the first page, a type 2 entry goes after the second section, or after the only one
                if (this.page == 1) {
                    // Placement goes by index in the response, not by rows emitted. With 5
                    // sections the row follows index 1, and with 1 section it follows index 0. A
                    // section with an unknown data_type at that index still gets the row after it;
                    // a banner or dropped type "4" section there does not.
                    if (response.getData().size() >= 2 && i == 1) {
                        item = new SectionItem();
                        item.type = 2;
                        this.dataList.add(item);
                    } else if (response.getData().size() < 2 && response.getData().size() - 1 == i) {
                        item = new SectionItem();
                        item.type = 2;
                        this.dataList.add(item);
                    }
                }
            }
        }
        // Runs even when nothing was appended, so the adapter is always given the current list.
        setDataNotify();
    }

    /**
     * False also marks the list as exhausted, so the footer stops offering load-more. The null
     * check skips everything when the layout field is not bound.
     */
    final void finishLoadMore(boolean hasMoreData) {
        if (this.smartRefreshLayout != null) {
            this.smartRefreshLayout.finishLoadMore();
            if (!hasMoreData) {
                this.smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    final void finishRefresh() {
        if (this.smartRefreshLayout != null) {
            this.smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Builds a new player on every call, with decoder fallback and adaptive track selection.
     * Callers call it only while mExoPlayer is null, so two live players are not kept in the
     * field.
     */
    private ExoPlayer getExoPlayer() {
        return new SimpleExoPlayer.Builder(this.mActivity, new DefaultRenderersFactory(this.mActivity.getApplicationContext()).setEnableDecoderFallback(true)).setTrackSelector(new DefaultTrackSelector(this.mActivity, new AdaptiveTrackSelection.Factory())).build();
    }

    /**
     * Needs the ButterKnife fields and the parsed arguments, since it reads rootView, mBgColor and
     * tabName. That is why onActivityCreated calls it after both are set.
     */
    private void initview() {
        toSubscribeEvents();
        if (!TextUtils.isEmpty(this.mBgColor)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // mBgColor must be a valid color string.
            this.rootView.setBackgroundColor(Color.parseColor(this.mBgColor));
        }
        // A new list on every call, so any earlier rows are discarded.
        this.dataList = new ArrayList();
        this.smartRefreshLayout.setOnRefreshListener(this);
        this.smartRefreshLayout.setOnLoadMoreListener(this);
        this.recyclerView.setFocusableInTouchMode(false);
        this.recyclerView.setFocusable(false);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen rows attached, and the pool holds at most 5 recycled views of
        // view type 101.
        this.recyclerView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(101, 5);
        this.recyclerView.setRecycledViewPool(recycledViewPool);
        // Two spans, orientation 1 being vertical.
        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        this.mExoPlayer = getExoPlayer();
        // Passes -1 as the background color when no mBgColor is given.
        this.radioAdapter = new RadioAdapter(this.mActivity, 0, this.tabName, TextUtils.isEmpty(this.mBgColor) ? -1 : Color.parseColor(this.mBgColor), 5);
        this.radioAdapter.setOnMoreClick(this);
        this.radioAdapter.setExoPlayer(this.mExoPlayer);
        this.recyclerView.setAdapter(this.radioAdapter);
    }

    /**
     * Starts one request for the current page. It runs the script named in a stored preference,
     * and PageRequestCallback continues with the key the script returns. markFirstLoad becomes the
     * report flag, so initial loads and retries are reported but refresh and load-more are not.
     */
    private void loadData(boolean markFirstLoad) {
        this.load = true;
        this.forceLoad = false;
        this.ly_progress.setVisibility(View.VISIBLE);
        this.btnRetry.setVisibility(View.GONE);
        long startTime = System.currentTimeMillis();
        // The timestamp is in seconds and feeds both the script input and the request. startTime,
        // in milliseconds, feeds the reported cost. Example: an Android id "abc" and timestamp
        // 1000 give the script input "abc1000".
        long timestamp = System.currentTimeMillis() / 1000;
        Object[] params = {AppInfoUtils.getAndroidId(App.getInstance()) + timestamp};
        String scriptName = (String) SpUtils.get(this.mActivity, StringConstants.text123, "");
        FileUtils.runScript(UiHelper.getAppContext(), scriptName, params, new PageRequestCallback(this, timestamp, startTime, markFirstLoad));
    }

    /**
     * Packs the arguments into a Bundle. onActivityCreated reads them back through the same
     * StringDecoder calls, so each put and its matching get must use the same bytes.
     */
    public static VideoSectionFragment newInstance(String tabUrl, boolean forceLoad, String tabName, ArrayList<cefls.Params> mParams, String mBgColor) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[0], new byte[0]), forceLoad);
        args.putString(StringDecoder.decode(new byte[0], new byte[0]), tabName);
        args.putString(StringDecoder.decode(new byte[0], new byte[0]), tabUrl);
        args.putString(StringDecoder.decode(new byte[0], new byte[0]), mBgColor);
        args.putSerializable(StringDecoder.decode(new byte[0], new byte[0]), mParams);
        VideoSectionFragment targetFragment = new VideoSectionFragment();
        targetFragment.setArguments(args);
        return targetFragment;
    }

    /**
     * Stops the player and detaches it from the adapter before releasing it. It then clears the
     * field so onResume or becoming visible builds a new one. Repeat calls do nothing once the
     * field is null.
     */
    private void releasePlayer() {
        if (this.mExoPlayer != null) {
            this.mExoPlayer.stop(true);
            this.radioAdapter.removePlayer();
            this.mExoPlayer.release();
            this.mExoPlayer = null;
        }
    }

    /**
     * Hands the list to the adapter, scrolls by one pixel, then redraws every row.
     */
    private void setDataNotify() {
        this.radioAdapter.setDatas(this.dataList);
        this.recyclerView.scrollBy(0, 1);
        this.radioAdapter.notifyDataSetChanged();
        // From here on, pause, stop and hiding release the player.
        this.isFirstShow = false;
    }

    @Override
    protected void lazyLoad() {
        if (this.viewCreated && !this.load) {
            loadData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Registers with EventBus only if not already registered. It reads the arguments, builds
        // the views and adapter, and loads right away only if forceLoad was passed. Otherwise
        // lazyLoad makes the first load.
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.viewCreated = true;
        if (getArguments() != null) {
            // Without arguments these fields keep their defaults: null tab data and no forced
            // load.
            this.forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[0], new byte[0]));
            this.tabName = getArguments().getString(StringDecoder.decode(new byte[0], new byte[0]));
            this.tabUrl = getArguments().getString(StringDecoder.decode(new byte[0], new byte[0]));
            this.mBgColor = getArguments().getString(StringDecoder.decode(new byte[0], new byte[0]));
            this.mParams = (ArrayList) getArguments().getSerializable(StringDecoder.decode(new byte[0], new byte[0]));
        }
        initview();
        if (this.forceLoad) {
            loadData(true);
        }
    }

    @Override
    public void onClick(final SectionItem item, final int position) {
        ResponseCallback showmoreCallback;
        if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[0], new byte[0]))) {
            showmoreCallback = new ResponseCallback() {
                @Override
                public void onFailed(int i, String str) {
                    if (VideoSectionFragment.this.radioAdapter != null) {
                        VideoSectionFragment.this.radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onSuccess(int i, String str) {
                    MovieListResponse movieListResponse = JsonUtils.fromJson(str, MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        // item.page advances before the empty check, so an empty reply still
                        // counts as a fetched page.
                        item.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> stars_info = movieListResponse.getData().getStars_info();
                        if (stars_info.size() == 0) {
                            item.moreflag = "0";
                            VideoSectionFragment.this.radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        // This branch stores its items in bannerData, converted from Movies20Bean.
                        // The other branches append to featureData.
                        item.bannerData.addAll(MovieListUtil.toDataBeans(stars_info));
                        // Stops only on an exact match. Example: total 18, with 9 loaded and 9
                        // more arriving, makes 18 and sets moreflag to "0".
                        if (movieListResponse.getData().getTotal() == item.bannerData.size()) {
                            item.moreflag = "0";
                        }
                        VideoSectionFragment.this.radioAdapter.notifyItemChanged(position);
                    }
                }
            };
            HttpApi.fetchRankingPage(item.page, 9, item.mlist_id, item.filter_no, showmoreCallback);
        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[0], new byte[0])) && TextUtils.equals(item.mlist_id, "1")) {
            showmoreCallback = new ResponseCallback() {
                @Override
                public void onFailed(int i, String str) {
                    if (VideoSectionFragment.this.radioAdapter != null) {
                        VideoSectionFragment.this.radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onSuccess(int i, String str) {
                    MovieListResponse movieListResponse = JsonUtils.fromJson(str, MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        item.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies_info = movieListResponse.getData().getMovies_info();
                        if (movies_info.size() == 0) {
                            item.moreflag = "0";
                            VideoSectionFragment.this.radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(movies_info);
                        if (movieListResponse.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        VideoSectionFragment.this.radioAdapter.notifyItemChanged(position);
                    }
                }
            };
            HttpApi.fetchRelated(item.page, 9, item.mlist_id, item.filter_no, showmoreCallback);
        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[0], new byte[0]))) {
            showmoreCallback = new ResponseCallback() {
                @Override
                public void onFailed(int i, String str) {
                    if (VideoSectionFragment.this.radioAdapter != null) {
                        VideoSectionFragment.this.radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onSuccess(int i, String str) {
                    MovieListResponse movieListResponse = JsonUtils.fromJson(str, MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        item.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies_info = movieListResponse.getData().getMovies_info();
                        if (movies_info.size() == 0) {
                            item.moreflag = "0";
                            VideoSectionFragment.this.radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(movies_info);
                        if (movieListResponse.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        VideoSectionFragment.this.radioAdapter.notifyItemChanged(position);
                    }
                }
            };
            HttpApi.fetchRanking(item.page, 9, item.mlist_id, item.filter_no, showmoreCallback);
        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[0], new byte[0]))) {
            showmoreCallback = new ResponseCallback() {
                @Override
                public void onFailed(int i, String str) {
                    if (VideoSectionFragment.this.radioAdapter != null) {
                        VideoSectionFragment.this.radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onSuccess(int i, String str) {
                    MovieListResponse movieListResponse = JsonUtils.fromJson(str, MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        item.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies_info = movieListResponse.getData().getMovies_info();
                        if (movies_info.size() == 0) {
                            item.moreflag = "0";
                            VideoSectionFragment.this.radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(movies_info);
                        if (movieListResponse.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        VideoSectionFragment.this.radioAdapter.notifyItemChanged(position);
                    }
                }
            };
            // This request asks for 4 items per page where the others ask for 9.
            HttpApi.fetchHistory(item.page, 4, item.mlist_id, item.filter_no, showmoreCallback);
        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[0], new byte[0]))) {
            showmoreCallback = new ResponseCallback() {
                @Override
                public void onFailed(int i, String str) {
                    if (VideoSectionFragment.this.radioAdapter != null) {
                        VideoSectionFragment.this.radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onSuccess(int i, String str) {
                    MovieListResponse movieListResponse = JsonUtils.fromJson(str, MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        item.page++;
                        // This branch reads tvshow_info rather than movies_info.
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> tvshow_info = movieListResponse.getData().getTvshow_info();
                        if (tvshow_info.size() == 0) {
                            item.moreflag = "0";
                            VideoSectionFragment.this.radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(tvshow_info);
                        if (movieListResponse.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        VideoSectionFragment.this.radioAdapter.notifyItemChanged(position);
                    }
                }
            };
            HttpApi.fetchMessages(item.page, 9, item.mlist_id, item.filter_no, showmoreCallback);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t25concern_forward, container, false);
        this.unBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (subscribe != null) subscribe.unsubscribe();
    }

    @Subscribe
    public void onEvent(String str) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(str, StringConstants.text093)) {
            if (this.recyclerView != null) {
                this.recyclerView.scrollToPosition(0);
                this.smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.page++;
        loadData(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!this.isFirstShow) {
            releasePlayer();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.page = 1;
        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && this.radioAdapter != null) {
            if (this.mExoPlayer == null) {
                this.mExoPlayer = getExoPlayer();
            }
            this.radioAdapter.setExoPlayer(this.mExoPlayer);
            this.radioAdapter.goPlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same rule as onPause: before the first data, stopping keeps the player.
        if (!this.isFirstShow) {
            releasePlayer();
        }
    }

    /**
     * Bound by a numeric view id. It restarts from page 1 and passes true, so the outcome is
     * reported.
     */
    @OnClick({2131362237})
    public void retryClick() {
        this.page = 1;
        loadData(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!(this.isFirstShow || this.radioAdapter == null)) {
                if (this.mExoPlayer == null) {
                    this.mExoPlayer = getExoPlayer();
                }
                this.radioAdapter.setExoPlayer(this.mExoPlayer);
                this.radioAdapter.goPlayer();
            }
            if (this.radioAdapter != null) {
                if (this.radioAdapter.adView != null) {
                    this.radioAdapter.startADRefresh();
                }
            }
        } else {
            if (!this.isFirstShow) {
                releasePlayer();
            }
            if (this.radioAdapter != null) {
                this.radioAdapter.destroyAd();
            }
        }
    }

    public void toSubscribeEvents() {
        // Receives RxBus events on the main thread and acts only while this tab is visible. A
        // PlayCardRemoveEvent removes rows, a matching string redraws the adapter, and an
        // AdRemoveEvent for location 5 removes one row.
        subscribe = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o != null && VideoSectionFragment.this.getUserVisibleHint()) {
                    if (o instanceof PlayCardRemoveEvent) {
                        PlayCardRemoveEvent playCardRemoveEvent = (PlayCardRemoveEvent) o;
                        if (VideoSectionFragment.this.dataList != null && VideoSectionFragment.this.dataList.size() > playCardRemoveEvent.position) {
                            // removes the entry at the position and the one that follows it
                            VideoSectionFragment.this.dataList.remove(playCardRemoveEvent.position);
                            VideoSectionFragment.this.dataList.remove(playCardRemoveEvent.position);
                        }
                    } else if (TextUtils.equals(o.toString(), StringDecoder.decode(new byte[0], new byte[0]))) {
                        if (VideoSectionFragment.this.radioAdapter != null) {
                            VideoSectionFragment.this.radioAdapter.notifyDataSetChanged();
                        }
                    } else if (o instanceof AdRemoveEvent) {
                        AdRemoveEvent adRemoveEvent = (AdRemoveEvent) o;
                        // Only adLocation 5 applies here. 5 is also the last argument passed to
                        // the RadioAdapter in initview.
                        if (adRemoveEvent.adLocation != 5) {
                            return;
                        }
                        if (VideoSectionFragment.this.dataList != null && VideoSectionFragment.this.dataList.size() > adRemoveEvent.position) {
                            VideoSectionFragment.this.dataList.remove(adRemoveEvent.position);
                        }
                    }
                }
            }
        }).subscribe(RxBus.errorHandler());
    }

    @Override
    public void setViewText() {
    }
}
