/*
 * Shows a paged, filterable list of titles. initView builds two copies of one filter header: one
 * scrolls as the list's first row, and the other can be added to ll_filter_new as a floating
 * panel. Both copies share the same five TitleSelectAdapter instances. Picking a filter item
 * stores its id in a filter field, resets page to 1 and calls loadData. loadData passes the
 * filters, page and page_size to HttpApi.uploadVideoInfo, and its callback refreshes the filter
 * rows through setSelectData and the list through setDataNotify. The first load starts from
 * onActivityCreated when forceLoad is set, or otherwise from lazyLoad once the view exists;
 * load-more then advances page, and a failure rolls it back.
 */
package com.galsalio.galsalio.ui.fragment;

import com.galsalio.galsalio.data.bean.SearchResponse;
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
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.bean.FilterConfigBean;
import com.galsalio.galsalio.data.bean.ListItemBean;
import com.galsalio.galsalio.data.bean.FilterItem;
import com.galsalio.galsalio.data.bean.MovieDetailBean;
import com.galsalio.galsalio.data.event.RemoveItemEvent;
import com.galsalio.galsalio.ui.adapter.TitleSelectAdapter;
import com.galsalio.galsalio.ui.adapter.MovieVerAdapter;
import com.galsalio.galsalio.ui.adapter.MovieListAdapter5;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.RxBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements OnLoadMoreListener so that SmartRefreshLayout calls onLoadMore when the user pulls
 * past the end of the list.
 */
