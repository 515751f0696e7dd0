/*
 * Shows a two-column staggered list of home sections, built from a server response that is either
 * passed in when the fragment is created or fetched page by page. loadData takes one of three
 * paths: it renders the passed-in response, or it gathers a map of recent download, favorite and
 * play records on an io thread and sends it with a ranked-sections request, or, once the
 * response's page count equals its total, it requests supplementary search results instead.
 * dealWithData and dealWithData2 turn responses into HomeItem rows in dataList, which is shared
 * with HomeAdapter, and setDataNotify pushes the rows to the adapter. Pull-to-refresh resets the
 * paging counters, and load-more advances them. A "more" click on a row fetches the next page for
 * that row alone, while RxBus and EventBus events remove rows, refresh comment notices or scroll
 * to the top and refresh.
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
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.AppRepository;
import com.galsalio.galsalio.data.bean.PlayHistoryBundle;
import com.galsalio.galsalio.data.bean.NoticeResponse;
import com.galsalio.galsalio.data.bean.DownloadRecord;
import com.galsalio.galsalio.data.bean.NoticeResponse2;
import com.galsalio.galsalio.data.bean.CollectItem;
import com.galsalio.galsalio.data.bean.FilterConfigBean;
import com.galsalio.galsalio.data.bean.HomeItem;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.data.bean.MovieListResponse;
import com.galsalio.galsalio.data.bean.SearchResponse;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.data.event.NoticeChangedEvent;
import com.galsalio.galsalio.data.event.CountEvent;
import com.galsalio.galsalio.data.event.ItemRemoveEvent;
import com.galsalio.galsalio.data.event.AdRemoveEvent;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.ui.adapter.HomeAdapter;
import com.galsalio.galsalio.ui.dialogs.GuideDialog;
import com.galsalio.galsalio.ui.widget.CustomRecyclerView;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.ArrayUtil;
import com.galsalio.galsalio.util.MovieListUtil;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.ShareUtils;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.TimeUtils;
import com.galsalio.galsalio.util.FileUtils;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Acts as the refresh and load-more listener of the SmartRefreshLayout and as the adapter's
 * more-click callback, so every user-driven load enters through methods of this class.
 */
