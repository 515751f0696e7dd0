/*
 * A filterable, paged video list: it requests videos with the current sort, type, genre, release
 * and country values and shows the result in a RecyclerView through VideoListAdapter. The same
 * response carries the filter options, which setSelectData marks and hands to five option adapters
 * shown in a FilterPopupWindow. The view is built in onActivityCreated and initView; the first
 * load comes from lazyLoad or from forceLoad, and later loads from pull-to-refresh, load-more,
 * retry or an option pick. Every load goes through loadData, whose callback fills dataList via
 * setDataNotify and moves the shared page counter. RxBus removal events delete rows, and an
 * EventBus string event scrolls to the top and refreshes.
 */
package com.galsalio.galsalio.ui.fragment;

import com.galsalio.galsalio.data.bean.SearchResponse;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.bean.FilterConfigBean;
import com.galsalio.galsalio.data.bean.ListItem;
import com.galsalio.galsalio.data.bean.FilterItem;
import com.galsalio.galsalio.data.event.RemoveItemEvent;
import com.galsalio.galsalio.ui.adapter.FilterAdapter;
import com.galsalio.galsalio.ui.adapter.VideoListAdapter;
import com.galsalio.galsalio.ui.adapter.TitleSelectAdapter;
import com.galsalio.galsalio.ui.adapter.MovieListAdapter5;
import com.galsalio.galsalio.ui.popwindow.FilterPopupWindow;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

