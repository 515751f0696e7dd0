/*
 * Shows one tab of a two-column staggered feed of movie sections, built either from a prefetched
 * MovieListResponse2 passed in the arguments or from pages fetched with HttpApi.fetchRecordList.
 * loadData picks the source. dealWithData flattens each section into HomeItem rows: an optional
 * shortcut row, banner rows moved to the front, title rows, content rows, and one type-2 row on
 * the first page. setDataNotify then hands dataList to HomeAdapter. Pull-to-refresh resets page to
 * 1 and load-more advances it, and both drop the prefetched bean so later loads use the network. A
 * section's "more" click fetches nine more entries into that item and redraws only its row, while
 * RxBus and EventBus events remove rows, redraw, or scroll up and refresh, and act only while this
 * tab is visible.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.bean.HomeItem;
import com.galsalio.galsalio.data.bean.HistoryItem;
import com.galsalio.galsalio.data.bean.MovieListResponse;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.data.event.ItemRemoveEvent;
import com.galsalio.galsalio.data.event.AdRemoveEvent;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.ui.adapter.HomeAdapter;
import com.galsalio.galsalio.ui.widget.CustomRecyclerView;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.MovieListUtil;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Serves as refresh and load-more listener for its SmartRefreshLayout and as the adapter's
 * more-click listener; its bound view fields are filled and cleared by
 * MovieTabFragment_ViewBinding.
 */