public class MovieListFragment extends BaseFragment implements OnLoadMoreListener {


    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.disU)
    RecyclerView rcyv;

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
     * Two sets of five horizontal filter rows: the plain names are found in mHeaderView, and the
     * _f names in mHeaderViewFilter.
     */
    RecyclerView rv_type, rv_gender, rv_release, rv_country, rv_popular;
    RecyclerView rv_type_f, rv_gender_f, rv_release_f, rv_country_f, rv_popular_f;

    /**
     * One adapter per filter dimension, each attached to both header copies: mdapter5 country,
     * mdapter1 type, mdapter2 orderby, mdapter3 pub, mdapter4 genre.
     */
    private TitleSelectAdapter mdapter1, mdapter2, mdapter3, mdapter4, mdapter5;

    private MovieVerAdapter mVerAdapter;

    /**
     * Latest filter configuration from a successful response; setSelectData reads its option
     * lists.
     */
    private FilterConfigBean.MovieOrTVScreenBean1 alldata;
    /**
     * Rows shown by mVerAdapter. A page-1 response clears it first, and later pages append to it.
     */
    private List<ListItemBean> dataList;
    /**
     * RxBus subscription created by toSubscribeEvents and released in onDestroyView.
     */
    Subscription subscribe;
    /**
     * Set by the first loadData so that lazyLoad will not start a second initial load.
     */
    private boolean load = false;
    /**
     * Read from the arguments in onActivityCreated; loadData sets it back to false.
     */
    private boolean forceLoad;
    /**
     * Set in onActivityCreated just before initView; until then lazyLoad returns without loading.
     */
    private boolean viewCreated = false;

    /**
     * True only while a finger is down or moving on the list. The scroll listener detaches the
     * floating filter copy only then, so scrolls made in code, such as scrollToPosition(0), leave
     * it in place.
     */
    boolean isRecyclerScroll = false;

    /**
     * Taken from the arguments; initView maps it to the initial type filter.
     */
    private int mpageType;

    private String tabName;

    /**
     * Both are inflated from the same layout, giving two independent view trees with identical
     * ids.
     */
    private View mHeaderView, mHeaderViewFilter;

    /**
     * for filter when scroll
     */
    String cType, cCity, cPub, cGenre, cOrder;

    // init view
    private void initView() {
        // The layout is inflated twice because a View can have only one parent: one tree becomes
        // the list header and the other goes into ll_filter_new.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.i16queue_desc, null);
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.i16queue_desc, null);
        // Only the floating copy is forced visible here; mHeaderView is made visible by the first
        // successful response.
        mHeaderViewFilter.setVisibility(View.VISIBLE);
        rv_type = (RecyclerView) mHeaderView.findViewById(R.id.dFgv);
        rv_gender = (RecyclerView) mHeaderView.findViewById(R.id.dhFq);
        rv_release = (RecyclerView) mHeaderView.findViewById(R.id.dDDg);
        rv_country = (RecyclerView) mHeaderView.findViewById(R.id.dNRM);
        rv_popular = (RecyclerView) mHeaderView.findViewById(R.id.dJkt);

        rv_type_f = (RecyclerView) mHeaderViewFilter.findViewById(R.id.dFgv);
        rv_gender_f = (RecyclerView) mHeaderViewFilter.findViewById(R.id.dhFq);
        rv_release_f = (RecyclerView) mHeaderViewFilter.findViewById(R.id.dDDg);
        rv_country_f = (RecyclerView) mHeaderViewFilter.findViewById(R.id.dNRM);
        rv_popular_f = (RecyclerView) mHeaderViewFilter.findViewById(R.id.dJkt);

        // Subscribes before dataList exists, which is why the event handler checks dataList for
        // null.
        toSubscribeEvents();

        // Sets the starting type before MovieVerAdapter is built, because the adapter takes type
        // in its constructor. For example, mpageType 3 gives "1", 2 gives "2", and 0 (no
        // arguments) gives "100".
        if (mpageType == 1 || mpageType == 3) {
            type = "1";
        } else if (mpageType == 2) {
            type = "2";
        } else {
            type = "100";
        }

        dataList = new ArrayList<>();

        // Pull-to-refresh is switched off, so the only user gesture here is load-more.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(manager);
        mVerAdapter = new MovieVerAdapter(getActivity(), type, tabName, "");
        mVerAdapter.setDatas(dataList);
        // The filter header becomes list position 0; the scroll listener's itemPosition >= 1 test
        // relies on this.
        mVerAdapter.setHeaderView(mHeaderView);
        rcyv.setAdapter(mVerAdapter);

        mdapter5 = new TitleSelectAdapter(getContext());
        mdapter1 = new TitleSelectAdapter(getContext());
        mdapter2 = new TitleSelectAdapter(getContext());
        mdapter3 = new TitleSelectAdapter(getContext());
        mdapter4 = new TitleSelectAdapter(getContext());

        rv_gender.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_release.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_country.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_popular.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        rv_type_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_gender_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_release_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_country_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_popular_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Each adapter is set on two RecyclerViews, so a selection made in either copy changes the
        // same item list.
        rv_country.setAdapter(mdapter5);
        rv_type.setAdapter(mdapter1);
        rv_popular.setAdapter(mdapter2);
        rv_release.setAdapter(mdapter3);
        rv_gender.setAdapter(mdapter4);

        rv_country_f.setAdapter(mdapter5);
        rv_type_f.setAdapter(mdapter1);
        rv_popular_f.setAdapter(mdapter2);
        rv_release_f.setAdapter(mdapter3);
        rv_gender_f.setAdapter(mdapter4);

        // Each of the five listeners stores the picked item's id in its filter field and restarts
        // at page 1. It reloads with showLoadView true, so a non-empty result scrolls back to the
        // top.
        mdapter5.setItemClickLister(new TitleSelectAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(FilterItem item) {
                page = 1;

                cntyno = item.id;
                loadData(true, false);
            }
        });
        mdapter1.setItemClickLister(new TitleSelectAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(FilterItem item) {
                type = item.id;
                page = 1;
                loadData(true, false);
            }
        });
        mdapter2.setItemClickLister(new TitleSelectAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(FilterItem item) {
                orderby = item.id;
                page = 1;
                loadData(true, false);
            }
        });
        mdapter3.setItemClickLister(new TitleSelectAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(FilterItem item) {
                pubdate = item.id;
                page = 1;
                loadData(true, false);
            }
        });
        mdapter4.setItemClickLister(new TitleSelectAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(FilterItem item) {
                genre = item.id;
                page = 1;
                loadData(true, false);
            }
        });

        // 点击recyclerview，保证点击后再滚动，能够隐藏掉悬浮筛选栏
        rcyv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the RecyclerView still handle the touch normally.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    isRecyclerScroll = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    isRecyclerScroll = false;
                }
                return false;
            }
        });

        rcyv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int itemPosition = linearLayoutManager.findFirstVisibleItemPosition(); // 获取第一条显示的view的position
                    // Once the header row has scrolled out of view, a one-line summary of the
                    // chosen titles is shown in place of the full filter rows.
                    if (itemPosition >= 1) { // 滑动
                        tv_f_show.setText(cType + "" + cGenre + "" + cPub + "" + cCity + "" + cOrder);
                        tv_f_show.setVisibility(View.VISIBLE);
                        tv_f_show_v.setVisibility(View.VISIBLE);
                    } else {
                        tv_f_show.setVisibility(View.GONE);
                        tv_f_show_v.setVisibility(View.GONE);
                    }

                    // Taking the floating filter away on a user scroll gives the list its space
                    // back.
                    if (isRecyclerScroll) {
                        ll_filter_new.removeView(mHeaderViewFilter);
                    }
                }
            }
        });

        // 点击dropmenu 弹出全删选
        ll_filter_new.setOnClickListener((v) -> {
            // Removing before adding keeps addView from throwing when the view already has a
            // parent, such as on a second tap.
            ll_filter_new.removeView(mHeaderViewFilter);
            ll_filter_new.addView(mHeaderViewFilter);
            tv_f_show.setVisibility(View.GONE);
            tv_f_show_v.setVisibility(View.GONE);

        });
    }

    /**
     * showLoadView only decides whether a non-empty result scrolls the list to position 0.
     */
    private void loadData(boolean showLoadView, boolean loadAd) {
        System.currentTimeMillis();
        // Marks the initial load as done, so a later lazyLoad returns early.
        load = true;
        forceLoad = false;

        // 保存在当前页面的参数
        MovieListAdapter5.ORDERBY = orderby;
        // These are static fields shared by every instance, so they hold whichever fragment loaded
        // last.
        MovieListAdapter5.COUNTRY = cntyno;
        MovieListAdapter5.RELEASE = pubdate;
        MovieListAdapter5.GENRES = genre;
        MovieListAdapter5.TYPE = type;

        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);

        // Sends the five filter ids with page and page_size 30; the callback runs when the request
        // completes.
        HttpApi.uploadVideoInfo(orderby, type, genre, pubdate, page, page_size, cntyno, 0, new ResponseCallback() {
            @Override
            public void onFailed(int errorNo, String strMsg) {
                // Rolls back a failed load-more so the next pull asks for the same page. For
                // example, if page 3 fails, page becomes 2 and the next onLoadMore requests 3
                // again. Page 1 stays 1.
                if (page > 1)
                    page--;
                finishRefresh();
                // Keeps load-more enabled after a failure so the user can try again.
                finishLoadMore(true);
                // These views are null-checked because unbind sets them to null if the view is
                // destroyed before the callback arrives.
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(int errorNo, String strMsg) {
                if (mHeaderView != null) {
                    mHeaderView.setVisibility(View.VISIBLE);
                }
                ly_progress.setVisibility(View.GONE);

                finishRefresh();
                finishLoadMore(true);

                // A page-1 response replaces the list, and later pages append to it.
                if (page == 1) {
                    dataList.clear();
                }

                // If parsing or data yields null, the list and filters stay as they were, though
                // the spinner is already hidden.
                FilterConfigBean filterBean = JsonUtils.fromJson2(strMsg, FilterConfigBean.class);
                if (filterBean != null) {
                    FilterConfigBean.MovieOrTVScreenBean1 data = filterBean.data;
                    if (data != null) {
                        // Filter options come from every response, so setSelectData rebuilds all
                        // five rows each time.
                        alldata = data;
                        setSelectData();

                        List<SearchResponse.SearceAllSearchMovieDetail> list = filterBean.data.minfo;
                        if (list != null && list.size() > 0) {
                            ly_no_data.setVisibility(View.GONE);
                            setDataNotify(filterBean.data.minfo);
                            if (showLoadView) {
                                rcyv.scrollToPosition(0);
                            }
                        } else {
                            if (page == 1) { // 第一页没有就显示空界面
                                ly_no_data.setVisibility(View.VISIBLE);
                            } else { // 非第一页则隐藏空界面
                                ly_no_data.setVisibility(View.GONE);
                            }
                            // An empty page turns on no-more-data, overriding the
                            // finishLoadMore(true) called above.
                            finishLoadMore(false);
                            // With null, nothing is appended, but the list and filter adapters are
                            // still refreshed.
                            setDataNotify(null);
                        }
                    }
                }
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request; onFailed lowers it again if the request fails.
        page++;
        loadData(false, false);
    }

    /**
     * Packs the three values into arguments; onActivityCreated reads them back using the same
     * StringDecoder calls.
     */
    public static MovieListFragment newInstance(int pageType, boolean forceLoad, String tabName) {
        Bundle data = new Bundle();
        data.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), pageType);
        data.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        MovieListFragment fragment = new MovieListFragment();
        fragment.setArguments(data);

        return fragment;
    }

    /**
     * On page 1, the first 9 results form one type-9 row, then a type-2 row is added, then the
     * remaining results form a second type-9 row. For example, 30 results give rows of 9, the
     * marker, then 21. Exactly 9 results give an empty second row, and fewer than 9 give a single
     * row followed by the marker. Each later page adds one type-9 row.
     */
    private void setDataNotify(List<SearchResponse.SearceAllSearchMovieDetail> data1) {
        if (data1 != null) {
            if (page == 1) {
                if (data1.size() >= 9) {
                    ListItemBean bean1 = new ListItemBean();
                    bean1.type = 9;
                    bean1.SearchData = new ArrayList<>();
                    bean1.SearchData.addAll(data1.subList(0, 9));
                    dataList.add(bean1);

                    ListItemBean bean3 = new ListItemBean();
                    bean3.type = 2;
                    dataList.add(bean3);

                    ListItemBean bean2 = new ListItemBean();
                    bean2.type = 9;
                    bean2.SearchData = new ArrayList<>();
                    bean2.SearchData.addAll(data1.subList(9, data1.size()));
                    dataList.add(bean2);
                } else {
                    ListItemBean bean1 = new ListItemBean();
                    bean1.type = 9;
                    bean1.SearchData = new ArrayList<>();
                    bean1.SearchData.addAll(data1);
                    dataList.add(bean1);

                    ListItemBean bean3 = new ListItemBean();
                    bean3.type = 2;
                    dataList.add(bean3);
                }
            } else {
                ListItemBean bean1 = new ListItemBean();
                bean1.type = 9;
                bean1.SearchData = new ArrayList<>();
                bean1.SearchData.addAll(data1);
                dataList.add(bean1);
            }

        }

        // The same dataList instance is handed back to the adapter before it is notified.
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();

        // The filter adapters are notified here because setSelectData has just replaced their
        // data.
        mdapter5.notifyDataSetChanged();
        mdapter1.notifyDataSetChanged();
        mdapter2.notifyDataSetChanged();
        mdapter3.notifyDataSetChanged();
        mdapter4.notifyDataSetChanged();
    }

    // 标记当前选中的筛选项，并记录其标题
    private void setSelectData() {
        // For each dimension, the first option whose id matches the current value is marked
        // selected, and its title is kept for the summary line. If nothing matches, the previous
        // title stays.
        FilterConfigBean.MovieOrTVScreenBean2 filter = alldata.filter;
        for (FilterItem item : filter.type) {
            if (item.id.equals(type)) {
                cType = item.title;
                item.isselect = true;
                break;
            }
        }
        for (FilterItem item : filter.country) {
            if (item.id.equals(cntyno)) {
                cCity = item.title;
                item.isselect = true;
                break;
            }
        }
        for (FilterItem item : filter.orderby) {
            if (item.id.equals(orderby)) {
                item.isselect = true;
                cOrder = item.title;
                break;
            }
        }
        for (FilterItem item : filter.pub) {
            if (item.id.equals(pubdate)) {
                item.isselect = true;
                cPub = item.title;
                break;
            }
        }
        for (FilterItem item : filter.genre) {
            if (item.id.equals(genre)) {
                item.isselect = true;
                cGenre = item.title;
                break;
            }
        }

        // Replaces each shared adapter's data, so both header copies show the new options.
        mdapter5.setDatas(filter.country);
        mdapter1.setDatas(filter.type);
        mdapter2.setDatas(filter.orderby);
        mdapter3.setDatas(filter.pub);
        mdapter4.setDatas(filter.genre);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h8rating_with;
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Starting filters: "100" for country, type, release and genre, and "1" for orderby. initView
     * overwrites type from mpageType.
     */
    private String cntyno = "100", type = "100", orderby = "1", pubdate = "100", genre = "100";
    private int page = 1, page_size = 30;

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();//关闭刷新
        }
    }

    /**
     * hasMore false sets no-more-data, which stops further onLoadMore calls.
     */
    private void finishLoadMore(boolean hasMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (hasMore) {
                smartRefreshLayout.setNoMoreData(false);//true为 没有更多数据，其他都为有更多数据
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only once the view exists and nothing has loaded yet, so repeated lazyLoad calls
        // cause no extra requests.
        if (!viewCreated || load) {
            return;
        }

        loadData(false, true);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered check avoids the exception EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Bundle bundle = getArguments();

        // Without arguments, mpageType stays 0 (type "100") and forceLoad stays false, so the
        // first load waits for lazyLoad.
        if (bundle != null) {
            mpageType = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The arguments must be read before initView, which uses mpageType and tabName.
        viewCreated = true;
        initView();

        if (forceLoad) {
            loadData(false, true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated, and releases the RxBus subscription.
        EventBus.getDefault().unregister(this);
        if (subscribe != null) subscribe.unsubscribe();
    }

    @Subscribe
    public void onEvent(String str) {
        // Acts only when this fragment and its parent are both visible and the message matches
        // StringConstants.text093; it then jumps to the top and starts an automatic refresh.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(str, StringConstants.text093)) {
            if (rcyv != null) {
                rcyv.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    @OnClick(R.id.dEZh)
    public void retryClick() {
        // Restarts at page 1, so a successful retry replaces the list instead of appending to it.
        page = 1;
        loadData(true, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Ad refresh follows tab visibility: it starts when shown if an ad view exists, and the ad
        // is destroyed when hidden.
        if (isVisibleToUser) { // Visibility changed to true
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
     * On the main thread, removes the row at a RemoveItemEvent's position when that index is below
     * the list size; other bus objects are ignored.
     */
    public void toSubscribeEvents() {
        // 订阅移除事件，从列表数据中移除对应项
        subscribe = RxBus.getInstance().getBus()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (null == o || !(o instanceof RemoveItemEvent)) {
                            return;
                        }
                        RemoveItemEvent re = (RemoveItemEvent) o;
                        if (dataList != null && dataList.size() > re.position) {
                            dataList.remove(re.position);
                        }
                    }
                }).subscribe(RxBus.ioScheduler());
    }

}