public class MovieHomeFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, HomeAdapter.OnMoreClickListener {
    public static final String TAG = "";
    @BindView(R.id.disU)
    CustomRecyclerView recyclerView;
    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dEZh)
    Button btnRetry;
    @BindView(R.id.delV)
    View ly_progress;
    Unbinder unBind;
    private HomeAdapter radioAdapter;
    /**
     * Read from the arguments; when true, the first load runs straight from onActivityCreated
     * instead of waiting for lazyLoad. loadData clears it.
     */
    private boolean forceLoad;
    private String tabName;
    /**
     * One-based page for fetchRank. onRefresh and retryClick reset it to 1, and onLoadMore
     * increments it. Page 1 is the only page that builds the history map, clears dataList on
     * success and adds the top header rows.
     */
    private int page = 1;
    private int pagesize = 30;
    /**
     * Page for the supplementary uploadVideoInfo request. dealWithData2 increments it after each
     * successful append, and refresh or retry resets it to 1.
     */
    private int rPage = 1;//搜索补齐
    private int rPageSize = 30;//搜索补齐

    /**
     * Set by loadData so that lazyLoad starts the first load at most once.
     */
    private boolean load = false;
    /**
     * Guards lazyLoad until onActivityCreated has bound the views and read the arguments.
     */
    private boolean viewCreated = false;
    /**
     * The row list handed to the adapter by setDatas. dealWithData, dealWithData2 and the RxBus
     * handler all mutate this same list.
     */
    private List<HomeItem> dataList;

    /**
     * While non-null, loadData renders this response instead of going to the network. Load-more,
     * refresh and the EventBus scroll-to-top event set it to null so that later loads fetch from
     * the server.
     */
    private MovieListResponse2 mMovieHomeBean;//参数传入的数据
    private GuideDialog dialog;
    /**
     * Makes the first section header built after a page-1 response use type -3; later headers use
     * type 3.
     */
    private boolean firstTitle = true;
    /**
     * Together with mTotal this holds -1 until a response arrives. Once both are equal and not -1,
     * loadData switches to the supplementary request. For example, a response with pagecnt 3 and
     * total 3 makes the next load-more call uploadVideoInfo rather than fetchRank.
     */
    private int mPagecnt = -1;
    private int mTotal = -1;

    /**
     * Must run before any load, because both response paths add rows to the dataList created here,
     * and the adapter reads tabName, which onActivityCreated sets first.
     */
    private void initview() {
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views attached. The separate pool below caps view type
        // 101 at 5 recycled views.
        recyclerView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool recycledViewPool
                = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(recycledViewPool);
        // Two vertical columns, so rows of differing heights interleave.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        radioAdapter = new HomeAdapter(mActivity, 0, tabName, 2);
        radioAdapter.setOnMoreClick(this);
        recyclerView.setAdapter(radioAdapter);
    }

    /**
     * Packs the three values under keys that onActivityCreated reads back with the same decode
     * calls. The response must be Serializable to fit in the Bundle.
     */
    public static MovieHomeFragment newInstance(boolean forceLoad, MovieListResponse2 movieHomeBean, String title) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), movieHomeBean);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        MovieHomeFragment aFragment = new MovieHomeFragment();
        aFragment.setArguments(args);
        return aFragment;
    }

    /**
     * The isRegistered check prevents a second EventBus registration, which EventBus rejects with
     * an exception. The order matters: arguments, then initview (which needs tabName), then the
     * optional immediate load.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mMovieHomeBean = (MovieListResponse2) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initview();
        if (forceLoad) {
            loadData();
        }
    }

    /**
     * Starts the first load only after the view setup has run and only if no load has begun.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData();
        }
    }

    private void loadData() {
        // Both flags are set before any work, so a lazyLoad arriving while this load is in flight
        // does not start another.
        load = true;
        forceLoad = false;

        // A passed-in response renders synchronously, with no progress view and no request.
        if (mMovieHomeBean != null) {
            dealWithData(mMovieHomeBean);
            return;
        }

        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);

        // Reached when the last response reported pagecnt equal to total. The guide dialog may
        // show, and supplementary results are requested with fixed parameters and rPage/rPageSize.
        if (mPagecnt == mTotal && mPagecnt != -1) {
            showWidgetGuideDialog();
            HttpApi.uploadVideoInfo("1", "100", "100", "100", rPage, rPageSize, "100", 2, new ResponseCallback() {
                @Override
                public void onFailed(int error, String msg) {
                    // On failure the progress view is hidden, both refresh indicators are ended
                    // and the retry button is shown. finishLoadMore(true) leaves the no-more-data
                    // state untouched.
                    ly_progress.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    if (btnRetry != null)
                        btnRetry.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(int code, String msg) {
                    ly_progress.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    FilterConfigBean o = JsonUtils.fromJson2(msg, FilterConfigBean.class);
                    // An unparsable or incomplete body leaves the list unchanged. The indicators
                    // are already cleared, so the user sees no error.
                    if (o == null || o.data == null || o.data.minfo == null) {
                        return;
                    }
                    dealWithData2(o.data.minfo);
                }
            });
            return;
        }

        // Builds the history bundle on an io thread and delivers it on the main thread, where the
        // network request is issued.
        Observable.create(new Observable.OnSubscribe<PlayHistoryBundle>() {
            @Override
            public void call(Subscriber<? super PlayHistoryBundle> subscriber) {
                PlayHistoryBundle bundle = new PlayHistoryBundle();
                HashMap<String, String> hashMap = new HashMap<>();
                // The map is filled only for page 1. Later pages send the bundle without setting a
                // map.
                if (page == 1) {
                    ArrayList<CollectItem> notPlayList = MovieRecordManager.getInstance().getDownloadList();
                    if (notPlayList != null && !notPlayList.isEmpty()) {
                        for (CollectItem collectItem : notPlayList) {
                            // The cap is checked before each put, so the map can reach 101
                            // entries: at size 100 the test 100 > 100 is false and one more entry
                            // goes in. A repeated id overwrites its entry and does not grow the
                            // map.
                            if (hashMap.size() > 100) {
                                //超过100时跳出
                                break;
                            }
                            // The key is the movie id passed through stripSuffix, and the value is
                            // the save time in whole seconds as a string; for example, 5,500 ms
                            // becomes "5".
                            hashMap.put(MovieDownloadManager.getInstance().stripSuffix(collectItem.movieId), collectItem.savedate.getTime() / 1000 - 0l + "");
                        }
                    }
                    ArrayList<DownloadRecord> favoriteList = MovieRecordManager.getInstance().getFavorites();
                    if (favoriteList != null && !favoriteList.isEmpty()) {
                        for (DownloadRecord downloadRecord : favoriteList) {
                            if (hashMap.size() > 100) {
                                //超过100时跳出
                                break;
                            }
                            // A favorite counts only when its videofrom is 2 or its path equals
                            // the decoded constant.
                            if ((downloadRecord.videofrom == 2) || TextUtils.equals(downloadRecord.path, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                hashMap.put(MovieDownloadManager.getInstance().stripSuffix(downloadRecord.movieId), downloadRecord.savedate.getTime() / 1000 - 0l + "");
                            }
                        }
                    }
                    // Merges both play histories into one list sorted by sortByDate, so records
                    // are considered in that order.
                    ArrayList<WatchHistory> cwList = new ArrayList<>();
                    ArrayList<WatchHistory> lve_list = MovieRecordManager.getInstance().getPlayHistory();
                    ArrayList<WatchHistory> hst = MovieListUtil.toRecordList(MovieDownloadManager.getInstance().getHistory());
                    if (lve_list != null && !lve_list.isEmpty()) {
                        cwList.addAll(lve_list);
                    }
                    if (hst != null && !hst.isEmpty()) {
                        cwList.addAll(hst);
                    }
                    if (!cwList.isEmpty()) {
                        MovieListUtil.sortByDate(cwList);

                        for (WatchHistory record : cwList) {
                            // The first record in sorted order with more than 60000 ms of progress
                            // and a source other than 3 becomes yMid. This check runs before the
                            // cap test, so yMid can still be found after the map is full.
                            if ((record.playProgress > 60000) && (record.videofrom != 3)) {
                                if (TextUtils.isEmpty(bundle.getyMid())) {
                                    bundle.setyMid(record.movieId);
                                }
                            }
                            // continue rather than break, so the yMid search goes on over the rest
                            // of the list.
                            if (hashMap.size() > 100) {
                                //超过100时不再添加
                                continue;
                            }
                            // Source-3 records go in whatever their progress or age. Other records
                            // need more than 60000 ms of progress and an age under 45 days (source
                            // 0, 3,888,000,000 ms) or 21 days (source 2, 1,814,400,000 ms). The
                            // trailing long literal makes the final multiplication long; the int
                            // product 45*24*3600*1000 would overflow.
                            if (record.videofrom == 3) {
                                hashMap.put(record.movieId, record.savedate.getTime() / 1000 - 0l + "");
                                continue;
                            }

                            //播放进度大于1分钟的记录
                            if (record.playProgress > 60000) {
                                //来源为0时检测记录时间在45天以内
                                if ((record.videofrom == 0)
                                        && ((System.currentTimeMillis() - record.savedate.getTime() < 45 * 24 * 3600 * 1000l))) {
                                    hashMap.put(record.movieId, record.savedate.getTime() / 1000 - 0l + "");
                                } else if ((record.videofrom == 2)
                                        && (System.currentTimeMillis() - record.savedate.getTime() < 21 * 24 * 3600 * 1000l)) {
                                    //来源为2时检测记录时间在21天以内
                                    hashMap.put(record.movieId, record.savedate.getTime() / 1000 - 0l + "");
                                }
                            }
                        }
                    }
                    bundle.setHashMap(hashMap);
                }
                // Emits exactly one bundle, then completes.
                subscriber.onNext(bundle);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PlayHistoryBundle>() {
                    @Override
                    public void call(PlayHistoryBundle o) {
                        // The map travels as JSON together with yMid and the current page and page
                        // size.
                        String result = JsonUtils.mapToJson(o.getHashMap());
                        HttpApi.fetchRank(o.getyMid(), result, page, pagesize, new ResponseCallback() {
                            @Override
                            public void onFailed(int error, String msg) {
                                ly_progress.setVisibility(View.GONE);
                                finishRefresh();
                                finishLoadMore(true);
                                if (btnRetry != null)
                                    btnRetry.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onSuccess(int code, String msg) {
                                ly_progress.setVisibility(View.GONE);
                                finishRefresh();
                                finishLoadMore(true);
                                // The list is cleared only after a successful page-1 response, so
                                // a failed refresh keeps the old rows on screen.
                                if (page == 1) {
                                    dataList.clear();
                                }
                                MovieListResponse2 data = JsonUtils.fromJson2(msg, MovieListResponse2.class);
                                // An empty or unparsable response skips dealWithData, so mPagecnt
                                // and mTotal keep their previous values.
                                if (data != null && data.getData() != null && data.getData().size() > 0) {
                                    dealWithData(data);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Runs only from retryClick. It is skipped once the preference under text123 is non-empty;
     * otherwise the fetched cf value is passed to FileUtils.recordEvent, and a failure only prints
     * an empty line.
     */
    private void getFunctionName() {
        String mDay = (String) SpUtils.get(UiHelper.getAppContext(), StringConstants.text123, "");
        if (!TextUtils.isEmpty(mDay)) {
            return;
        }
        HttpApi.fetchAbout(new ResponseCallback() {
            @Override
            public void onFailed(int error, String msg) {
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String msg) {
                NoticeResponse2 res = JsonUtils.fromJson2(msg, NoticeResponse2.class);
                if (res != null && res.getData() != null) {
                    FileUtils.recordEvent(UiHelper.getAppContext(), res.getData().getCf());
                }
            }
        });
    }


    /**
     * Turns one ranked-sections response into rows: it records the paging counters, adds page-1
     * header rows, drops nearly finished movies from one section, then converts each section into
     * rows and refreshes the adapter.
     */
    private void dealWithData(MovieListResponse2 data) {
        // These two values drive the switch to the supplementary path in loadData.
        mPagecnt = data.getPagecnt();
        mTotal = data.getTotal();
        // Page 1 begins with an optional shortcut row of type 11, added only when shortcuts are
        // present, followed by a type 9 row.
        if (page == 1) {
            firstTitle = true;
            if (data.getShortcut() != null && data.getShortcut().size() > 0) {
                HomeItem item = new HomeItem();
                item.type = 11;
                item.smallTagsData = data.getShortcut();
                dataList.add(item);
            }

            HomeItem item = new HomeItem();
            item.type = 9;
            dataList.add(item);
        }

        // A copy is iterated so that removing a section from data.getData() below does not disturb
        // the loop; the loop breaks right after the removal.
        List<MovieListResponse2.DataBeanX> items = new ArrayList<>();
        items.addAll(data.getData());
        for (int i = 0; i < items.size(); i++) {
            MovieListResponse2.DataBeanX dataBeanX = items.get(i);
            // Only the first section whose secname matches the decoded constant is filtered. Its
            // first entry's movies_20 list is compared against local play history.
            if (TextUtils.equals(dataBeanX.getSecname(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                List<WatchHistory> lve_list = MovieRecordManager.getInstance().getPlayHistory();
                List<MovieListResponse2.DataBeanX.DataBean> bean = dataBeanX.getData();
                //去掉已基本看完的影片
                List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> bean2 = bean.get(0).getMovies_20();
                if (bean2 != null && bean2.size() > 0) {
                    List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> tempData = new ArrayList<>();
                    for (WatchHistory record : lve_list) {
                        if (record.totalPlayProgress > 0) {
                            //播放进度是否超过总时间0.9
                            if (((float) record.playProgress / (float) record.totalPlayProgress) > 0.9) {
                                for (int j = 0; j < bean2.size(); j++) {
                                    if (TextUtils.equals(bean2.get(j).getId(), record.movieId)) {
                                        tempData.add(bean2.get(j));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // After removal, a section left with 4 or fewer movies is removed from the
                    // response entirely. Index i still matches because the copy mirrors the
                    // original order.
                    bean2.removeAll(tempData);
                    if (bean.get(0).getMovies_20().size() <= 4) {
                        data.getData().remove(i);
                    }
                }
                break;
            }
        }

        // The second pass reads the possibly shortened section list.
        for (int i = 0; i < data.getData().size(); i++) {
            MovieListResponse2.DataBeanX dataBeanX = data.getData().get(i);
            // A matching section becomes one row inserted at index 0, above every row already in
            // dataList, including earlier pages. With fewer than 3 entries it is type 4 with all
            // entries; otherwise it is type -4 with ArrayUtil.sublist applied with 1 (3–4 entries)
            // or 2 (5 or more).
            if (TextUtils.equals(dataBeanX.getSecname(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                HomeItem item = new HomeItem();
                if (dataBeanX.getData().size() < 3) {
                    item.type = 4;
                    item.bannerData = dataBeanX.getData();
                } else {
                    item.type = -4;
                    if (dataBeanX.getData().size() < 5) {
                        item.bannerData = ArrayUtil.sublist(dataBeanX.getData(), 1);
                    } else {
                        item.bannerData = ArrayUtil.sublist(dataBeanX.getData(), 2);
                    }
                }
                item.data_type = dataBeanX.getData_type();
                item.videoType = dataBeanX.getInfo_type();
                item.secname = dataBeanX.getSecname();
                item.secdisplayname = dataBeanX.getName();
                dataList.add(0, item);
            } else {
                //开关开启时跳过 data_type 为 4 的栏目
                if (SpUtils2.getBoolean(mActivity, StringConstants.text087, false)) {
                    if (TextUtils.equals(dataBeanX.getData_type(), "4")) {
                        continue;
                    }
                }
                // Only these data types produce rows. Any other type adds nothing but still
                // reaches the page-1 type 2 check.
                if (TextUtils.equals("1", dataBeanX.getData_type())
                        || TextUtils.equals("2", dataBeanX.getData_type())
                        || TextUtils.equals("3", dataBeanX.getData_type())
                        || TextUtils.equals("4", dataBeanX.getData_type())
                        || TextUtils.equals("5", dataBeanX.getData_type())
                        || TextUtils.equals("6", dataBeanX.getData_type())
                        || TextUtils.equals("7", dataBeanX.getData_type())
                        || TextUtils.equals("8", dataBeanX.getData_type())
                        || TextUtils.equals("9", dataBeanX.getData_type())
                        || TextUtils.equals("10", dataBeanX.getData_type())
                        || TextUtils.equals("14", dataBeanX.getData_type())) {
                    // Types 7, 9, 10 and 14 get no header row. The others get a header first: type
                    // -3 for the first header while firstTitle holds, type 3 after that.
                    if (!TextUtils.equals("7", dataBeanX.getData_type()) && !TextUtils.equals("9", dataBeanX.getData_type()) && !TextUtils.equals("10", dataBeanX.getData_type()) && !TextUtils.equals("14", dataBeanX.getData_type())) {
                        HomeItem dataBean5 = new HomeItem();
                        dataBean5.mlist_id = dataBeanX.getPlaylist_key();
                        if (firstTitle) {
                            firstTitle = false;
                            dataBean5.type = -3;
                        } else {
                            dataBean5.type = 3;
                        }
                        dataBean5.videoType = dataBeanX.getInfo_type();
                        dataBean5.data_type = dataBeanX.getData_type();
                        dataBean5.secdisplayname = dataBeanX.getName();
                        dataBean5.secname = dataBeanX.getSecname();
                        dataBean5.open_mode = dataBeanX.getOpen_mode();
                        // The "more" title is copied only when seeall is "1".
                        if (TextUtils.equals("1", dataBeanX.getSeeall())) {
                            dataBean5.moreTitle = dataBeanX.getSeeall_value();
                        }
                        dataList.add(dataBean5);
                    }
                    HomeItem item = new HomeItem();
                    item.type = 0;
                    item.total = dataBeanX.getTotal();
                    item.cover = dataBeanX.getCover();
                    item.open_mode = dataBeanX.getOpen_mode();
                    item.mlist_id = dataBeanX.getPlaylist_key();
                    item.secdisplayname = dataBeanX.getName();
                    item.secname = dataBeanX.getSecname();
                    item.videoType = dataBeanX.getInfo_type();
                    if (TextUtils.equals("1", dataBeanX.getSeeall())) {
                        item.moreTitle = dataBeanX.getSeeall_value();
                    }
                    item.display_type = dataBeanX.getDisplay_type();
                    item.data_type = dataBeanX.getData_type();
                    // Content comes from the first entry's tvshow_info when present, else from its
                    // movies_20, and filter_no becomes that count. A section with no entries uses
                    // data_charts instead.
                    if (dataBeanX.getData() != null && dataBeanX.getData().size() > 0) {
                        if (dataBeanX.getData().get(0).getTvshow_info() != null && dataBeanX.getData().get(0).getTvshow_info().size() > 0) {
                            item.featureData = dataBeanX.getData().get(0).getTvshow_info();
                            item.filter_no = item.featureData.size();
                        } else if (dataBeanX.getData().get(0).getMovies_20() != null && dataBeanX.getData().get(0).getMovies_20().size() > 0) {
                            item.featureData = dataBeanX.getData().get(0).getMovies_20();
                            item.filter_no = item.featureData.size();
                        }
                    } else if (dataBeanX.getData_charts() != null && dataBeanX.getData_charts().size() > 0) {
                        item.featureChartsData = dataBeanX.getData_charts();
                    }

                    // Types 5 and 9 also carry the whole entry list as bannerData, and filter_no
                    // is overwritten with its size.
                    if (TextUtils.equals(dataBeanX.getData_type(), "5") || TextUtils.equals(dataBeanX.getData_type(), "9")) {
                        item.bannerData = dataBeanX.getData();
                        if (item.bannerData != null) {
                            item.filter_no = item.bannerData.size();
                        }
                    }

                    item.moreflag = dataBeanX.getMoreflag();
                    dataList.add(item);
                }

                // On page 1, one type 2 row follows section index 1 when there are at least 2
                // sections, or follows the only section when there is one. For 5 sections it lands
                // after the second section's rows; if that section was skipped by the "4" switch,
                // none is added.
                if (page == 1) {
                    if (data.getData().size() >= 2 && i == 1) {
                        HomeItem item1 = new HomeItem();
                        item1.type = 2;
                        dataList.add(item1);
                    } else if (data.getData().size() < 2 && data.getData().size() - 1 == i) {
                        HomeItem item1 = new HomeItem();
                        item1.type = 2;
                        dataList.add(item1);
                    }
                }
            }
        }
        // Only a page-1 build refreshes the share status and resets the session counter to 0.
        if (page == 1) {
            ShareUtils.refreshStatus(getContext());
            UserSession.resetCounter(0);
        }
        setDataNotify();
    }

    /**
     * Hands the same list instance to the adapter, scrolls by one pixel, then redraws every row.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        recyclerView.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the guide at most once at a time, only while the switch (default on) is set and three
     * days have passed according to TimeUtils. The show time is saved before display. loadData
     * calls this on every supplementary load.
     */
    private void showWidgetGuideDialog() {
        if (SpUtils2.getBoolean(this.getContext(), StringConstants.widgetGuideSwitch, true) && TimeUtils.isThreeDaysPassed()) {
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            SpUtils2.putLong2(App.getAppContext(), StringConstants.widgetGuideShowTime, System.currentTimeMillis());
            dialog = new GuideDialog(this.getContext(), 0, StringDecoder.resources().getString(1129), StringDecoder.resources().getString(1138));
            dialog.show();
        }
    }

    // 追加补齐数据，并按间隔插入 data_type 为 101 的项
    private void dealWithData2(List<SearchResponse.SearceAllSearchMovieDetail> movies) {
        // Converts the search results into rows; the indices below refer to positions in this new
        // list.
        ArrayList<HomeItem> hi = MovieListUtil.buildItems(movies);
        // The first supplementary page adds a type 3 section header with open_mode "100" and a
        // title from string resource 734.
        if (rPage == 1) {
            HomeItem hm = new HomeItem();
            hm.open_mode = "100";
            hm.type = 3;
            hm.secdisplayname = StringDecoder.resources().getString(734);
            dataList.add(hm);
        }
        // size is taken before any insertion, so the loop bound ignores the growth. For 25 results
        // on page 1: an insert at 4 gives 26 rows, then the loop inserts at 10 and 20, leaving
        // placeholders at 4, 10 and 20 among 28 rows. With exactly 10 results on a later page,
        // add(10) appends at the end. With 0 results nothing is inserted, though the header is
        // still added on page 1.
        int size = hi.size();
        if (rPage == 1) {
            if (size > 5) {
                HomeItem hm = new HomeItem();
                hm.data_type = "101";
                hi.add(4, hm);
            }
        }
        for (int j = 0; j <= size; j++) {
            if (j % 10 == 0 && j != 0) {
                HomeItem hm = new HomeItem();
                hm.data_type = "101";
                hi.add(j, hm);
            }
        }
        dataList.addAll(hi);
        setDataNotify();
        // Advanced only after a successful append, so a failed request retries the same page.
        rPage++;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.e10succeed_head;
    }

    /**
     * Listens for RxBus objects on the main thread. Row removals apply only while this fragment is
     * visible, whereas comment-count and notice events are handled regardless of visibility.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o != null) {
                            if (getUserVisibleHint()) {
                                if (o instanceof ItemRemoveEvent) {
                                    ItemRemoveEvent e = (ItemRemoveEvent) o;
                                    // Removes the row at position, then the row that slides into
                                    // the same index. For example, original rows 6 and 7 both go,
                                    // if the second exists.
                                    if (dataList != null && dataList.size() > e.position) {
                                        dataList.remove(e.position);
                                        if (dataList.size() > e.position)
                                            dataList.remove(e.position);
                                        radioAdapter.setDatas(dataList);
                                    }
                                } else if (o instanceof AdRemoveEvent) {
                                    AdRemoveEvent e = (AdRemoveEvent) o;
                                    // Only ad events with location 2 apply, and they remove a
                                    // single row.
                                    if (e.adLocation != 2) {
                                        return;
                                    }
                                    if (dataList != null && dataList.size() > e.position) {
                                        dataList.remove(e.position);
                                    }
                                }
                            }
                        }
                        // A CountEvent reloads comment notices. A NoticeChangedEvent clears the
                        // shared static channelItems and redraws. Any other object redraws only
                        // when its string form equals the decoded constant.
                        if (o instanceof CountEvent) {
                            upDateCommentData();
                        } else if (o instanceof NoticeChangedEvent) {
                            StoragePaths.channelItems.clear();
                            if (radioAdapter != null) {
                                radioAdapter.notifyDataSetChanged();
                            }
                        } else if (o != null) {
                            if (TextUtils.equals(o.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                if (radioAdapter != null) {
                                    radioAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                })
                .subscribe(RxBus.newSubscriber());
    }

    /**
     * Resets page, rPage and both paging counters, so the next load starts over from the ranked
     * request. mMovieHomeBean is not cleared here, so a still-present passed-in response is
     * rendered again.
     */
    @OnClick(R.id.dEZh)
    public void retryClick() {
        page = 1;
        rPage = 1;//搜索补齐
        mPagecnt = -1;
        mTotal = -1;
        loadData();
        getFunctionName();
    }

    /**
     * A false argument would also mark no more data; every call in this class passes true.
     */
    private void finishLoadMore(boolean b) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!b) {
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
     * Clears the passed-in response so that every further page comes from the network. Once
     * pagecnt equals total, loadData ignores page and uses rPage instead.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mMovieHomeBean = null;
        page++;
        loadData();

    }

    /**
     * Resets every paging value before loading, so the next response rebuilds the list from page 1
     * and the ranked request.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mMovieHomeBean = null;
        page = 1;
        rPage = 1;//搜索补齐
        mPagecnt = -1;
        mTotal = -1;
        loadData();
    }

    @Override
    public void setViewText() {

    }

    /**
     * Fetches the next page for one row. The branch is chosen by the first decoded constant that
     * matches item.videoType; the fallback branch also uses fetchRanking. Each request uses
     * item.page, mlist_id and filter_no, and a page size of 9 (4 for fetchHistory). On success
     * page advances; an empty result sets moreflag to "0", and otherwise the data is appended and
     * moreflag becomes "0" when the server total equals the local count. For example, a total of
     * 27 with 18 held plus 9 appended gives 27. A failure only re-binds the row at position.
     */
    @Override
    public void onClick(HomeItem item, final int position) {

        if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // This branch converts the star info with MovieListUtil.toItems and appends it to
            // bannerData rather than featureData.
            HttpApi.fetchRankingPage(item.page, 9, item.mlist_id, item.filter_no, new ResponseCallback() {
                @Override
                public void onFailed(int error, String msg) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onSuccess(int code, String msg) {
                    MovieListResponse res = JsonUtils.fromJson2(msg, MovieListResponse.class);
                    if (res != null && res.getData() != null) {
                        item.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> dataSet = res.getData().getStars_info();
                        if (dataSet.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.bannerData.addAll(MovieListUtil.toItems(dataSet));
                        if (res.getData().getTotal() == item.bannerData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });

        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{})) && TextUtils.equals(item.mlist_id, "1")) {
            // Reached only when videoType matches and mlist_id is "1"; appends movies_info through
            // fetchRelated.
            HttpApi.fetchRelated(item.page, 9, item.mlist_id, item.filter_no, new ResponseCallback() {
                @Override
                public void onFailed(int error, String msg) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onSuccess(int code, String msg) {
                    MovieListResponse res = JsonUtils.fromJson2(msg, MovieListResponse.class);
                    if (res != null && res.getData() != null) {
                        item.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> dataSet = res.getData().getMovies_info();
                        if (dataSet.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(dataSet);
                        if (res.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });

        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            HttpApi.fetchRanking(item.page, 9, item.mlist_id, item.filter_no, new ResponseCallback() {
                @Override
                public void onFailed(int error, String msg) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onSuccess(int code, String msg) {
                    MovieListResponse res = JsonUtils.fromJson2(msg, MovieListResponse.class);
                    if (res != null && res.getData() != null) {
                        item.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> dataSet = res.getData().getMovies_info();
                        if (dataSet.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(dataSet);
                        if (res.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });

        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The history branch requests 4 items per page instead of 9.
            HttpApi.fetchHistory(item.page, 4, item.mlist_id, item.filter_no, new ResponseCallback() {
                @Override
                public void onFailed(int error, String msg) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onSuccess(int code, String msg) {
                    MovieListResponse res = JsonUtils.fromJson2(msg, MovieListResponse.class);
                    if (res != null && res.getData() != null) {
                        item.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> dataSet = res.getData().getMovies_info();
                        if (dataSet.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(dataSet);
                        if (res.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });

        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // This branch reads tvshow_info instead of movies_info.
            HttpApi.fetchMessages(item.page, 9, item.mlist_id, item.filter_no, new ResponseCallback() {
                @Override
                public void onFailed(int error, String msg) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onSuccess(int code, String msg) {
                    MovieListResponse res = JsonUtils.fromJson2(msg, MovieListResponse.class);
                    if (res != null && res.getData() != null) {
                        item.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> dataSet = res.getData().getTvshow_info();
                        if (dataSet.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(dataSet);
                        if (res.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });

        } else {
            HttpApi.fetchRanking(item.page, 9, item.mlist_id, item.filter_no, new ResponseCallback() {
                @Override
                public void onFailed(int error, String msg) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onSuccess(int code, String msg) {
                    MovieListResponse res = JsonUtils.fromJson2(msg, MovieListResponse.class);
                    if (res != null && res.getData() != null) {
                        item.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> dataSet = res.getData().getMovies_info();
                        if (dataSet.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(dataSet);
                        if (res.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        }
    }

    /**
     * radioAdapter is null until initview runs, hence the checks. Becoming visible restarts ad
     * refresh only when the adapter holds an ad view; becoming hidden destroys the ad.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (radioAdapter != null && radioAdapter.adView != null) {
                radioAdapter.startADRefresh();
            }
        } else {
            if (radioAdapter != null)
                radioAdapter.destroyAd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 更新评论数据
     */
    private void upDateCommentData() {
        // Comment notices are loaded only for a logged-in user; otherwise the shared list is left
        // as it is.
        if (!UserSession.isLoggedIn()) {
            return;
        }
        AppRepository.getInstance().noticeListNew()
                .subscribeOn(Schedulers.io())
                .map(new Func1<List<NoticeResponse.DataBean>, List<NoticeResponse.DataBean>>() {
                    @Override
                    public List<NoticeResponse.DataBean> call(List<NoticeResponse.DataBean> comments) {
                        List<NoticeResponse.DataBean> items = new ArrayList<>();
                        if (comments != null) {
                            for (NoticeResponse.DataBean comment : comments) {
                                if (!TextUtils.isEmpty(comment.getRoot_id())) {
                                    if ((comment.getUnread() != 1) && (comment.getCommentReadStatus() == 0)) {
                                        items.add(comment);
                                    }
                                }
                            }
                        }
                        return items;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<NoticeResponse.DataBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<NoticeResponse.DataBean> dataBeen) {

                        // Replaces the shared static list in place, then redraws. "1" or "2" is
                        // reported, for a non-empty or an empty list, only while both this
                        // fragment and its parent are visible.
                        StoragePaths.channelItems.clear();
                        StoragePaths.channelItems.addAll(dataBeen);
                        if (radioAdapter != null) {
                            radioAdapter.notifyDataSetChanged();
                        }
                        if (getParentFragment() != null && getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
                            EventReporter.reportTextOnlyG(StoragePaths.channelItems.size() > 0 ? "1" : "2");
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 使用eventBus 监听StringConstants.text093传递过来的数据
     **/
    @Subscribe
    public void onEvent(String message) {
        //当前fragment正在显示
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(message, StringConstants.text093)) {
            if (recyclerView != null) {
                // Clearing the passed-in response makes the refresh started by autoRefresh go to
                // the network, through onRefresh, which resets paging after the jump to the top.
                mMovieHomeBean = null;
                recyclerView.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }

}