//筛选框界面
public class FilterVideoListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.disU)
    RecyclerView rcyv;
    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.delV)
    View ly_progress;
    @BindView(R.id.dAqM)
    View ly_no_data;
    @BindView(R.id.dEZh)
    Button btnRetry;
    private VideoListAdapter mVerAdapter;//全部视频
    /**
     * Rows shown by mVerAdapter, each a ListItem that may group many videos; cleared when page 1
     * succeeds, appended by setDataNotify and trimmed by RxBus removal events.
     */
    private List<ListItem> dataList;
    /**
     * RxBus subscription made in toSubscribeEvents and released in onDestroyView.
     */
    Subscription subscribe;
    /**
     * Read from the arguments and passed only to VideoListAdapter.
     */
    private String listID;
    /**
     * True once a request has started for this view; lazyLoad skips loading while it is set, and
     * onDestroyView clears it.
     */
    private boolean load = false;
    /**
     * When the arguments set it, onActivityCreated loads at once instead of waiting for lazyLoad;
     * loadData clears it.
     */
    private boolean forceLoad;
    /**
     * Set in onActivityCreated so that lazyLoad never loads before the bound views exist.
     */
    private boolean viewCreated = false;
    /**
     * These five filter values are sent unchanged to uploadVideoInfo; for country, type, release
     * and genre, setSelectData shows an option with id "100" under the default label instead of
     * its title.
     */
    private String type = "100";//类型(视频，剧集等)
    private String cntyno = "100";//国家
    private String orderby = "1";//排序
    private String pubdate = "100";//时间
    private String genre = "100";//主题
    /**
     * One-based page index; page 1 replaces the list, higher pages append to it.
     */
    private int page = 1;
    private int page_size = 30;
    /**
     * Data part of the last parsed response; setSelectData reads its filter lists.
     */
    private FilterConfigBean.MovieOrTVScreenBean1 alldata;
    /**
     * mdapter2 holds the sort options and mdapter5 the type options; both are shown in the
     * vertical rv_filter_one.
     */
    private TitleSelectAdapter mdapter2, mdapter5;
    /**
     * mdapter3 holds release options, mdapter4 genre options and mAdapterCountry country options;
     * all are shown in the three-column rv_filter_three.
     */
    private FilterAdapter mdapter3,mdapter4,mAdapterCountry;
    /**
     * Both lists live in mHeaderViewFilter, and the tab click handlers keep only one of them
     * visible at a time.
     */
    RecyclerView rv_filter_one,rv_filter_three;
    /**
     * Popup built once per view in initView; onDestroyView clears it so the next view builds its
     * own.
     */
    FilterPopupWindow instance;
    private String tabName;
    /**
     * Page type from the arguments; initView maps it to the starting type value.
     */
    private int mpageType;
    private View mHeaderViewFilter;//头部view

   //顶部y悬浮控件
    @BindView(R.id.ddMU)
    LinearLayout ll_filter;
    /**
     * Each of the five tabs (sort, genres, release, country, type) is a LinearLayout with a
     * TextView label and an ImageView arrow; a click highlights them and resetTvIv restores all of
     * them when the popup closes.
     */
    @BindView(R.id.dndF)
    ImageView iv_sort;
    @BindView(R.id.djEr)
    TextView tv_genres;
    @BindView(R.id.dCJY)
    LinearLayout ll_sort;
    @BindView(R.id.dKjY)
    TextView tv_sort;
    @BindView(R.id.dAlN)
    LinearLayout ll_genres;
    @BindView(R.id.dMOU)
    ImageView iv_release;
    @BindView(R.id.dFlc)
    TextView tv_release;
    @BindView(R.id.dCnG)
    LinearLayout ll_release;
    @BindView(R.id.doqj)
    TextView tv_country;
    @BindView(R.id.doKN)
    LinearLayout ll_country;
    @BindView(R.id.dJpC)
    ImageView iv_country;
    @BindView(R.id.dEoE)
    TextView tv_type;
    /**
     * initView shows the type tab only while genre is still "100"; otherwise its visibility is
     * whatever the layout gives it.
     */
    @BindView(R.id.dlPf)
    LinearLayout ll_type;
    @BindView(R.id.dnwC)
    ImageView iv_type;
    @BindView(R.id.dlzj)
    ImageView iv_genres;

    @Override
    protected int getLayoutId() {
        return R.layout.y9buffering_pages;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {
        // First load with showTop false and controlReport true, so it keeps the list position and
        // reports its timing.
        if (viewCreated && !load) {
            loadData(false,true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, so the check guards repeated
        // calls; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (null != getArguments()) {
            mpageType = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The genre argument replaces the default "100" only when it is a non-empty string.
            if (!TextUtils.isEmpty(getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                genre = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            listID= getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // viewCreated must be true before any load so that later lazyLoad calls are allowed to
        // run.
        viewCreated = true;
        initView();
        // A forced load runs here without waiting for the fragment to become visible.
        if (forceLoad) {
            loadData(false,true);
        }
    }

    private void initView() {
        /**
         * 订阅的事件
         */
        toSubscribeEvents();
        if (TextUtils.equals(genre, "100")) {
            ll_type.setVisibility(View.VISIBLE);
        }
        // Inflated without a parent because it becomes the popup's content; it holds both option
        // lists.
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.s24message_been, null);
        rv_filter_one = mHeaderViewFilter.findViewById(R.id.dLwt);
        rv_filter_three = mHeaderViewFilter.findViewById(R.id.dCaQ);
        tv_sort.setText(StringDecoder.getInstance().getText(406));
        tv_genres.setText(StringDecoder.getInstance().getText(432));
        tv_release.setText(StringDecoder.getInstance().getText(576));
        tv_country.setText(StringDecoder.getInstance().getText(678));
        tv_type.setText(StringDecoder.getInstance().getText(768));
        // Example: page type 3 gives type "1", page type 2 gives "2", and 0 or any other value
        // gives "100".
        if (mpageType == 1 || mpageType == 3) {
            type = "1";
        } else if (mpageType == 2) {
            type = "2";
        } else {
            type = "100";
        }

        // The same list object is given to the adapter below, so later edits to dataList are what
        // the adapter shows.
        dataList = new ArrayList<>();

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(layoutManager);
        mVerAdapter = new VideoListAdapter(getActivity(), type, tabName,listID);
        mVerAdapter.setDatas(dataList);
        rcyv.setAdapter(mVerAdapter);
        mAdapterCountry = new FilterAdapter(getContext());
        mdapter2 = new TitleSelectAdapter(getContext());
        mdapter5 = new TitleSelectAdapter(getContext());
        mdapter3 = new FilterAdapter(getContext());
        mdapter4 = new FilterAdapter(getContext());
        rv_filter_one.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_filter_three.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Built only when null, so a repeated initView on the same view keeps a single popup.
        if (instance == null) {
            instance = new FilterPopupWindow(mHeaderViewFilter, ll_filter);
            // Closing the popup in any way returns every tab to its unselected look.
            instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    resetTvIv();
                }
            });
        }
        // Each tab click highlights its own label and arrow, loads its option adapter into one of
        // the two lists, hides the other list and opens the popup; type and sort use the vertical
        // list, while genres, release and country use the grid.
        ll_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_type.setTextColor(getResources().getColor(R.color.aFg));
                iv_type.setImageDrawable(AppCompatResources.getDrawable(UiHelper.getAppContext(), R.drawable.r21control_unnerved));
                rv_filter_one.setVisibility(View.VISIBLE);
                rv_filter_three.setVisibility(View.GONE);
                rv_filter_one.setAdapter(mdapter5);
                if (instance!=null){
                    instance.show();
                }
            }
        });
        ll_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_sort.setTextColor(getResources().getColor(R.color.aFg));
                iv_sort.setImageDrawable(AppCompatResources.getDrawable(UiHelper.getAppContext(), R.drawable.r21control_unnerved));
                rv_filter_one.setVisibility(View.VISIBLE);
                rv_filter_three.setVisibility(View.GONE);
                rv_filter_one.setAdapter(mdapter2);
                if (instance!=null){
                    instance.show();
                }
            }
        });
        ll_genres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_genres.setTextColor(getResources().getColor(R.color.aFg));
                iv_genres.setImageDrawable(AppCompatResources.getDrawable(UiHelper.getAppContext(), R.drawable.r21control_unnerved));
                rv_filter_three.setAdapter(mdapter4);
                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if (instance!=null){
                    instance.show();
                }
            }
        });
        ll_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tv_release.setTextColor(getResources().getColor(R.color.aFg));
                iv_release.setImageDrawable(AppCompatResources.getDrawable(UiHelper.getAppContext(), R.drawable.r21control_unnerved));
                rv_filter_three.setAdapter(mdapter3);
                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);

                if (instance!=null){
                    instance.show();
                }
            }
        });
        ll_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_country.setTextColor(getResources().getColor(R.color.aFg));
                iv_country.setImageDrawable(AppCompatResources.getDrawable(UiHelper.getAppContext(), R.drawable.r21control_unnerved));
                rv_filter_three.setAdapter(mAdapterCountry);
                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if (instance!=null){
                    instance.show();
                }
            }
        });

        // A tap on the popup content outside the lists hides both lists.
        mHeaderViewFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rv_filter_one.setVisibility(View.GONE);
                rv_filter_three.setVisibility(View.GONE);
            }
        });
        // Picking an option stores its id in the matching filter field, restarts at page 1 and
        // reloads with showTop true so the list jumps to the top, and with controlReport false so
        // no timing report is sent.
        mAdapterCountry.setItemClickLister(new FilterAdapter.FilterItemClickListener() {
            @Override
            public void onItemSelected(FilterItem filterItem) {
                page = 1;
                cntyno = filterItem.id;
                loadData(true,false);
            }
        });
        mdapter5.setItemClickLister(new TitleSelectAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(FilterItem filterItem) {
                type = filterItem.id;
                page = 1;
                loadData(true,false);
            }
        });
        mdapter2.setItemClickLister(new TitleSelectAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(FilterItem filterItem) {
                orderby = filterItem.id;
                page = 1;
                loadData(true,false);
            }
        });
        mdapter3.setItemClickLister(new FilterAdapter.FilterItemClickListener() {
            @Override
            public void onItemSelected(FilterItem filterItem) {
                pubdate = filterItem.id;
                page = 1;
                loadData(true,false);
            }
        });
        mdapter4.setItemClickLister(new FilterAdapter.FilterItemClickListener() {
            @Override
            public void onItemSelected(FilterItem filterItem) {
                genre = filterItem.id;
                page = 1;
                loadData(true,false);
            }
        });
        ll_filter.setVisibility(View.VISIBLE);
    }

    private void loadData(boolean showTop,boolean controlReport) {
        // Captured per call so that each callback measures the time of its own request.
        long startTime = System.currentTimeMillis();
        // Marking the load as started stops lazyLoad from issuing a second first load.
        load = true;
        forceLoad = false;
        // Copies the current filters into static fields of MovieListAdapter5, which that class
        // shares across all its users.
        MovieListAdapter5.ORDERBY =orderby;
        MovieListAdapter5.COUNTRY = cntyno;
        MovieListAdapter5.RELEASE = pubdate;
        MovieListAdapter5.GENRES = genre;
        MovieListAdapter5.TYPE = type;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);

        // The popup shows its loading state while the request runs.
        if (instance !=null)
            instance.showLoading();
        // Arguments go in the order sort, type, genre, release, page, page size, country, then a
        // fixed 0.
        HttpApi.uploadVideoInfo(orderby, type, genre, pubdate, page, page_size, cntyno, 0, new ResponseCallback() {


            @Override
            public void onSuccess(int code, String responseStr) {
                // Elapsed milliseconds, reported as a decimal string.
                long crttime = System.currentTimeMillis()-startTime;
                ly_progress.setVisibility(View.GONE);
                // finishLoadMore(true) clears any earlier no-more-data state; the empty branch
                // below sets it again.
                finishRefresh();
                finishLoadMore(true);
                // Clearing before parsing makes a page-1 result replace the list instead of adding
                // to it.
                if (page==1){
                    dataList.clear();
                }
                FilterConfigBean filterConfigBean = JsonUtils.fromJson2(responseStr, FilterConfigBean.class);
                if (null != filterConfigBean && null != filterConfigBean.data) {
                    // Report codes used here: "1" for a parsed response, "3" for an unparsed one,
                    // and in onFailed "2" for error code -2 and "4", with the message, for any
                    // other error; reports go out only when controlReport is set and tabName is
                    // non-empty.
                    if (controlReport && !TextUtils.isEmpty(tabName)){
                        EventReporter.reportTextQuadB("1", "", tabName, crttime+"");
                    }
                    // Every parsed response refreshes the filter options and labels, even when it
                    // holds no videos.
                    alldata = filterConfigBean.data;
                    setSelectData();
                    List<SearchResponse.SearceAllSearchMovieDetail> spdetail = filterConfigBean.data.minfo;
                    if (spdetail!=null&&spdetail.size()>0){
                        ly_no_data.setVisibility(View.GONE);
                        setDataNotify(filterConfigBean.data.minfo);
                        if (showTop) {
                            rcyv.scrollToPosition(0);
                        }
                    }else{
                        // An empty page 1 shows the no-data view, while an empty later page just
                        // stops further load-more.
                        if (page ==1){
                            ly_no_data.setVisibility(View.VISIBLE);
                        }else {
                            ly_no_data.setVisibility(View.GONE);
                        }
                        finishLoadMore(false);
                        // With null no rows are added, but the adapters are still notified so the
                        // new filter options are drawn.
                        setDataNotify(null);
                    }

                }else {
                    if (controlReport && !TextUtils.isEmpty(tabName)) {
                        EventReporter.reportTextQuadB("3", "", tabName, crttime+"");
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // Undoes the increment from onLoadMore: if loading page 3 fails, page returns to 2
                // and the next load-more asks for page 3 again.
                if (page > 1)
                    page--;
                finishRefresh();
                finishLoadMore(true);
                if (controlReport && !TextUtils.isEmpty(tabName)){
                    long crttime = System.currentTimeMillis()-startTime;
                    if (errorCode == -2){
                        EventReporter.reportTextQuadB("2", "", tabName, crttime+"");
                    }else {
                        EventReporter.reportTextQuadB("4", message, tabName, crttime+"");
                    }
                }
                // The retry button shows after any failure; loadData hides it again when the next
                // request starts.
                if (btnRetry != null)
                    btnRetry.setVisibility(View.VISIBLE);
                if (ly_progress != null)
                    ly_progress.setVisibility(View.GONE);
            }
        });
    }


    //点击重试
    @OnClick(R.id.dEZh)
    public void retryClick(){
        // Retry always restarts from page 1, scrolls to the top and sends a timing report.
        page = 1;
        loadData(true,true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onActivityCreated and the RxBus subscription made in
        // initView.
        EventBus.getDefault().unregister(this);
        if (subscribe != null) subscribe.unsubscribe();
        // a new view gets its own filter popup and loads its list from the first page
        instance = null;
        // Lets lazyLoad run the first load again once a new view exists.
        load = false;
        page = 1;
    }

    private void resetTvIv() {
        // Sets all five arrows and labels to the unselected look, whichever tab opened the popup.
        iv_sort.setImageDrawable(AppCompatResources.getDrawable(UiHelper.getAppContext(), R.drawable.x25palettes_error));
        iv_genres.setImageDrawable(AppCompatResources.getDrawable(UiHelper.getAppContext(), R.drawable.x25palettes_error));
        iv_release.setImageDrawable(AppCompatResources.getDrawable(UiHelper.getAppContext(), R.drawable.x25palettes_error));
        iv_country.setImageDrawable(AppCompatResources.getDrawable(UiHelper.getAppContext(), R.drawable.x25palettes_error));
        iv_type.setImageDrawable(AppCompatResources.getDrawable(UiHelper.getAppContext(), R.drawable.x25palettes_error));
        tv_sort.setTextColor(getResources().getColor(R.color.ahY));
        tv_genres.setTextColor(getResources().getColor(R.color.ahY));
        tv_release.setTextColor(getResources().getColor(R.color.ahY));
        tv_country.setTextColor(getResources().getColor(R.color.ahY));
        tv_type.setTextColor(getResources().getColor(R.color.ahY));
    }

    private void finishRefresh() {
        // The refresh layout is null-checked because these helpers also run from network
        // callbacks.
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void finishLoadMore(boolean isHasNext) {
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishLoadMore();
        }
        if (null != smartRefreshLayout) {
            // false marks the list as exhausted so the load-more footer stops asking; true allows
            // load-more again.
            if (isHasNext) {
                smartRefreshLayout.setNoMoreData(false);
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh reloads page 1 in place, with no scroll and no report.
        page = 1;
        loadData(false,false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page moves forward before the request; onFailed moves it back if the request fails.
        page++;
        loadData(false,false);
    }

    /**
     * Handles EventBus string events: only when this fragment and its parent are both marked
     * visible and the text equals StringConstants.text093 does it scroll to the top and start an
     * auto refresh, which leads to onRefresh.
     */
    @Subscribe
    public void onEvent(String msg) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(msg, StringConstants.text093)) {
            if (rcyv != null) {
                rcyv.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    //视频全部数据
    private void setDataNotify(List<SearchResponse.SearceAllSearchMovieDetail> searchMovieDetailBeans) {
        // On page 1 with at least 9 videos the rows are a type-7 row with the first 9, a type-2
        // row with no data, then a type-7 row with the rest; for example 30 videos give rows of 9
        // and 21, and exactly 9 give an empty third row. With fewer than 9 there is one type-7 row
        // followed by the type-2 row, and each later page adds a single type-7 row.
        if (searchMovieDetailBeans != null) {
            if (page == 1) {
                if (searchMovieDetailBeans.size() >= 9) {
                    ListItem listItem1 = new ListItem();
                    listItem1.type = 7;
                    listItem1.SearchData = new ArrayList<>();
                    listItem1.SearchData.addAll(searchMovieDetailBeans.subList(0, 9));
                    dataList.add(listItem1);

                    ListItem listItem2 = new ListItem();
                    listItem2.type = 2;
                    dataList.add(listItem2);

                    ListItem listItem3 = new ListItem();
                    listItem3.type = 7;
                    listItem3.SearchData = new ArrayList<>();
                    listItem3.SearchData.addAll(searchMovieDetailBeans.subList(9, searchMovieDetailBeans.size()));
                    dataList.add(listItem3);
                } else {
                    ListItem listItem1 = new ListItem();
                    listItem1.type = 7;
                    listItem1.SearchData = new ArrayList<>();
                    listItem1.SearchData.addAll(searchMovieDetailBeans);
                    dataList.add(listItem1);

                    ListItem listItem2 = new ListItem();
                    listItem2.type = 2;
                    dataList.add(listItem2);
                }
            } else {
                ListItem listItem1 = new ListItem();
                listItem1.type = 7;
                listItem1.SearchData = new ArrayList<>();
                listItem1.SearchData.addAll(searchMovieDetailBeans);
                dataList.add(listItem1);
            }
        }
        // The option adapters are notified too, so isselect flags set by setSelectData show up in
        // the popup.
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
        mAdapterCountry.notifyDataSetChanged();
        mdapter2.notifyDataSetChanged();
        mdapter3.notifyDataSetChanged();
        mdapter4.notifyDataSetChanged();
        mdapter5.notifyDataSetChanged();
    }

    private void setSelectData() {
        // Expects the filter data and its five lists to be non-null. In each list the first option
        // whose id equals the current value is marked selected and named on its tab; if no option
        // matches, that tab keeps its previous label.
        FilterConfigBean.MovieOrTVScreenBean2 movieOrTVScreenBean2 = alldata.filter;

        for (FilterItem filterItem : movieOrTVScreenBean2.country) {
            if (filterItem.id .equals( this.cntyno)) {
                // Example: with country "100" the tab shows the default country text instead of
                // that option's title.
                if (TextUtils.equals(filterItem.id, "100")){
                    tv_country.setText(StringDecoder.getInstance().getText(678));
                }else {
                    tv_country.setText(filterItem.title);
                }
                filterItem.isselect = true;
                break;
            }
        }
        for (FilterItem filterItem : movieOrTVScreenBean2.type) {
            if (filterItem.id .equals(type)) {
                if (TextUtils.equals(filterItem.id, "100")){
                    tv_type.setText(StringDecoder.getInstance().getText(768));
                }else {
                    tv_type.setText(filterItem.title);
                }
                filterItem.isselect = true;
                break;
            }
        }
        // Sort has no "100" case: the matching option's title is always shown.
        for (FilterItem filterItem : movieOrTVScreenBean2.orderby) {
            if (filterItem.id .equals( orderby)) {
                filterItem.isselect = true;
                tv_sort.setText(filterItem.title);
                break;
            }
        }
        for (FilterItem filterItem : movieOrTVScreenBean2.pub) {
            if (filterItem.id.equals( this.pubdate)) {
                filterItem.isselect = true;
                if (TextUtils.equals(filterItem.id, "100")){
                    tv_release.setText(StringDecoder.getInstance().getText(576));
                }else {
                    tv_release.setText(filterItem.title);
                }
                break;
            }
        }
        for (FilterItem filterItem : movieOrTVScreenBean2.genre) {
            if (filterItem.id .equals( this.genre)) {
                filterItem.isselect = true;
                if (TextUtils.equals(filterItem.id, "100")){
                    tv_genres.setText(StringDecoder.getInstance().getText(432));
                }else {
                    tv_genres.setText(filterItem.title);
                }
                break;
            }
        }
        // The adapters get the same option lists that were just marked, so the popup shows the
        // current choices.
        mAdapterCountry.setDatas(movieOrTVScreenBean2.country);
        mdapter2.setDatas(movieOrTVScreenBean2.orderby);
        mdapter3.setDatas(movieOrTVScreenBean2.pub);
        mdapter4.setDatas(movieOrTVScreenBean2.genre);
        mdapter5.setDatas(movieOrTVScreenBean2.type);

    }

    /**
     * fragment生命周期
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Packs the page type, forceLoad and movie type into the arguments Bundle that
     * onActivityCreated reads; with no tab name set, fragments built this way never send timing
     * reports.
     */
    public static FilterVideoListFragment newInstance(int paramString, boolean forceLoad, String movieType) {
        Bundle localBundle = new Bundle();
        localBundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), paramString);
        localBundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),forceLoad);
        localBundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), movieType);
        FilterVideoListFragment localRecommendListFragment = new FilterVideoListFragment();
        localRecommendListFragment.setArguments(localBundle);
        return localRecommendListFragment;
    }

    /**
     * Like the shorter factory, but it also passes the tab name, which enables the timing reports,
     * and the list ID given to VideoListAdapter.
     */
    public static FilterVideoListFragment newInstance(int paramString, String movieType, String tabName,String listID,boolean forceLoad) {
        Bundle localBundle = new Bundle();
        localBundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), paramString);
        localBundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), movieType);
        localBundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        localBundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),listID);
        localBundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),forceLoad);
        FilterVideoListFragment localRecommendListFragment = new FilterVideoListFragment();
        localRecommendListFragment.setArguments(localBundle);
        return localRecommendListFragment;
    }

    /**
     * 切换Fragment时，可见则恢复广告刷新，不可见则销毁广告
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // This can be called before initView has made the adapter, hence the null checks; when
        // visible, ad refresh restarts only if the adapter already has an ad view, and when hidden
        // the adapter's ad is destroyed.
        if (isVisible) {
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
     * 订阅事件
     */
    public void toSubscribeEvents() {
        // Bus events are handled on the main thread; a RemoveItemEvent deletes the dataList row at
        // its position, which counts ListItem rows rather than single videos, and an out-of-range
        // position is ignored.
        Observable<Object> observable = RxBus.getInstance().toObservable();
        subscribe = observable.observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object obj) {
                if (obj != null && obj instanceof RemoveItemEvent) {
                    RemoveItemEvent remove = (RemoveItemEvent) obj;
                    if (dataList != null&& dataList.size() >remove.position) {
                        dataList.remove(remove.position);
                    }
                }
            }
        }).subscribe(RxBus.getObserveScheduler());

    }
}
