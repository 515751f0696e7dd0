/*
 * Shows one tab's movie list as a paged two-column staggered grid, fetched from tabUrl with
 * mParams through HttpApi.fetchPagedList. The first load runs from onActivityCreated when
 * forceLoad is set, or otherwise from lazyLoad once the view exists. Refresh and retry reset page
 * to 1, load-more adds one, and a failure takes that step back. Each response becomes CommentBean
 * rows: type 12 collects items whose top_coll is "1", type 10 holds one other item, and type 2
 * marks an ad slot. page, dataList and load are shared by the request callbacks. An EventBus
 * string event scrolls to the top and refreshes, and an RxBus AdRemoveEvent drops a row; both are
 * released in onDestroyView.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.BaseLazyFragment;
import com.galsalio.galsalio.data.bean.CommentBean;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.data.bean.cefls;
import com.galsalio.galsalio.data.event.AdRemoveEvent;
import com.galsalio.galsalio.ui.adapter.VerticalAdapter;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TabListFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.delV)
    LinearLayout ly_progress;
    @BindView(R.id.dEZh)
    Button btnRetry;
    @BindView(R.id.dctm)
    TextView tvProgress;
    @BindView(R.id.dawo)
    RecyclerView rcyv;
    private String tabName;
    private String tabUrl;
    /**
     * 1-based page number; each request asks for page_size (30) items.
     */
    private int page = 1;
    private int page_size = 30;
    /**
     * Set by the first loadData and never cleared, so lazyLoad starts at most one automatic load.
     */
    private boolean load = false;
    /**
     * lazyLoad waits for this flag, since loadData needs the views and the dataList that initView
     * creates.
     */
    private boolean viewCreated = false;
    private boolean forceLoad;//是否预加载
    /**
     * Rows built up across pages and handed to the adapter by reference; it is cleared only when
     * page 1 succeeds.
     */
    private List<CommentBean> dataList;
    Subscription subscribe;
    private ArrayList<cefls.Params> mParams;
    private VerticalAdapter mVerAdapter = null;

    /**
     * No params entry is stored, so getSerializable finds no value and mParams is null.
     */
    public static TabListFragment newInstance(String url, boolean forceLoad, String tabName) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        bundle.putString("tabUrl", url);
        TabListFragment fragment = new TabListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static TabListFragment newInstance(String url, boolean forceLoad, String tabName, ArrayList<cefls.Params> params) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        bundle.putString("tabUrl", url);
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        TabListFragment fragment = new TabListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passing false flags the layout as having no more data, so load-more stops firing; passing
     * true only ends the animation.
     */
    private void finishLoadMore(boolean isHasMoreData) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!isHasMoreData) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /*初始化控件*/
    private void initView() {
        toSubscribeEvents();
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcyv.setLayoutManager(manager);
        mVerAdapter = new VerticalAdapter(getActivity(), 0, tabName, 1);
        rcyv.setAdapter(mVerAdapter);

    }

    /**
     * 获取列表数据
     *
     * @param upReport 是否上报
     */
    private void loadData(boolean upReport) {
        // Cleared first, so neither lazyLoad nor a forceLoad start can fire this first load again.
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        long start_time = System.currentTimeMillis();
        HttpApi.fetchPagedList(tabUrl, mParams, page, page_size, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String response) {
                long cost_time = System.currentTimeMillis() - start_time;
                // The old rows are only dropped once a page-1 response arrives, so a failed
                // refresh keeps them on screen.
                if (page == 1) {
                    dataList.clear();
                }
                finishRefresh();
                // Load-more is first ended with more data assumed; the empty branch below then
                // sets the no-more flag.
                finishLoadMore(true);
                ly_progress.setVisibility(View.GONE);

                MovieListResponse2 movieListResponse2 = JsonUtils.fromJson2(response, MovieListResponse2.class);
                // A response that cannot be parsed, or has no data, counts as the end of the list.
                if (movieListResponse2 != null && movieListResponse2.getData() != null && movieListResponse2.getData().size() > 0) {
                    // Report codes: "1" is data received, "3" is an empty result, "2" is failure
                    // code -2, and "4" is any other failure, sent with errMsg. Reports go out only
                    // for upReport loads (first load and retry) and when tabName is non-empty.
                    if (upReport && !TextUtils.isEmpty(tabName))
                        EventReporter.reportTextQuadB("1", "", tabName, cost_time + "");
                    // A topic row is built for every page but only inserted on page 1, so top_coll
                    // items on later pages are not shown.
                    CommentBean feedTopic = new CommentBean();
                    feedTopic.type = 12;
                    feedTopic.newTopicData = new ArrayList<>();
                    for (int i = 0; i < movieListResponse2.getData().size(); i++) {
                        MovieListResponse2.DataBeanX dataBeans = movieListResponse2.getData().get(i);
                        CommentBean feed = new CommentBean();
                        if (TextUtils.equals(dataBeans.getTop_coll(), "1")) {
                            feedTopic.newTopicData.add(dataBeans);
                        } else {
                            feed.type = 10;
                            feed.newTopicData = new ArrayList<>();
                            feed.newTopicData.add(dataBeans);
                            dataList.add(feed);
                        }
                        // An ad placeholder is added while handling index 6 of page 1. For
                        // example, a 30-item page gets one ad after the seventh item's row, while
                        // a 6-item page gets none.
                        if (page == 1 && movieListResponse2.getData().size() >= 7 && i == 6) {
                            CommentBean feedAd = new CommentBean();
                            feedAd.type = 2;
                            dataList.add(feedAd);
                        }
                    }
                    if (feedTopic.newTopicData.size() > 0 && page == 1) {
                        // Inserted at index 0 so the topic row comes first, ahead of the ad slot.
                        dataList.add(0, feedTopic);
                    }
                    mVerAdapter.setDatas(dataList);
                    mVerAdapter.notifyDataSetChanged();
                } else {
                    finishLoadMore(false);
                    if (upReport && !TextUtils.isEmpty(tabName))
                        EventReporter.reportTextQuadB("3", "", tabName, cost_time + "");
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (upReport && !TextUtils.isEmpty(tabName)) {
                    long cost_time = System.currentTimeMillis() - start_time;
                    if (code == -2) {
                        EventReporter.reportTextQuadB("2", "", tabName, cost_time + "");
                    } else {
                        EventReporter.reportTextQuadB("4", errMsg, tabName, cost_time + "");
                    }
                }
                // Reverses the increment from onLoadMore, so the next load-more asks for the same
                // page again; page never drops below 1.
                if (page > 1)
                    page--;
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (btnRetry != null)
                    btnRetry.setVisibility(View.VISIBLE);

            }
        });
    }

    @OnClick(R.id.dEZh)
    public void retryClick() {
        // Retry always starts over from page 1, with reporting on.
        page = 1;
        loadData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l6despairs_backward;
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabUrl = getArguments().getString("tabUrl");
            mParams = (ArrayList<cefls.Params>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initView();
        // A forced load starts at once, without waiting for lazyLoad.
        if (forceLoad) loadData(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded register in onActivityCreated.
        EventBus.getDefault().unregister(this);
        if (subscribe != null) subscribe.unsubscribe();
    }

    @Subscribe
    public void onEvent(String movieUpDate) {
        // Acts only while both the parent fragment and this tab are visible, and only for the
        // StringConstants.text093 message.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(movieUpDate, StringConstants.text093)) {
                if (rcyv != null) {
                    rcyv.scrollToPosition(0);
                    // autoRefresh fires onRefresh, which resets page to 1 and reloads.
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    protected void setViewText() {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request; onFailed takes it back if the request fails.
        page++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Ads run only while the tab is visible: a visible tab restarts an existing ad, and a
        // hidden tab destroys it. mVerAdapter is null until initView runs.
        if (isVisibleToUser) {
            if (mVerAdapter != null) {
                if (mVerAdapter.adView != null)
                    mVerAdapter.startADRefresh();
            }
        } else {
            if (mVerAdapter != null) {
                mVerAdapter.destroyAd();
            }
        }
    }

    public void toSubscribeEvents() {
        // Unlike CommentFragment, there is no null guard here, so each call replaces subscribe;
        // initView makes the only call.
        subscribe = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object result) {
                if (result == null) {
                    return;
                }
                if (getUserVisibleHint() && result instanceof AdRemoveEvent) {
                    AdRemoveEvent event = (AdRemoveEvent) result;
                    // Only events with adLocation 1 apply here; the index is removed from dataList
                    // only when it is in range.
                    if (event.adLocation != 1) return;
                    if (dataList != null && dataList.size() > event.position)
                        dataList.remove(event.position);
                }
            }
        }).subscribe(RxBus.getScheduler());
    }

}
