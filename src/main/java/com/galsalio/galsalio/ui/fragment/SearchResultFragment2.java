/*
 * Shows the results of one search in a refreshable list inside a parent tab fragment, and turns
 * taps on those results into analytics events and navigation. onCreate reads the query, word type
 * and page flag from the arguments, onCreateView binds the views and finds the parent
 * SearchTabsFragment, and onActivityCreated builds the list and then starts the first request.
 * loadData asks HttpApi for the current page, and on success getDetailInfo splits the response
 * into typed SearchListItem rows that it appends to dataList, which setDataNotify hands to
 * SearchAdapter. The adapter calls back into the click methods here, which work out tag and type
 * codes and report them through EventReporter. A ToastEvent arriving on RxBus shows a banner that
 * hides itself after five seconds.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads2.BannerAdManager;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.DataHolder;
import com.galsalio.galsalio.data.SearchPoint;
import com.galsalio.galsalio.data.bean.SearchResponse;
import com.galsalio.galsalio.data.bean.MovieDetailResponse3;
import com.galsalio.galsalio.data.bean.SearchListItem;
import com.galsalio.galsalio.data.event.ToastEvent;
import com.galsalio.galsalio.ui.adapter.SearchAdapter;
import com.galsalio.galsalio.ui.adapter.SearchResultAdapter4;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.ui.widget.CustomRecyclerView;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as the refresh and load-more listener for the SmartRefreshLayout and as both click
 * listeners of SearchAdapter, so every user action on the list comes back through this class.
 */