public class MovieTabFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, HomeAdapter.OnMoreClickListener {
    @BindView(R.id.disU)
    CustomRecyclerView rcyv;//自定义继承
    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dEZh)
    Button btnRetry;
    @BindView(R.id.delV)
    View ly_progress;
    Unbinder unBind;
    /**
     * Flat row list handed to radioAdapter through setDatas; it is created in initview, so it is
     * null until onActivityCreated has run.
     */
    private List<HomeItem> dataList;
    private HomeAdapter radioAdapter;
    /**
     * 1-based page index sent to fetchRecordList; when a network response for page 1 arrives,
     * dataList is cleared before new rows are added.
     */
    private int page = 1;
    private int pagesize = 30;
    /**
     * Set as soon as loadData runs so lazyLoad does not start a second load; nothing here sets it
     * back to false.
     */
    private boolean load = false;
    /**
     * Stays false until onActivityCreated has bound the views and built the adapter, which keeps
     * lazyLoad from touching unbound views.
     */
    private boolean viewCreated = false;
    private boolean forceLoad;
    /**
     * Prefetched first page from the arguments; while it is non-null, loadData renders it instead
     * of calling the network. Refresh, load-more and the scroll-to-top event set it to null.
     */
    private MovieListResponse2 mMovieHomeBean;
    private String tabName;
    /**
     * True until the first title row of a first page is built; that row gets type -3 and later
     * ones type 3. It is reset only when page is 1, so later pages keep whatever state earlier
     * pages left.
     */
    private boolean firstTitle = true;

    @Override
    protected int getLayoutId() {
        return R.layout.e10succeed_head;
    }


    @Override
    protected void lazyLoad() {
        // lazyLoad can be called before the views exist, and without this guard loadData would use
        // null views and a null adapter.
        if (!viewCreated) return;
        if (!load) {
            loadData();
        }
    }

    @Override
    public void setViewText() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check keeps the fragment from being registered twice, since EventBus rejects a
        // second registration of the same subscriber; onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mMovieHomeBean = (MovieListResponse2) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // initview has to run before loadData, because loadData and its callbacks write to
        // dataList and radioAdapter, which are created there.
        initview();
        // Tabs created with forceLoad load at once; the others wait for lazyLoad.
        if (forceLoad) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initview() {
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen rows cached, so scrolling back to them does not rebind them.
        rcyv.setItemViewCacheSize(300);

        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Only view type 101 gets a custom cap of five recycled views; other types keep the pool's
        // default limit.
        pool.setMaxRecycledViews(101, 5);
        rcyv.setRecycledViewPool(pool);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //layoutManager用于控制布局是GridView还是ListView,参数2代表列数，VERTICAL代表布局是竖直的
        rcyv.setLayoutManager(layoutManager);
        radioAdapter = new HomeAdapter(mActivity, 1, tabName, 4);
        radioAdapter.setOnMoreClick(this);
        rcyv.setAdapter(radioAdapter);
    }


    private void finishRefresh() {
        // A network callback can arrive after the views are unbound, so the layout is
        // null-checked.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void finishLoadMore(boolean canLoadMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            // Only a false flag changes the no-more-data state; passing true never clears an
            // earlier setNoMoreData(true).
            if (!canLoadMore) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    private void loadData() {
        // Both flags are cleared first so neither lazyLoad nor onActivityCreated starts another
        // load for this tab.
        load = true;
        forceLoad = false;
        // The prefetched bean is rendered at once, with the current page value and without the
        // progress view; it is not cleared here, so it is reused until refresh, load-more or
        // scroll-to-top clears it.
        if (mMovieHomeBean != null) {
            dealWithData(mMovieHomeBean);
            return;
        }
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // The callbacks read page when the response arrives, not when the request was made, so a
        // page change in between decides whether dataList is cleared.
        HttpApi.fetchRecordList(page, pagesize, new ResponseCallback() {
            @Override
            public void onFailed(int code, String errorMsg) {
                // One call serves both gestures, so both the refresh and load-more indicators are
                // stopped; the retry button offers a new load from page 1.
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (btnRetry != null)
                    btnRetry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String response) {
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // On page 1 the old rows are cleared only once a response is in, so they stay on
                // screen during a refresh.
                if (page == 1)
                    dataList.clear();
                MovieListResponse2 radioNavBean = JsonUtils.fromJson2(response, MovieListResponse2.class);
                if (radioNavBean != null && radioNavBean.getData() != null && radioNavBean.getData().size() > 0) {
                    dealWithData(radioNavBean);
                } else {
                    // An empty or unparseable response sets no-more-data and skips dealWithData,
                    // so setDataNotify is not called for that response.
                    finishLoadMore(false);
                }
            }
        });

    }

    /**
     * Adds one page of rows to dataList in section order, except banner sections, which go to
     * index 0. Example: page 1 with shortcuts and two plain sections A and C gives [11, -3 A, 0 A,
     * 3 C, 0 C, 2]. If C were a banner section, it would give [4 C, 11, -3 A, 0 A] with no type-2
     * row.
     */
    private void dealWithData(MovieListResponse2 radioNavBean) {
        if (page == 1) {
            firstTitle = true;
            if (radioNavBean.getShortcut() != null && radioNavBean.getShortcut().size() > 0) {
                HomeItem item11 = new HomeItem();
                item11.type = 11;
                item11.smallTagsData = radioNavBean.getShortcut();
                dataList.add(item11);
            }
        }
        for (int i = 0; i < radioNavBean.getData().size(); i++) {
            MovieListResponse2.DataBeanX dataBeanX = radioNavBean.getData().get(i);
            // A section whose secname equals the decoded constant becomes one type-4 row at index
            // 0, above the shortcut row, and gets no title or content row. With several such
            // sections, the last one ends up first. The continue also skips the type-2 step for
            // that index.
            if (TextUtils.equals(dataBeanX.getSecname(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                HomeItem item = new HomeItem();
                item.type = 4;
                item.videoType = dataBeanX.getInfo_type();
                item.data_type = dataBeanX.getData_type();
                item.secname = dataBeanX.getSecname();
                item.secdisplayname = dataBeanX.getName();
                item.bannerData = dataBeanX.getData();
                dataList.add(0, item);
                continue;
            }
            // When the stored preference is set, data_type "4" sections are dropped whole, which
            // also skips the type-2 step for that index.
            if (SpUtils2.getBoolean2(mActivity, StringConstants.PREF_HIDE_DATA_TYPE_4, false) && TextUtils.equals(dataBeanX.getData_type(), "4")) {
                continue;
            }
            if (TextUtils.equals("7", dataBeanX.getData_type()) || TextUtils.equals("9", dataBeanX.getData_type()) || TextUtils.equals("10", dataBeanX.getData_type())) {
                // these data types get no title row
            } else {
                HomeItem item = new HomeItem();
                item.mlist_id = dataBeanX.getPlaylist_key();
                if (firstTitle) {
                    firstTitle = false;
                    item.type = -3;
                } else {
                    item.type = 3;
                }
                item.videoType = dataBeanX.getInfo_type();
                item.data_type = dataBeanX.getData_type();
                item.secdisplayname = dataBeanX.getName();
                item.secname = dataBeanX.getSecname();
                item.open_mode = dataBeanX.getOpen_mode();
                if (TextUtils.equals("1", dataBeanX.getSeeall())) {
                    item.moreTitle = dataBeanX.getSeeall_value();
                }

                dataList.add(item);
            }

            // Every section that passes the checks above adds exactly one type-0 content row,
            // whether or not it got a title row.
            HomeItem item2 = new HomeItem();
            item2.type = 0;
            item2.total = dataBeanX.getTotal();
            item2.cover = dataBeanX.getCover();
            item2.open_mode = dataBeanX.getOpen_mode();
            item2.mlist_id = dataBeanX.getPlaylist_key();
            item2.secdisplayname = dataBeanX.getName();
            item2.secname = dataBeanX.getSecname();
            item2.videoType = dataBeanX.getInfo_type();
            if (TextUtils.equals("1", dataBeanX.getSeeall())) {
                item2.moreTitle = dataBeanX.getSeeall_value();//see more
            }
            item2.display_type = dataBeanX.getDisplay_type();
            item2.data_type = dataBeanX.getData_type();
            // Content comes from the first data entry's tvshow_info, then its movies_20; if data
            // is null or empty, data_charts is used instead. filter_no records how many entries
            // the row starts with and is sent with each "more" request.
            if (dataBeanX.getData() != null && dataBeanX.getData().size() > 0) {
                if (dataBeanX.getData().get(0).getTvshow_info() != null && dataBeanX.getData().get(0).getTvshow_info().size() > 0) {
                    item2.featureData = dataBeanX.getData().get(0).getTvshow_info();
                    item2.filter_no = item2.featureData.size();
                } else if (dataBeanX.getData().get(0).getMovies_20() != null && dataBeanX.getData().get(0).getMovies_20().size() > 0) {
                    item2.featureData = dataBeanX.getData().get(0).getMovies_20();
                    item2.filter_no = item2.featureData.size();
                }
            } else {
                if (dataBeanX.getData_charts() != null && dataBeanX.getData_charts().size() > 0) {
                    item2.featureChartsData = dataBeanX.getData_charts();
                }
            }

            // For data_type 5 and 9 the raw data list is also kept as bannerData, and filter_no
            // becomes its size, replacing any count set above.
            if (TextUtils.equals(dataBeanX.getData_type(), "5") || TextUtils.equals(dataBeanX.getData_type(), "9")) {
                item2.bannerData = dataBeanX.getData();
                if (dataBeanX.getData() != null)
                    item2.filter_no = dataBeanX.getData().size();
            }
            item2.moreflag = dataBeanX.getMoreflag();
            dataList.add(item2);

            // On page 1 one type-2 row is added: after the second section when there are two or
            // more, otherwise after the only section. Sections skipped by a continue never reach
            // this step.
            if (page == 1) {
                if (radioNavBean.getData().size() >= 2) {
                    if (i == 1) {
                        HomeItem item3 = new HomeItem();
                        item3.type = 2;
                        dataList.add(item3);
                    }
                } else if (radioNavBean.getData().size() < 2) {
                    if (radioNavBean.getData().size() - 1 == i) {
                        HomeItem item3 = new HomeItem();
                        item3.type = 2;
                        dataList.add(item3);
                    }
                }
            }
        }

        setDataNotify();
    }

    /**
     * Hands the whole dataList to the adapter and redraws every row; used after each page and
     * after history insertion.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        rcyv.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.dEZh)
    public void retryClick() {
        // Retry always restarts at page 1, so a failed load-more is retried as a full first page.
        page = 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Packs the three values into the arguments read back in onActivityCreated; the bean is stored
     * as a Serializable, so it survives recreation of the fragment.
     */
    public static MovieTabFragment newInstance(boolean forceLoad, MovieListResponse2 musicHomeBean, String tabName) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), musicHomeBean);
        MovieTabFragment fragment = new MovieTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ad refresh restarts only if the adapter already holds an ad view, and leaving the tab
     * destroys the ad. Before initview the adapter is null and both paths do nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (radioAdapter != null) {
                if (radioAdapter.adView != null) {
                    radioAdapter.startADRefresh();
                }
            }
        } else {
            if (radioAdapter != null) {
                radioAdapter.destroyAd();
            }
        }
    }

    /**
     * Fetches the next nine entries for one section and redraws only its row, at adapter position
     * isFeature. videoType picks the endpoint and the target list: the first branch adds converted
     * stars_info to bannerData, the second adds movies_info to featureData, and any other value
     * adds tvshow_info to featureData.
     */
    @Override
    public void onClick(HomeItem homeItem, int isFeature) {
        if (TextUtils.equals(homeItem.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            HttpApi.fetchRankingPage(homeItem.page, 9, homeItem.mlist_id, homeItem.filter_no, new ResponseCallback() {
                @Override
                public void onSuccess(int code, String response) {
                    MovieListResponse listResponse = JsonUtils.fromJson2(response, MovieListResponse.class);
                    if (listResponse != null && listResponse.getData() != null) {
                        // homeItem.page advances only after a parsed response, so a failed call
                        // asks for the same page again.
                        homeItem.page += 1;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getStars_info = listResponse.getData().getStars_info();
                        // An empty page sets moreflag to "0", marking the section as fully loaded.
                        if (getStars_info.size() == 0) {
                            homeItem.moreflag = "0";
                            radioAdapter.notifyItemChanged(isFeature);
                            return;
                        }
                        homeItem.bannerData.addAll(MovieListUtil.toMovieItems(getStars_info));
                        // The section is complete when the server total equals the loaded count.
                        // Example: 11 loaded plus 9 new gives 20, and with a total of 20 moreflag
                        // becomes "0". If the counts pass the total, equality never holds, and
                        // only an empty page ends paging.
                        if (listResponse.getData().getTotal() == homeItem.bannerData.size()) {
                            homeItem.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(isFeature);
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                    // On failure the row is still redrawn with its data unchanged.
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(isFeature);
                    }
                }
            });
        } else if (TextUtils.equals(homeItem.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Same paging rule as above, with movies_info appended to featureData.
            HttpApi.fetchRanking(homeItem.page, 9, homeItem.mlist_id, homeItem.filter_no, new ResponseCallback() {
                @Override
                public void onSuccess(int code, String response) {
                    MovieListResponse listResponse = JsonUtils.fromJson2(response, MovieListResponse.class);
                    if (listResponse != null && listResponse.getData() != null) {
                        homeItem.page += 1;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies_info = listResponse.getData().getMovies_info();
                        if (movies_info.size() == 0) {
                            homeItem.moreflag = "0";
                            radioAdapter.notifyItemChanged(isFeature);
                            return;
                        }
                        homeItem.featureData.addAll(movies_info);
                        if (listResponse.getData().getTotal() == homeItem.featureData.size()) {
                            homeItem.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(isFeature);
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(isFeature);
                    }
                }
            });
        } else {
            // Used for every other videoType; same paging rule, with tvshow_info appended to
            // featureData.
            HttpApi.fetchMessages(homeItem.page, 9, homeItem.mlist_id, homeItem.filter_no, new ResponseCallback() {
                @Override
                public void onSuccess(int code, String response) {
                    MovieListResponse listResponse = JsonUtils.fromJson2(response, MovieListResponse.class);
                    if (listResponse != null && listResponse.getData() != null) {
                        homeItem.page += 1;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> tvshow_info = listResponse.getData().getTvshow_info();
                        if (tvshow_info.size() == 0) {
                            homeItem.moreflag = "0";
                            radioAdapter.notifyItemChanged(isFeature);
                            return;
                        }
                        homeItem.featureData.addAll(tvshow_info);
                        if (listResponse.getData().getTotal() == homeItem.featureData.size()) {
                            homeItem.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(isFeature);
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(isFeature);
                    }
                }
            });
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Clearing the bean sends loadData to the network. page is raised before the call and not
        // lowered if it fails.
        mMovieHomeBean = null;
        page++;
        loadData();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at page 1, and the list is cleared only when the response arrives.
        mMovieHomeBean = null;
        page = 1;
        loadData();
    }


    /**
     * Handles RxBus events on the main thread, and only while this tab is the visible one.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event == null) return;
                        if (!getUserVisibleHint()) {
                            return;
                        }
                        if (event instanceof ItemRemoveEvent) {
                            ItemRemoveEvent itemRemoveEvent = (ItemRemoveEvent) event;
                            // Removes two consecutive rows when both exist: the one at position
                            // and the one that follows it. Example: position 3 in a 6-row list
                            // removes the former rows 3 and 4.
                            if (dataList != null && dataList.size() > itemRemoveEvent.position) {
                                dataList.remove(itemRemoveEvent.position);
                                if (dataList.size() > itemRemoveEvent.position)
                                    dataList.remove(itemRemoveEvent.position);
                                radioAdapter.setDatas(dataList);
                            }
                        } else if (TextUtils.equals(event.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            if (radioAdapter != null) {
                                radioAdapter.notifyDataSetChanged();
                            }
                        } else if (event instanceof AdRemoveEvent) {
                            AdRemoveEvent adRemoveEvent = (AdRemoveEvent) event;
                            // Ad-removal events with an adLocation other than 4 are ignored.
                            if (adRemoveEvent.adLocation != 4) {
                                return;
                            }
                            if (dataList != null && dataList.size() > adRemoveEvent.position) {
                                dataList.remove(adRemoveEvent.position);
                            }
                        }
                    }
                }).subscribe(RxBus.defaultSubscriber());
    }

    @Subscribe
    public void onEvent(String event) {
        // Reacts only when both this tab and its parent fragment are visible; getParentFragment
        // must not be null here.
        if (getParentFragment().getUserVisibleHint() && this.getUserVisibleHint()) {
            if (TextUtils.equals(event, StringConstants.EVENT_SCROLL_TOP_REFRESH)) {
                if (rcyv != null) {
                    // Clearing the bean makes the refresh triggered below fetch from the network
                    // instead of re-rendering the prefetched page.
                    mMovieHomeBean = null;
                    rcyv.scrollToPosition(0);
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Puts watch history at insertPos. An existing type-1 row there gets the full history, or is
     * removed when there is none. Otherwise a new type-1 row with at most the first nine entries
     * is inserted. A position equal to or past the list size is ignored, so history is never
     * appended at the end.
     */
    private void insertHistoryDataPos(int insertPos) {

        if (dataList.size() <= insertPos) {
            return;
        }
        HomeItem item = dataList.get(insertPos);

        ArrayList<HistoryItem> insertlistData = MovieListUtil.toHistoryList(MovieDownloadManager.getInstance().getHistory());
        if (insertlistData != null) {
            MovieListUtil.processHistory(insertlistData);
        }
        if (item.type == 1) {//history代替
            if (insertlistData != null && insertlistData.size() > 0) {
                item.historyData = insertlistData;
            } else {
                dataList.remove(insertPos);
            }
        } else {
            if (insertlistData != null && insertlistData.size() > 0) {
                ArrayList<HistoryItem> shortlistData = new ArrayList<>();
                if (insertlistData.size() > 9) {
                    for (int i = 0; i < insertlistData.size() && i < 9; i++) {
                        shortlistData.add(insertlistData.get(i));
                    }
                } else {
                    shortlistData.addAll(insertlistData);
                }
                HomeItem historyItem = new HomeItem();
                historyItem.type = 1;
                historyItem.historyData = shortlistData;
                dataList.add(insertPos, historyItem);
            }
        }
    }

    /**
     * Works out where history goes: after a leading type-4 banner row and/or a type-11 shortcut
     * row.
     */
    private void upHistoryData() {
        if (dataList != null && dataList.size() > 0) {
            //insert history 历史记录 ---第一个几都可能是 banner 或 筛选    根据这点插入历史记录
            boolean offset0 = false;
            boolean offset1 = false;
            int histPos = 0;
            if (dataList.get(0).type == 4) {
                offset0 = true;
            } else if (dataList.get(0).type == 11) {
                offset1 = true;
            }
            if (dataList.size() > 1) {
                if (dataList.get(1).type == 11) {//可能都有
                    offset1 = true;
                }
            }
            // Example: [4, 11, ...] gives 2; [11, ...], [4, ...] or [4, 0, ...] with a shortcut
            // second give 1; anything else gives 0.
            if (offset0 && offset1) {
                histPos = 2;
            } else if (offset1 | offset0) {
                histPos = 1;
            } else {
                histPos = 0;
            }
            insertHistoryDataPos(histPos);
            setDataNotify();
        }
    }


}
