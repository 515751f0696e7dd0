/*
 * Shows a paged, two-level filtered movie list. loadDataTab fetches the category config and builds
 * currentBean. setTabData1 then marks the chosen first-level item and hands its sub-items to
 * setTabData2, which marks the second-level item and calls loadData. loadData fetches one page of
 * videos for firstTabId and secondTabId, and setDataNotify groups the result into rows of
 * dataList. The two TitleSelectAdapters drive both a header inside the list and a floating copy of
 * it inside ll_filter_new. Load-more raises page by one; choosing a category or pressing retry
 * resets it to 1.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.bean.FilterConfigBean;
import com.galsalio.galsalio.data.bean.CommentBean;
import com.galsalio.galsalio.data.bean.FilterItem;
import com.galsalio.galsalio.data.bean.ConfigResponse;
import com.galsalio.galsalio.data.bean.MovieCardListResponse;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.data.event.RemoveItemEvent;
import com.galsalio.galsalio.ui.adapter.TitleSelectAdapter;
import com.galsalio.galsalio.ui.adapter.MovieVerticalAdapter;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.RxBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implementing OnLoadMoreListener lets the SmartRefreshLayout footer call onLoadMore when the user
 * pulls past the end of the list.
 */
public class MovieFilterFragment extends BaseFragment implements OnLoadMoreListener {

    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.disU)
    RecyclerView contentList;

    @BindView(R.id.delV)
    View ly_progress;

    @BindView(R.id.dEZh)
    Button btnRetry;
    @BindView(R.id.dAqM)
    View ly_no_data;

    @BindView(R.id.dFUp)
    TextView tv_f_show;

    @BindView(R.id.dEbc)
    View tv_f_show_v;

    @BindView(R.id.dgWG)
    RelativeLayout ll_filter_new;


    /**
     * Set as soon as a config or video request starts, so lazyLoad does not start the config
     * request a second time on later visibility changes.
     */
    private boolean load = false;

    /**
     * lazyLoad needs this, because the bound views and adapters exist only after onActivityCreated
     * has run initView.
     */
    private boolean viewCreated = false;

    /**
     * Read from the arguments; when true, onActivityCreated loads at once instead of waiting for
     * lazyLoad. Each request clears it.
     */
    private boolean forceLoad;

    /**
     * Rows shown by mVerAdapter. It is cleared on a page-1 success, appended to by setDataNotify,
     * and shortened by RemoveItemEvent.
     */
    private List<CommentBean> dataList;
    Subscription subscribe;


    /**
     * Both headers are inflated from the same layout. mHeaderView sits at adapter position 0, and
     * mHeaderViewFilter is the floating copy attached to ll_filter_new.
     */
    private View mHeaderView;
    private View mHeaderViewFilter;

    private String tabName ;
    private MovieVerticalAdapter mVerAdapter;

    private TitleSelectAdapter mdapter2;
    private TitleSelectAdapter mdapter3;

    /**
     * Static, so every instance shares these titles. setTabData1 and setTabData2 write them, and
     * the scroll listener shows them in tv_f_show.
     */
    public static String g1Title;
    public static String g2Title;


    /**
     * Initial selection used until the config arrives; setTabData2 keeps whichever sub-item has
     * this id.
     */
    String secondTabId="101";
    RecyclerView rv_g1,rv_g2;
    RecyclerView rv_g1_f,rv_g2_f;
    /**
     * Page numbers start at 1. A page-1 response replaces dataList, and any later page is appended
     * to it.
     */
    private int page =1;
    private int page_size=30;

    /**
     * Initial first-level selection; setTabData1 looks this id up in currentBean.g1.
     */
    String firstTabId="100";


    /**
     * Null until loadDataTab succeeds, so a setTabData1 call before then only refreshes mdapter2.
     */
    private FilterConfigBean.MovieOrTVScreenBean2 currentBean;


    /**
     * Packs the arguments. onActivityCreated reads forceLoad and tabName back, so the keys must
     * match the ones used there.
     */
    public static MovieFilterFragment newInstance(int category, boolean forceLoad,String tabName) {
        Bundle args = new Bundle();

        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),tabName);

        MovieFilterFragment fragment = new MovieFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h8rating_with;
    }

    @Override
    protected void setViewText() {

    }
    /**
     * Must run after the views are bound, because it touches smartRefreshLayout, contentList and
     * ll_filter_new directly.
     */
    private void initView() {
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.i16queue_desc, null);
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.i16queue_desc, null);
        mHeaderViewFilter.setVisibility(View.VISIBLE);
        rv_g1 = mHeaderView.findViewById(R.id.dhFq);
        rv_g2 = mHeaderView.findViewById(R.id.dDDg);
        rv_g1_f = mHeaderViewFilter.findViewById(R.id.dhFq);
        rv_g2_f = mHeaderViewFilter.findViewById(R.id.dDDg);

        mHeaderView.findViewById(R.id.dNRM).setVisibility(View.GONE);
        mHeaderView.findViewById(R.id.dJkt).setVisibility(View.GONE);

        // The subscription is kept in subscribe so that onDestroyView can cancel it.
        toSubscribeEvents();
        dataList = new ArrayList<>();
        // Pull-down refresh is turned off; only the load-more footer is active.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) ;
        contentList.setLayoutManager(linearLayoutManager);
        mVerAdapter = new MovieVerticalAdapter(getActivity(),"1",tabName,"");
        mVerAdapter.setDatas(dataList);
        mVerAdapter.setHeaderView(mHeaderView);
        contentList.setAdapter(mVerAdapter);

        mdapter2 = new TitleSelectAdapter(getContext());
        mdapter3 = new TitleSelectAdapter(getContext());

        rv_g1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
        rv_g2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));

        rv_g1_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
        rv_g2_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));

        // Each adapter instance is attached to both the in-list header and the floating header.
        // One notifyDataSetChanged therefore updates both, and the selection always matches.
        rv_g1.setAdapter(mdapter2);
        rv_g2.setAdapter(mdapter3);

        rv_g1_f.setAdapter(mdapter2);
        rv_g2_f.setAdapter(mdapter3);


        // A new first-level choice also resets the second level to its first sub-item. It expects
        // at least one sub-item, since get(0) throws on an empty list.
        mdapter2.setItemClickLister(new TitleSelectAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(FilterItem data) {
                firstTabId = data.id;
                secondTabId = data.getSecondTitle().get(0).id;
                page=1;
                // This leads to loadData(true, …), so the list jumps back to the top for the new
                // filter.
                setTabData1(false);
            }
        });

        mdapter3.setItemClickLister(new TitleSelectAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(FilterItem data) {
                secondTabId = data.id;
                page =1;
                setTabData1(false);

            }
        });


        // Records whether a finger is on the list, so onScrolled hides the floating filter only
        // for user drags and not for programmatic scrolls. Returning false leaves normal touch
        // handling to the RecyclerView.
        contentList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction()== MotionEvent.ACTION_DOWN||
                        motionEvent.getAction()==MotionEvent.ACTION_MOVE){
                    isRecyclerScroll=true;
                }else if (motionEvent.getAction()==MotionEvent.ACTION_UP){
                    isRecyclerScroll=false;
                }
                return false;
            }
        });

        contentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull  RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull  RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager){
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // Position 0 is mHeaderView. Once it scrolls off (first visible position 1 or
                    // more), the compact bar shows the two selected titles joined together.
                    if(firstVisibleItemPosition>=1){
                        tv_f_show.setText(g1Title+""+ g2Title);
                        tv_f_show.setVisibility(View.VISIBLE);
                        tv_f_show_v.setVisibility(View.VISIBLE);
                    }else {
                        tv_f_show.setVisibility(View.GONE);
                        tv_f_show_v.setVisibility(View.GONE);

                    }
                    if (isRecyclerScroll){
                        ll_filter_new.removeView(mHeaderViewFilter);
                    }
                }
            }
        });

        // Tapping the bar reopens the floating filter. The view is removed first because addView
        // throws IllegalStateException if the view already has a parent.
        ll_filter_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_filter_new.removeView(mHeaderViewFilter);
                ll_filter_new.addView(mHeaderViewFilter);
                tv_f_show.setVisibility(View.GONE);
                tv_f_show_v.setVisibility(View.GONE);

            }
        });

    }


    /**
     * True from ACTION_DOWN or ACTION_MOVE until ACTION_UP.
     */
    boolean isRecyclerScroll=false;

    /**
     * Finds the g1 item whose id equals firstTabId, stores its title, marks it selected and passes
     * its sub-list to setTabData2, which starts the video request. If no id matches, or
     * currentBean is null, no request is made.
     */
    private void setTabData1(boolean loadmore) {

        if(currentBean!=null) {
            List<FilterItem> g1 = currentBean.g1;
            if(g1 !=null && g1.size() > 0) {
                for (FilterItem data : currentBean.g1) {
                    if (data.id.equals(firstTabId)) {
                        firstTabId = data.id;
                        g1Title = data.title;
                        data.isselect = true;
                        setTabData2(data.getSecondTitle(),loadmore);
                        break;
                    }
                }
                mdapter2.setDatas(currentBean.g1);
            }
        }
        mdapter2.notifyDataSetChanged();

    }



    /**
     * Marks only the sub-item whose id equals secondTabId and clears the rest, then calls
     * loadData(true, …) even when the list is empty.
     */
    private void setTabData2(List<FilterItem> list,boolean loadmore) {

        if(list.size()>0 ){

            for (FilterItem data : list){
                if (data.id.equals(secondTabId)){
                    secondTabId=data.id;
                    g2Title= data.title;
                    data.isselect = true;
                }else {
                    data.isselect = false;
                }
            }
            mdapter3.setDatas(list);
        }
        mdapter3.notifyDataSetChanged();

        loadData(true, loadmore);
    }

    /**
     * Starts the video request for the current tab pair and page. The failure callback null-checks
     * the views because they may already be unbound when the response arrives.
     */
    private void loadData(boolean scrollToTop, boolean loadmore) {


        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        HttpApi.fetchVideos(firstTabId, secondTabId, page, page_size, new ResponseCallback() {
            @Override
            public void onFailed(int statusCode, String error) {
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // Only page 1 starts a fresh list; later pages add to what is already shown.
                if (page == 1) {
                    dataList.clear();
                }
                MovieCardListResponse configResponse = JsonUtils.fromJson2(response, MovieCardListResponse.class);
                if (configResponse != null && configResponse.getData() != null) {
                    ly_no_data.setVisibility(View.GONE);
                    ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> moviesData = configResponse.getData();
                    setDataNotify(moviesData);
                } else {
                    // A missing or unparsable body marks the end of the data. On page 1 it shows
                    // the empty view; on later pages it only sets no-more-data through
                    // finishLoadMore(false).
                    if (page == 1) {
                        ly_no_data.setVisibility(View.VISIBLE);
                    }else {
                        ly_no_data.setVisibility(View.GONE);
                    }

                    finishLoadMore(false);
                    setDataNotify(null);

                }

                // New filter choices pass true, so the floating filter is detached and the list
                // returns to the top. Load-more passes false and keeps the position.
                if (scrollToTop) {
                    ll_filter_new.removeView(mHeaderViewFilter);
                    contentList.scrollToPosition(0);
                }
            }
        });


    }

    /**
     * Fetches the category config. Each ConfBean becomes a first-level FilterItem whose sub-items
     * take their id from getSid. The result replaces currentBean, and setTabData1 then selects the
     * stored ids and starts the first video request.
     */
    private void loadDataTab() {
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        HttpApi.fetchPlaylists(null, null, new ResponseCallback() {
            @Override
            public void onFailed(int statusCode, String error) {
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }

                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }

            }

            @Override
            public void onSuccess(int statusCode, String response) {
                if (mHeaderView != null) {
                    mHeaderView.setVisibility(View.VISIBLE);
                }
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                ConfigResponse configResponse = JsonUtils.fromJson2(response, ConfigResponse.class);
                if (configResponse != null && configResponse.getConf() != null) {
                    List<ConfigResponse.ConfBean> conf = configResponse.getConf();
                    FilterConfigBean.MovieOrTVScreenBean2 fillterData=new FilterConfigBean.MovieOrTVScreenBean2();
                    fillterData.g1=new ArrayList<>();
                    for (ConfigResponse.ConfBean item : conf) {
                        FilterItem data=new FilterItem();
                        data.setId(item.getId());
                        data.setTitle(item.getTitle());
                        List<FilterItem> list=new ArrayList<>();
                        for (ConfigResponse.ConfBean.SubBean item2 : item.getSub()) {
                            FilterItem data2=new FilterItem();
                            data2.setId(item2.getSid());
                            data2.setTitle(item2.getTitle());
                            list.add(data2);
                        }
                        data.setSecondTitle(list);
                        fillterData.g1.add(data);

                    }
                    currentBean=fillterData;
                    setTabData1(true);
                }

            }
        });
    }
    
    /**
     * On page 1 with 9 or more movies, it adds a type-8 row with the first nine, a type-2 row, and
     * a type-8 row with the rest; for example, 30 movies give 9, the marker and 21. With fewer
     * than nine, it adds one type-8 row with all of them followed by a type-2 row. Later pages add
     * one type-8 row. For null, it only re-notifies.
     */
    private void setDataNotify(ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> moviesData) {

        if(moviesData !=null){

            if (page == 1) {
                if (moviesData.size()>=9){
                    CommentBean feedItem1 =new CommentBean();
                    feedItem1.type=8;
                    feedItem1.featureData=new ArrayList<>();
                    feedItem1.featureData.addAll(moviesData.subList(0,9));
                    dataList.add(feedItem1);

                    CommentBean feedItem3 =new CommentBean();
                    feedItem3.type=2;
                    dataList.add(feedItem3);

                    CommentBean feedItem =new CommentBean();
                    feedItem.type=8;
                    feedItem.featureData=new ArrayList<>();
                    feedItem.featureData.addAll(moviesData.subList(9,moviesData.size()));
                    dataList.add(feedItem);

                }else {
                    CommentBean feedItem1 =new CommentBean();
                    feedItem1.type=8;
                    feedItem1.featureData=new ArrayList<>();
                    feedItem1.featureData.addAll(moviesData);
                    dataList.add(feedItem1);

                    CommentBean feedItem3 =new CommentBean();
                    feedItem3.type=2;
                    dataList.add(feedItem3);

                }
            }else {
                CommentBean feedItem =new CommentBean();
                feedItem.type=8;
                feedItem.featureData=new ArrayList<>();
                feedItem.featureData.addAll(moviesData);
                dataList.add(feedItem);

            }

        }
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
    }


    /**
     * Runs the first config request once the view exists and no request has started, after
     * reporting an event.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            EventReporter.reportTextOnly("2");

            loadDataTab();

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {

            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        // Set before initView and any request, so a lazyLoad triggered afterwards sees the views
        // ready.
        viewCreated = true;
        initView();
        if (forceLoad) {
            loadDataTab();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the register call in onActivityCreated and cancels the RxBus subscription
        // made in initView.
        EventBus.getDefault().unregister(this);
        if (subscribe != null) subscribe.unsubscribe();
    }

    /**
     * Reacts only while both this fragment and its parent are visible to the user. The matching
     * action scrolls to the top and calls autoRefresh.
     */
    @Subscribe
    public void onEvent(String action) {
        //滚动到顶部
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(action, StringConstants.text)) {
                if (contentList != null) {
                    contentList.scrollToPosition(0);
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    /**
     * Stops the footer animation. hasMore false sets no-more-data, so the footer stops asking for
     * further pages.
     */
    private void finishLoadMore(boolean hasMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (hasMore) {
                smartRefreshLayout.setNoMoreData(false);
            } else {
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
     * The page is incremented before the request, so loadData asks for the next page and
     * setDataNotify appends it.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

        page++;
        loadData(false, false);

    }

    


    /**
     * Retry restarts from the config request at page 1, not only from the video request.
     */
    @OnClick({R.id.dEZh})
    public void retryClick() {
        page =1;
        loadDataTab();


    }

    /**
     * When the fragment becomes visible, it resumes ad refreshing if the adapter already holds an
     * ad view; when hidden, it destroys the ad.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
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

    /**
     * Events are delivered on the main thread. A RemoveItemEvent drops the dataList entry at its
     * position only when that index is within the list's size.
     */
    public void toSubscribeEvents() {
        subscribe = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object obj) {
                if (obj == null) {
                    return;
                }

                if (obj instanceof RemoveItemEvent) {
                    RemoveItemEvent event = (RemoveItemEvent) obj;
                    if (dataList != null && dataList.size() > event.position) {
                        dataList.remove(event.position);
                    }
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }


}