public class SearchResultFragment2 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, SearchResultAdapter4.SearchItemClickListener, SearchAdapter.HotWordListener {
    /**
     * 搜索内容
     */
    private String word;
    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.disU)
    CustomRecyclerView rcyv;
    private SearchAdapter radioAdapter;
    private List<SearchListItem> dataList;
    /**
     * Page requested by loadData; retry and pull-to-refresh reset it to 1, load-more adds 1, and a
     * value of 1 makes a successful response replace dataList instead of appending to it.
     */
    private int page = 1;
    private int pagesize = 30;
    @BindView(R.id.delV)
    View ly_progress;
    @BindView(R.id.dEZh)
    Button btnRetry;
    @BindView(R.id.dAqM)
    View ly_no_data;
    @BindView(R.id.dJqL)
    LinearLayout ll_adcontainer;
    Unbinder unBind;
    @BindView(R.id.dmrO)
    LinearLayout ly_toast;
    @BindView(R.id.dLjH)
    TextView tvToast;
    @BindView(R.id.dFzZ)
    IconImageView iv_s_icon_point_left_p;
    @BindView(R.id.dctm)
    TextView tv_progress;
    /**
     * Parent SearchTabsFragment, or null when the parent is anything else; it is passed to the
     * SearchAdapter constructor, so it must be set in onCreateView before initview runs.
     */
    private SearchTabsFragment baseFragment;
    /**
     * Int extra read from the hosting activity's intent in onCreate, defaulting to 0; it is also
     * used as the target argument when the toast banner is tapped.
     */
    private int mSource;

    /**
     * 搜索结果itemposition 点击用
     */
    private int p_order = 0;
    /**
     * Tag code sent with click reports: 3 for a best match that has a board, 1 for medit, 2 for a
     * board only, and 0 otherwise.
     */
    private int p_if_tags = 0;
    private boolean isShowReport = false;

    /**
     * 是否是最佳匹配，默认 2，内容中有 medit 时为 3
     */
    private int if_bestmatch = 2;
    /**
     * Number of mtt_list entries with a non-empty board, summed over every successful load because
     * nothing resets it; only setIsResume reads it.
     */
    private int charts_no = 0;

    /**
     * Each call posts its own 5000 ms hide, so when two toasts arrive close together, the earliest
     * pending timer decides when the banner disappears; the null check covers a timer that fires
     * after the views were unbound.
     */
    private void toastTimer() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (ly_toast != null && ly_toast.getVisibility() == View.VISIBLE) {
                    ly_toast.setVisibility(View.GONE);
                }
            }
        }, 5000);


    }

    @OnClick(R.id.dEZh)
    public void retryClick() {
        // Going back to page 1 makes the next successful response clear dataList before new rows
        // are added.
        page = 1;
        loadData();
    }

    /**
     * 搜索词类型
     */
    private int search_type;
    /**
     * 非 0 时先展示相关词，再展示搜索结果
     */
    private int search_from_pageNum;

    public static SearchResultFragment2 newInstance(String source, String word, int search_type, int search_from_pageNum) {
        SearchResultFragment2 fragment = new SearchResultFragment2();
        Bundle args = new Bundle();
        // Each value goes both into the arguments Bundle and straight into the fields; only the
        // Bundle copy survives recreation, and onCreate reads it back.
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), word);
        args.putInt(SearchTabsFragment.ARG_WORD_TYPE, search_type);
        args.putInt(SearchTabsFragment.gopageNum, search_from_pageNum);
        fragment.search_type = search_type;
        fragment.search_from_pageNum = search_from_pageNum;
        // onCreate always overwrites source with the intent value, so the source passed here does
        // not last past onCreate.
        fragment.source = source;
        fragment.word = word;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setViewText() {

        tv_progress.setText(UiHelper.getString3(R.string.text_loading));

        btnRetry.setText(UiHelper.getString3(R.string.retry));
        // Needs the views bound, so it can run only after onCreateView has returned.
        iv_s_icon_point_left_p.setMyImageDrawable(55);


    }

    private void initview() {
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Load-more is switched off, so onLoadMore runs only if it is switched on again; paging is
        // otherwise limited to refresh and retry on page 1.
        smartRefreshLayout.setEnableLoadMore(false);
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // A large view cache together with a fresh, private recycled pool keeps this list's row
        // views from being shared with other RecyclerViews.
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rcyv.setLayoutManager(layoutManager);
        radioAdapter = new SearchAdapter(mActivity, baseFragment);

        radioAdapter.setRadioClickLister(this);
        rcyv.setAdapter(radioAdapter);

        radioAdapter.setItemClickLister(this);
        // Tapping the banner hides it at once and then navigates using mSource.
        ly_toast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ly_toast.setVisibility(View.GONE);

                NavigationHelper.openToastTarget(getActivity(), mSource);
            }
        });

    }

    @Override
    public void checked(int p) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.t25playable_checking;
    }


    @Override
    protected void lazyLoad() {


    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // initview has to run before loadData, because it creates dataList and the adapter that
        // the response callback fills.
        initview();

        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The intent extra and the argument key share the same decoded key string.
        mSource = getActivity().getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        source = mSource + "";


        if (getArguments() != null) {
            // The word set in newInstance is the fallback when the arguments carry no entry under
            // that key.
            word = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), word);
            search_type = getArguments().getInt(SearchTabsFragment.ARG_WORD_TYPE);
            search_from_pageNum = getArguments().getInt(SearchTabsFragment.gopageNum);

        }


        searchPoint = DataHolder.getInstance().getSearchPoint(word);


    }

    /**
     * Runs only when the word is not already in StoragePaths.urlList; it puts the word at index 0
     * of the stored list and writes back at most the first 10 entries, so with 10 entries already
     * stored the oldest one is dropped.
     */
    private void setRelateData(String word) {
        List<String> logHot;
        if (!StoragePaths.urlList.contains(word)) {
            logHot = com.hdl.m3u8.e.b.c(mActivity, StringConstants.text105);
            logHot.add(0, word);
            com.hdl.m3u8.e.b.f(mActivity, StringConstants.text105, logHot.size() > 10 ? logHot.subList(0, 10) : logHot);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t25playable_checking, container, false);
        unBind = ButterKnife.bind(this, view);
        // The parent lookup happens here because initview, called later from onActivityCreated,
        // passes baseFragment into the adapter.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof SearchTabsFragment) {
            baseFragment = (SearchTabsFragment) parentFragment;
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Shows the progress view and hides retry before the request, and the callback restores them;
     * the current value of page decides what the response replaces.
     */
    private void loadData() {
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        HttpApi.queryItems(word, page, new ResponseCallback() {
            @Override
            public void onFailed(int code, String msg) {
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                // Always passes true, so setNoMoreData is never triggered from this path.
                finishLoadMore(true);
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                // On page 1 the empty-state view is shown; rows already in the list stay where
                // they are.
                if (page == 1) {
                    ly_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int code, String msg) {
                ly_progress.setVisibility(View.GONE);
                ly_no_data.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);

                // Clearing only after a successful response keeps the old rows on screen while a
                // refresh is still in flight.
                if (page == 1) {
                    dataList.clear();
                }
                SearchResponse searchResponse = JsonUtils.fromJson2(msg, SearchResponse.class);
                // A response that fails to parse or has no data adds no rows and, on page 1, shows
                // the empty-state view.
                if (searchResponse != null && searchResponse.data != null) {
                    getDetailInfo(searchResponse);
                    setDataNotify();
                } else {
                    if (page == 1) {
                        ly_no_data.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * Hands the adapter the same list instance on every call and redraws everything, so the
     * adapter sees dataList as it is after getDetailInfo.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
    }

    /**
     * Set the first time setIsResume runs, so getDetailInfo sends the impression report at most
     * once for each fragment instance, even across later pages.
     */
    boolean isShowSh = false;

    public void setIsResume() {
        isShowSh = true;

        // The third argument is "1" when any result had medit set (if_bestmatch 3) and "0"
        // otherwise, while the seventh argument passes the raw 2 or 3.
        EventReporter.reportSpacedRecordG(source, 9,
                if_bestmatch == 3 ? "1" : 0 + "", 1, word, "null", if_bestmatch, search_type, charts_no);
    }


    /**
     * Builds rows with adapter type codes 0 for the movie list, 2 for the similar-items block, 3
     * for related words and 4 for cast. When search_from_pageNum is 0 the order is movies,
     * similar, words, cast; otherwise it is words and then movies, and similar and cast are left
     * out.
     */
    private void getDetailInfo(SearchResponse searchResponse) {

        SearchResponse.SearchMovieDetailBean1 data = searchResponse.data;
        List<SearchResponse.SearceAllSearchMovieDetail> mtt_list = data.mtt_list;
        List<String> rltd_word = data.rltd_word;
        List<SearchResponse.SearceAllSearchMovieDetail> rltd_like = data.rltd_like;
        List<SearchResponse.SearceAllSearchMovieDetail> rltd_cast = data.rltd_cast;


        if (search_from_pageNum == 0) {
            if (mtt_list != null && mtt_list.size() > 0) {

                // For a list where one entry has medit 1 and two have a board, if_bestmatch
                // becomes 3 and charts_no grows by 2.
                for (int i = 0; i < mtt_list.size(); i++) {
                    if (mtt_list.get(i).medit == 1) {
                        if_bestmatch = 3;
                    }
                    if (!TextUtils.isEmpty(mtt_list.get(i).board)) {
                        charts_no++;
                    }
                }

                if (!isShowSh) {
                    setIsResume();
                }

                SearchListItem movieList = new SearchListItem();
                movieList.type = 0;
                movieList.mtt_list = mtt_list;
                dataList.add(movieList);
                // The similar-items row is added only when there are movie results to sit under.
                if (rltd_like != null && rltd_like.size() > 0) {
                    SearchListItem seeAll = new SearchListItem();
                    seeAll.type = 2;
                    seeAll.rltd_like = rltd_like;
                    dataList.add(seeAll);
                }


            }
            // Only the first related word is passed to setRelateData for storage; the adapter
            // still receives the whole list.
            if (rltd_word != null && rltd_word.size() > 0) {
                /**
                 * 搜索逻辑 存点 保存到本地列表
                 */
                setRelateData(rltd_word.get(0));
                SearchListItem relateWord = new SearchListItem();
                relateWord.type = 3;
                relateWord.rltd_word = rltd_word;
                dataList.add(relateWord);
            }
            if (rltd_cast != null && rltd_cast.size() > 0) {
                /**
                 * 需要设置自定义数据，新增字段 是否是新的
                 */
                rltd_cast.get(0).new_flag = "1";
                SearchListItem seeAll = new SearchListItem();
                seeAll.type = 4;
                seeAll.rltd_cast = rltd_cast;
                dataList.add(seeAll);
            }
        } else {

            // When arriving from another page, related words are listed ahead of the movies, and
            // similar and cast rows are skipped.
            if (rltd_word != null && rltd_word.size() > 0) {

                SearchListItem relateWord = new SearchListItem();
                relateWord.type = 3;
                relateWord.rltd_word = rltd_word;
                dataList.add(relateWord);
            }


            if (mtt_list != null && mtt_list.size() > 0) {
                for (int i = 0; i < mtt_list.size(); i++) {
                    if (mtt_list.get(i).medit == 1) {
                        if_bestmatch = 3;
                    }
                    if (!TextUtils.isEmpty(mtt_list.get(i).board)) {
                        charts_no++;
                    }
                }

                if (!isShowSh) {
                    setIsResume();
                }

                SearchListItem movieList = new SearchListItem();
                movieList.type = 0;
                movieList.mtt_list = mtt_list;
                dataList.add(movieList);
            }
        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }

    }

    /**
     * When hasMoreData is false the layout is told there is no more data, which stops further
     * load-more triggers until that flag is reset.
     */
    private void finishLoadMore(boolean hasMoreData) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!hasMoreData) {
                smartRefreshLayout.setNoMoreData(true);
            }

        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page += 1;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        loadData();
    }

    /**
     * The result of getUserVisibleHint is discarded, so this override adds nothing beyond the
     * superclass call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        try {
            getUserVisibleHint();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner ad is shown again on every resume, and only while the fragment is attached to
        // an activity.
        showAd();
    }

    public void showAd() {
        if (getActivity() != null) {
            BannerAdManager.getInstance().showSecondBanner(ll_adcontainer, getActivity());
        }
    }

    @Override
    protected Subscription subscribeEvents() {

        // Delivers events on the main thread so the toast views can be changed directly; objects
        // that are not ToastEvent are ignored.
        Subscription subscription = RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object != null && object instanceof ToastEvent) {
                            boolean down = ((ToastEvent) object).isDown;
                            if (down) {
                                // The isDown flag only chooses which of two decoded strings is
                                // shown.
                                tvToast.setText(StringDecoder.getInstance().getString(126));
                            } else {
                                tvToast.setText(StringDecoder.getInstance().getString(70));
                            }

                            ly_toast.setVisibility(View.VISIBLE);
                            toastTimer();
                        }

                    }
                })
                .subscribe(RxBus.defaultSubscriber());
        return subscription;
    }

    private SearchPoint searchPoint;


    private SearchHomeFragment searchMovieFragment;


    /**
     * Must be called before a hot word is tapped, or hotwordclick only sends its report and does
     * not start a new search.
     */
    public void setFragment(SearchHomeFragment searchMovieFragment) {
        this.searchMovieFragment = searchMovieFragment;

    }

    @Override
    public void hotwordclick(String hotword) {
        p_order = 0;
        p_if_tags = 0;
        if (searchMovieFragment != null) {
            // The static type is set before gotoSearch so the new search reads type 6.
            SearchHomeFragment.search_text_type = 6;

            searchMovieFragment.gotoSearch(hotword, 6);
        }
        // Sent whether or not a new search was started, using the current word and not the hot
        // word that was tapped.
        EventReporter.reportSpacedRecord(9, "", search_type, word, 4, p_if_tags, p_order, "1");
    }

    @Override
    public void itemClickEPSNum(SearchResponse.SearceAllSearchMovieDetail
                                        allSearchMovieDetail, MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3
                                        episodeInfo, int position, int
                                        movieDuration, boolean movieIsComplete, List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3>
                                        epsBeanList1) {
        // Positions 0 to 5 map to event ids 13 to 18, and any other position reports with id 0.
        int reportEeventId = 0;
        switch (position) {
            case 0:
                reportEeventId = 13;
                break;
            case 1:
                reportEeventId = 14;
                break;
            case 2:
                reportEeventId = 15;
                break;
            case 3:
                reportEeventId = 16;
                break;
            case 4:
                reportEeventId = 17;
                break;
            case 5:
                reportEeventId = 18;
                break;
        }
        p_order = 0;
        // Same tag rules as itemClick: a best match with a board wins over medit, which wins over
        // a board alone.
        if (allSearchMovieDetail.best == 1 && !TextUtils.isEmpty(allSearchMovieDetail.board)) {
            p_if_tags = 3;
        } else if (allSearchMovieDetail.medit == 1) {
            p_if_tags = 1;
        } else if (!TextUtils.isEmpty(allSearchMovieDetail.board)) {
            p_if_tags = 2;
        } else {
            p_if_tags = 0;
        }
        String typeId = "1";
        // data_type 1, 3, 4 and 5 map to type ids "1", "2", "4" and "3"; any other value keeps
        // "1".
        switch (allSearchMovieDetail.data_type) {
            case 1:
                typeId = "1";
                break;
            case 3:
                typeId = "2";
                break;
            case 4:
                typeId = "4";
                break;
            case 5:
                typeId = "3";
                break;
        }
        EventReporter.reportSpacedRecord(reportEeventId, allSearchMovieDetail.id, search_type, word, 1, p_if_tags, movieDuration, typeId);
        // For a complete series, position 2 opens the full episode list, and positions 3 to 5
        // stand for the last three episodes.
        if (movieIsComplete && position == 2) {
            /**
             * 显示集合
             */
            NavigationHelper.openEpisodeList(getActivity(), allSearchMovieDetail.id, allSearchMovieDetail.title, search_type, word);

        } else {
            /**
             * 不显示集合，直接播放
             */
            MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3 epsBeanNew3;
            if (movieIsComplete && position == 3) {
                // With 10 episodes, position 3 gives index 7, position 4 gives 8 and position 5
                // gives 9; the list needs at least 3 entries in this branch, and in the last
                // branch position has to be below its size.
                epsBeanNew3 = epsBeanList1.get(epsBeanList1.size() - 3);
            } else if (movieIsComplete && position == 4) {
                epsBeanNew3 = epsBeanList1.get(epsBeanList1.size() - 2);
            } else if (movieIsComplete && position == 5) {
                epsBeanNew3 = epsBeanList1.get(epsBeanList1.size() - 1);
            } else {
                epsBeanNew3 = epsBeanList1.get(position);
            }
            NavigationHelper.playAndFinish(getActivity(), allSearchMovieDetail.id, "" + allSearchMovieDetail.ssn_id, "" + epsBeanNew3.id, 4, 2, allSearchMovieDetail.title, 3, "", "", false);

        }


    }

    @Override
    public void itemClickMSeeall() {
        p_order = 0;
        p_if_tags = 0;
        // Reports event 4 with empty id and zero tag and order; the tap itself leads nowhere from
        // here.
        EventReporter.reportSpacedRecord(4, "", search_type, word, 1, 0, 0, "1");
    }

    public String source;

    @Override
    public void itemClick(SearchResponse.
            SearceAllSearchMovieDetail searceAllSearchMovieDetail, int p_order_para) {

        p_order = 0;

        if (searceAllSearchMovieDetail.best == 1 && !TextUtils.isEmpty(searceAllSearchMovieDetail.board)) {
            p_if_tags = 3;
        } else if (searceAllSearchMovieDetail.medit == 1) {
            p_if_tags = 1;
        } else if (!TextUtils.isEmpty(searceAllSearchMovieDetail.board)) {
            p_if_tags = 2;
        } else {
            p_if_tags = 0;
        }

        String typeId = "1";
        switch (searceAllSearchMovieDetail.data_type) {
            case 1:
                typeId = "1";
                break;
            case 3:
                typeId = "2";
                break;
            case 4:
                typeId = "4";
                break;
            case 5:
                typeId = "3";
                break;
        }
        boolean dub = TextUtils.equals(searceAllSearchMovieDetail.dub, "");
        // data_type 3 is reported as 1 in the fifth argument and every other data_type is passed
        // through unchanged, while p_order_para from the adapter is sent as the order.
        EventReporter.reportSpacedRecord(dub ? 2 : 1, searceAllSearchMovieDetail.id, search_type, word, searceAllSearchMovieDetail.data_type == 3 ? 1 : searceAllSearchMovieDetail.data_type, p_if_tags, p_order_para, typeId);


    }


}
