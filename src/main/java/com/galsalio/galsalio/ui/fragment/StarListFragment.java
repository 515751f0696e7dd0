/*
 * Shows a paged list of star entries as cards, with pull-to-refresh and load-more from
 * SmartRefreshLayout. onCreateView binds the views. onActivityCreated then registers with
 * EventBus, reads the load flag, tab name and flag from the arguments, runs initview and, if the
 * load flag is set, loads at once; otherwise lazyLoad starts the first load once the view exists.
 * loadData asks fetchFeed for one page, and setDataNotify turns it into CardDataBean rows for
 * AdCardAdapter: page 1 rebuilds the rows, and later pages append to a card that already exists.
 * RxBus ItemRemoveEvent messages also remove rows from dataList, and an EventBus string event
 * scrolls to the top and refreshes.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.data.bean.CardDataBean;
import com.galsalio.galsalio.data.bean.MovieListResponse;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.data.event.ItemRemoveEvent;
import com.galsalio.galsalio.mvc.fragment.MvcBaseFragment;
import com.galsalio.galsalio.ui.adapter.AdCardAdapter;
import com.galsalio.galsalio.ui.widget.CustomRecyclerView;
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

/**
 * 明星列表
 */
public class StarListFragment extends MvcBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Holds the Unbinder that ButterKnife.bind returns in onCreateView.
     */
    Unbinder unBind;
    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.disU)
    CustomRecyclerView recyclerView;
    @BindView(R.id.delV)
    View ly_progress;
    @BindView(R.id.dEZh)
    Button btnRetry;
    /**
     * mPage counts from 1: refresh and retry reset it to 1, and load more raises it before the
     * request; mPageSize is sent as the page size.
     */
    private int mPage = 1, mPageSize = 30;//页码
    private AdCardAdapter mVerAdapter;
    private List<CardDataBean> dataList;
    Subscription subscribe;
    private String idStart;
    /**
     * The first loadData sets this, so lazyLoad starts at most one automatic load.
     */
    private boolean load = false;
    /**
     * Read from the arguments; when true the first page loads in onActivityCreated, and loadData
     * clears it again.
     */
    private boolean forceLoad;
    /**
     * Set in onActivityCreated; lazyLoad waits for it because loadData needs the bound views and
     * dataList.
     */
    private boolean viewCreated = false;
    private String tabName;
    /**
     * Starts as "0", is replaced by the argument in onActivityCreated and is read before each
     * request.
     */
    private String flag = "0";

    /**
     * Ends the load-more animation; with more set to false, the layout also stops offering load
     * more.
     */
    private void finishLoadMore(boolean more) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!more) {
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
     * 初始化
     */
    private void initview() {
        // Creates dataList, which the success path of loadData uses, so initview has to run before
        // the first request.
        toSubscribeEvents();
        dataList = new ArrayList<>();
        //刷新监听
        smartRefreshLayout.setOnRefreshListener(this);
        //加载监听
        smartRefreshLayout.setOnLoadMoreListener(this);

        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views cached and gives this list a view pool of its own.
        recyclerView.setItemViewCacheSize(300);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        mVerAdapter = new AdCardAdapter(mActivity, tabName,"1");
        recyclerView.setAdapter(mVerAdapter);

    }


    /**
     * 获取数据
     */
    private void loadData(final boolean report) {
        // Marks the fragment as loaded, then shows the progress view and hides retry before the
        // request starts.
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // Start time for the elapsed milliseconds that both callbacks pass to EventReporter.
        final long startTime = System.currentTimeMillis();
        if (TextUtils.equals(flag, "0")) {
             idStart = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            idStart = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        HttpApi.fetchFeed(idStart, mPage, mPageSize,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String message) {
                        long dtime = System.currentTimeMillis() - startTime;
                        // Both the refresh and load-more animations end whatever the result;
                        // finishLoadMore(true) keeps load more available until an empty page turns
                        // it off.
                        finishRefresh();
                        finishLoadMore(true);
                        // Page 1 clears the rows before they are rebuilt; setDataNotify relies on
                        // this when it uses dataList.size() as an index.
                        if (mPage == 1){
                            dataList.clear();
                        }
                        ly_progress.setVisibility(View.GONE);
                        MovieListResponse movielists = JsonUtils.fromJson2(message, MovieListResponse.class);
                        // A response that cannot be parsed, or has no data, hides the list and
                        // shows retry on any page.
                        if (movielists == null || movielists.getData() == null) {
                            // Reports are sent only for loads from lazyLoad, onActivityCreated or
                            // retry; refresh and load more pass false.
                            if (report) {
                                EventReporter.reportTextQuadB("3","",tabName,dtime+"");
                            }
                            recyclerView.setVisibility(View.GONE);
                            btnRetry.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            if (report) {
                                EventReporter.reportTextQuadB("1","",tabName,dtime+"");
                            }
                        }

                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies20Beans = movielists.getData().getStars_info();
                        // An empty page turns off load more; on page 1 it also hides the list and
                        // shows retry.
                        if (movies20Beans != null && movies20Beans.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            setDataNotify(movies20Beans);
                        } else {
                            finishLoadMore(false);
                            if (mPage == 1) {
                                recyclerView.setVisibility(View.GONE);
                                btnRetry.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (report) {
                            long dtime = System.currentTimeMillis() - startTime;
                            // Code -2 is reported apart from other failures, which also send their
                            // message.
                            if (code == -2){
                                EventReporter.reportTextQuadB("2","",tabName,dtime+"");
                            }else {
                                EventReporter.reportTextQuadB("4",message,tabName,dtime+"");
                            }
                        }
                        finishRefresh();
                        finishLoadMore(true);
                        ly_progress.setVisibility(View.GONE);
                        if (btnRetry != null) {
                            btnRetry.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * The arguments are stored under decoded keys, and onActivityCreated reads them back with the
     * same decode calls in the same order.
     */
    public static StarListFragment newInstance(boolean load, String tabName,String flag) {
        final Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), load);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        StarListFragment fragment = new StarListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the card rows. On page 1 with at least 9 entries, each of the first three entries
     * with a non-empty s_mlist becomes a type 14 card, with filter_no set to its index. A type 8
     * card then takes the entries from the number of those cards up to index 8, a type 2 card
     * follows, and a last type 8 card takes entries 9 onward. Example: 12 entries whose first
     * three lists are all non-empty give cards 14, 14, 14, 8 (entries 3 to 8), 2, 8 (entries 9 to
     * 11).
     */
    private void setDataNotify(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies20Beans) {
        if (mPage == 1) {                                       //第一页时
            if (movies20Beans.size() >= 9) {                    //数据大于等于9条时
                for (int i = 0; i < 3; i++) {
                    if (movies20Beans.get(i).getS_mlist().size()>0){
                        CardDataBean cardDataBean = new CardDataBean();
                        cardDataBean.type = 14;
                        cardDataBean.featureData = new ArrayList<>();
                        cardDataBean.featureData.addAll(movies20Beans.get(i).getS_mlist());
                        cardDataBean.moreTitle = movies20Beans.get(i).getStar_name();
                        cardDataBean.mlist_id = movies20Beans.get(i).getId();
                        cardDataBean.cover = movies20Beans.get(i).getCover();
                        cardDataBean.filter_no = i;
                        dataList.add(cardDataBean);
                    }
                }
                CardDataBean cardDataBean = new CardDataBean();
                cardDataBean.type = 8;
                cardDataBean.featureData = new ArrayList<>();
                // Here dataList.size() equals the number of type 14 cards, because page 1 cleared
                // the list; with only one such card the range is entries 1 to 8.
                cardDataBean.featureData.addAll(movies20Beans.subList(this.dataList.size(), 9));
                this.dataList.add(cardDataBean);

                CardDataBean cardDataBean2 = new CardDataBean();
                cardDataBean2.type = 2;
                this.dataList.add(cardDataBean2);

                // 后续添加剩余数据
                CardDataBean cardDataBean3 = new CardDataBean();
                cardDataBean3.type = 8;
                cardDataBean3.featureData = new ArrayList<>();
                cardDataBean3.featureData.addAll(movies20Beans.subList(9, movies20Beans.size()));
                this.dataList.add(cardDataBean3);
            }else{
                CardDataBean cardDataBean = new CardDataBean();
                cardDataBean.type = 8;
                cardDataBean.featureData = new ArrayList<>();
                cardDataBean.featureData.addAll(movies20Beans);
                this.dataList.add(cardDataBean);
                CardDataBean cardDataBean2 = new CardDataBean();
                cardDataBean2.type = 2;
                this.dataList.add(cardDataBean2);
            }
        }else{
            //总数据中只包含两条数据时
            if (this.dataList.size() == 2) {
                this.dataList.get(0).featureData.addAll(movies20Beans);
            } else {
                //数据集合大于0的时候 获取最后一条数据集合
                if (movies20Beans.size() > 0) {
                    List<CardDataBean> cardData = this.dataList;
                    CardDataBean cardDataBean3 = cardData.get(cardData.size() - 1);
                    cardDataBean3.featureData.addAll(movies20Beans);
                }
            }
        }
        // The whole row list is handed to the adapter again and fully redrawn after each page.
        mVerAdapter.setDatas(this.dataList, StringDecoder.decode(new byte[]{}, new byte[]{}), "5",StringDecoder.decode(new byte[]{}, new byte[]{}),"1","");
        recyclerView.scrollBy(0,1);
        mVerAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.dEZh)
    public void retryClick() {
        // Retry always starts again from the first page.
        mPage = 1;
        loadData(true);
    }

    @Override
    protected void lazyLoad() {
        // Loads only once, and only after onActivityCreated has set viewCreated.
        if (viewCreated && !load) {
            loadData(true);
        }
    }

    @Override
    public void setViewText() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration is guarded because EventBus rejects registering the same subscriber twice;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        // The arguments have to be read before initview, which passes tabName to the adapter.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flag = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initview();
        if (forceLoad) {
            loadData(true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.e10succeed_head, container, false);
        // Views are bound here, so every @BindView field is ready by the time onActivityCreated
        // runs.
        unBind =  ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the EventBus registration and the RxBus subscription made during setup.
        EventBus.getDefault().unregister(this);
        if (subscribe != null) subscribe.unsubscribe();
    }

    @Subscribe
    public void onEvent(String event) {
        // Acts only while both this fragment and its parent are marked visible, so it needs a
        // parent fragment, and the event must equal StringConstants.text093.
        if (getParentFragment().getUserVisibleHint() &&
                getUserVisibleHint() &&
                TextUtils.equals(event, StringConstants.text093)) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
                // autoRefresh leads to onRefresh, which reloads from page 1.
                smartRefreshLayout.autoRefresh();
            }
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number goes up before the request, and load-more requests are not reported.
        mPage++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When visible, the adapter's ad refresh restarts if an ad view exists; when hidden, the
        // ad is destroyed. This can run before initview, which is why the adapter is checked for
        // null.
        if (isVisibleToUser) {
            if (mVerAdapter != null && mVerAdapter.adView != null) {
                mVerAdapter.startADRefresh();
            }
        } else {
            if (mVerAdapter != null) {
                mVerAdapter.destroyAd();
            }
        }
    }

    public void toSubscribeEvents() {
        // Receives RxBus events on the main thread and removes the row at an ItemRemoveEvent
        // position when that index is inside dataList; other events, and positions out of range,
        // are ignored.
        subscribe = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(
                new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event != null) {
                            if (event instanceof ItemRemoveEvent && dataList != null) {
                                ItemRemoveEvent removeEvent = (ItemRemoveEvent) event;
                                if (dataList.size() > removeEvent.position) {
                                    dataList.remove(removeEvent.position);
                                }
                            }
                        }
                    }
                }).subscribe(RxBus.getDefaultSubscriber());
    }

}
