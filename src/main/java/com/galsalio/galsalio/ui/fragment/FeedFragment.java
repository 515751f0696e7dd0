/*
 * Shows a paged, two-column staggered grid of home-page topics loaded from HttpApi.fetchHomePage,
 * refreshed or extended by SmartRefreshLayout pull gestures. onActivityCreated reads the arguments
 * and builds the list and adapter through initView, then loads at once only when forceLoad was
 * passed; otherwise the first lazyLoad after the view exists does it. Every request goes through
 * loadData, whose callback rebuilds dataList from the response and hands it to FeedAdapter. A page
 * counter shared by refresh, load-more and retry picks which page to request, and an EventBus
 * string event and an RxBus stream are subscribed while the view lives.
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
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.bean.CommentBean;
import com.galsalio.galsalio.data.bean.TopicListResponse;
import com.galsalio.galsalio.data.event.AdRemoveEvent;
import com.galsalio.galsalio.ui.adapter.FeedAdapter;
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

public class FeedFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private FeedAdapter mVerAdapter;
    @BindView(R.id.dawo)
    RecyclerView rcyv;
    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dctm)
    TextView tvProgress;
    @BindView(R.id.delV)
    LinearLayout ly_progress;
    @BindView(R.id.dEZh)
    Button btnRetry;


    /**
     * Page sent to the server: reset to 1 by refresh and retry and raised before each load-more,
     * so page 1 is the case where loadData rebuilds the list from scratch.
     */
    private int page = 1;
    private int page_size = 30;
    /**
     * Rows given to the adapter; each wraps one or more topics and carries a numeric type set in
     * loadData.
     */
    private List<CommentBean> dataList;
    Subscription subscribe;
    private boolean forceLoad;//注意是否首次加载
    /**
     * Set by the first loadData call and never reset, so lazyLoad starts at most one load per
     * fragment instance.
     */
    private boolean load = false;
    private String tabName;
    /**
     * Becomes true in onActivityCreated; until then lazyLoad does nothing, because dataList and
     * the adapter do not exist yet.
     */
    private boolean viewCreated = false;

    /**
     * Passing false also marks that no further pages exist, which tells SmartRefreshLayout to stop
     * offering load-more; the null check covers callbacks that arrive after unbind cleared the
     * field.
     */
    private void finishLoadMore(boolean isHaveData) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!isHaveData) {
                //数据为空，没有更多
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }


    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Must run after view binding, since it uses the bound refresh layout and RecyclerView; it
     * also starts the RxBus subscription that onDestroyView releases.
     */
    private void initView() {
        toSubscribeEvents();
        dataList = new ArrayList<>();
        //声明SmartRefreshLayout
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        // A pool owned by this list caps spare views of view type 101 at five.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        //可复用的视图最大数
        recycledViewPool.setMaxRecycledViews(101, 5);
        rcyv.setRecycledViewPool(recycledViewPool);

        //声明瀑布流的StaggeredGridLayoutManager
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcyv.setLayoutManager(staggeredGridLayoutManager);

        //声明Adapter
        mVerAdapter = new FeedAdapter(getActivity(), 0, tabName, 3);
        rcyv.setAdapter(mVerAdapter);

    }

    /**
     * Marks the fragment as loaded, shows the progress row and hides retry, then requests the
     * current page; needLog decides whether the outcome and duration go to EventReporter, and only
     * when tabName is non-empty.
     */
    private void loadData(boolean needLog) {
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);

        // Captured before the request so each callback can report how many milliseconds the call
        // took.
        final long startTime = System.currentTimeMillis();
        HttpApi.fetchHomePage(page, page_size, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String response) {
                final long requestTime = System.currentTimeMillis() - startTime;
                // On page 1 the old rows are dropped before the response is parsed, so an empty or
                // unreadable first page leaves dataList empty.
                if (page == 1) {
                    dataList.clear();
                }
                finishRefresh();
                // Load-more is ended as successful first; the empty branch below calls
                // finishLoadMore(false) again to set the no-more-data flag.
                finishLoadMore(true);
                ly_progress.setVisibility(View.GONE);
                final TopicListResponse bean = JsonUtils.parseObject(response, TopicListResponse.class);
                // A null body, null data or zero items ends the list: "3" is reported when
                // logging, and the adapter is left untouched.
                if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
                    finishLoadMore(false);
                    if (needLog && !TextUtils.isEmpty(tabName)) {
                        EventReporter.reportTabLoad("3", "", tabName, requestTime + "");
                    }
                    return;
                }
                if (needLog && !TextUtils.isEmpty(tabName)) {
                    EventReporter.reportTabLoad("1", "", tabName, requestTime + "");
                }
                // Topics whose top_coll is "1" are gathered into one type-12 row; every other
                // topic becomes its own type-10 row.
                CommentBean topTenFeedItem = new CommentBean();
                topTenFeedItem.type = 12;
                topTenFeedItem.newTopicData = new ArrayList<>();
                for (int i = 0; i < bean.getData().size(); i++) {
                    TopicListResponse.DataBeanX mv = bean.getData().get(i);
                    CommentBean feedItem = new CommentBean();
                    if (TextUtils.equals(mv.getTop_coll(), "1")) {
                        topTenFeedItem.newTopicData.add(mv);
                    } else {
                        feedItem.type = 10;
                        feedItem.newTopicData = new ArrayList<>();
                        feedItem.newTopicData.add(mv);
                        dataList.add(feedItem);
                    }

                    // On page 1 with at least seven items, a type-2 row without topics is appended
                    // right after index 6 is handled. Example: ten unpinned items give topic rows
                    // 0–6, the type-2 row at 7 and the rest at 8–10; pinned items among the first
                    // seven move it earlier.
                    if (page == 1 && bean.getData().size() >= 7 && (i == 6)) {
                        CommentBean adFeedItem = new CommentBean();
                        adFeedItem.type = 2;
                        dataList.add(adFeedItem);
                    }
                }
                // The gathered pinned row goes to the front on page 1 only; on later pages it is
                // built but not added.
                if (topTenFeedItem.newTopicData.size() > 0 && page == 1) {
                    // 置顶数据
                    dataList.add(0, topTenFeedItem);
                }
                // The whole list is passed again and every row is redrawn, not just the appended
                // range.
                mVerAdapter.setDatas(dataList);
                mVerAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailed(int code, String response) {
                if (needLog && !TextUtils.isEmpty(tabName)) {
                    final long requestTime = System.currentTimeMillis() - startTime;
                    if (code == -2) {
                        // 请求失败
                        EventReporter.reportTabLoad("2", "", tabName, requestTime + "");
                    } else {
                        EventReporter.reportTabLoad("4", response, tabName, requestTime + "");
                    }
                }
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Both values go into the arguments bundle, which survives fragment recreation;
     * onActivityCreated reads them back with the same keys.
     */
    public static FeedFragment newInstance(boolean forceLoad, String tabName) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l6despairs_backward;
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Loads only after onActivityCreated has run and only if no load has happened yet.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated) {
            if (!load) {
                loadData(true);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check avoids the exception EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initView();
        // With forceLoad false, the first request waits for lazyLoad.
        if (forceLoad) {
            loadData(true);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases both the EventBus registration and the RxBus subscription made in initView.
        EventBus.getDefault().unregister(this);
        if (subscribe != null) subscribe.unsubscribe();
    }

    /**
     * Acts only while both this fragment and its parent report being visible; autoRefresh ends up
     * calling onRefresh, which reloads page 1.
     */
    @Subscribe
    public void onEvent(String info) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(info, StringConstants.SCROLL_TOP_REFRESH)) {
                if (rcyv != null) {
                    rcyv.scrollToPosition(0);
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }


    /**
     * Because page is no longer 1, loadData appends the new rows instead of clearing.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    /**
     * Bound to the retry button by FeedFragment_ViewBinding; restarts from page 1 with logging.
     */
    @OnClick(R.id.dEZh)
    public void retryClick() {
        page = 1;
        loadData(true);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mVerAdapter != null) {
                if (mVerAdapter.adView != null) {
                    mVerAdapter.startADRefresh();
                }
            }
        } else {
            if (mVerAdapter != null) {
                mVerAdapter.destroyAd();
            }
        }
    }

    /**
     * Observes RxBus on the main thread and, while this fragment is visible, handles an
     * AdRemoveEvent whose adLocation is 3 by removing the row at its position from dataList.
     */
    public void toSubscribeEvents() {
        subscribe = RxBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (null == o) {
                    return;
                }
                if (getUserVisibleHint()) {
                    if (o instanceof AdRemoveEvent) {
                        AdRemoveEvent adRemoveEvent = (AdRemoveEvent) o;
                        if (adRemoveEvent.adLocation != 3) {
                            return;
                        }
                        // Removal happens only when the position is below the list size.
                        if (dataList != null && dataList.size() > adRemoveEvent.position) {
                            dataList.remove(adRemoveEvent.position);
                        }
                    }
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }
}
