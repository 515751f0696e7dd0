/*
 * Builds a feed screen that shows a summary of the local download queue and, when the download
 * list is empty, a list of trending movies fetched over HTTP. onResume calls loadTrindingData,
 * which fetches and caches the trending page at most once and then ends in initData. initData
 * reads download tasks off the main thread and hands them to setData on the main thread; setData
 * rebuilds Datalist and calls loadData to assemble the adapter rows. Download events arrive as
 * EventBus Message objects and are patched into the first download entry in place, while RxBus
 * events refresh the adapter or open the unlock dialog. The clicked movie is kept in currentDBean
 * so that onActivityResult can later queue it for download.
 */
package com.galsalio.galsalio.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.share.ShareHandlerFactory;
import com.galsalio.galsalio.data.bean.DownloadItem;
import com.galsalio.galsalio.data.bean.HomeListItem;
import com.galsalio.galsalio.data.bean.FeedItemBean;
import com.galsalio.galsalio.data.bean.MediaItem;
import com.galsalio.galsalio.data.bean.MovieListResponse;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.data.bean.DownloadItem3;
import com.galsalio.galsalio.data.event.MovieClickEvent;
import com.galsalio.galsalio.data.event.RefreshEvent;
import com.galsalio.galsalio.downservice.movieservice.DownloadInfo;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.download.DownloadTaskManager;
import com.galsalio.galsalio.ui.adapter.HomeFeedAdapter;
import com.galsalio.galsalio.ui.dialogs.VipPromoDialog;
import com.galsalio.galsalio.ui.popwindow.ShareOptionsPopup;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.ShareUtils;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PopularMoviesFragment extends BaseFragment {

    /**
     * Filled in by PopularMoviesFragment_ViewBinding from the layout; initview needs it to be set.
     */
    @BindView(R.id.dawo)
    RecyclerView recyclerView;

    /**
     * Set to the host activity in onViewCreated and null before then; the adapter, preferences and
     * the download queue all use it.
     */
    private Context context;
    /**
     * Rows handed to the adapter; loadData clears and rebuilds it on each call.
     */
    private List<HomeListItem> dataList = new ArrayList<>();
    private HomeFeedAdapter madapter;
    /**
     * Set through setType; the value 1 drops the type-0 header row in loadData, and the value is
     * also passed to the adapter.
     */
    private int mtype;
    /**
     * Download entries for the type-1 row: at most one summary copy first, then type-6 entries.
     * The row keeps this same list object, so rebuilding it in setData changes what the row shows.
     */
    private List<DownloadItem> Datalist = new ArrayList<>();
    /**
     * Trending response cached after the first successful fetch; while it is non-null,
     * loadTrindingData skips the network.
     */
    private MovieListResponse movieTreadingBean;
    private VipPromoDialog unLockVideoDialog;
    /**
     * Movie from the last MovieClickEvent; onActivityResult reads it to queue that movie for
     * download.
     */
    private MovieListResponse2.DataBeanX.DataBean.Movies20Bean currentDBean;
    /**
     * Built once share text has been fetched; showLockDialog opens nothing new while it is
     * showing.
     */
    private ShareOptionsPopup lockPopup;

    /**
     * Loads the task list on a pool thread, then sorts and applies it on the main thread, because
     * setData changes adapter-backed lists and notifies the adapter. Each call starts its own
     * load, so several calls in a row each end in their own setData.
     */
    private void initData() {
        ThreadUtils.runOnPool(new Runnable() {
            @Override
            public void run() {
                List<DownloadItem> downInfos = DownloadTaskManager.loadDownloadTasks();
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Sorting comes before setData because setData's first pass keeps the
                        // first qualifying task it meets.
                        DownloadTaskManager.sortTasksByModifiedTime(downInfos);
                        setData(downInfos);
                    }
                });
            }
        });
    }

    /**
     * Configures the list and creates the adapter; it must run after binding because it uses
     * recyclerView, and before loadData, which dereferences madapter.
     */
    private void initview() {
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views cached instead of recycling them.
        recyclerView.setItemViewCacheSize(300);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        madapter = new HomeFeedAdapter(context);

        // Tapping "more" re-runs loadTrindingData, which reuses cached trending data if present
        // and reloads downloads.
        madapter.setOnMoreClick(new HomeFeedAdapter.MoreClickListener() {
            @Override
            public void onMoreAction() {
                loadTrindingData();
            }

            @Override
            public void onClick(MediaItem value, int type) {

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(madapter);
    }


    /**
     * Rebuilds the rows from mtype, Datalist and the cached trending data, then redraws the whole
     * adapter. Example: mtype 1, an empty Datalist and 20 trending movies give two rows, type 1
     * then type 2; mtype 0 with one download gives type 0 then type 1 and no trending row.
     */
    private void loadData() {
        dataList.clear();
        if (mtype != 1) {
            HomeListItem item = new HomeListItem();
            item.type = 0;
            dataList.add(item);
        }
        HomeListItem item = new HomeListItem();
        item.type = 1;
        item.dlData = Datalist;
        dataList.add(item);
        // Trending movies appear only when there are no download entries.
        if (Datalist.size() < 1) {
            if (movieTreadingBean != null) {
                if (movieTreadingBean.getData().getMovies_info() != null && movieTreadingBean.getData().getMovies_info().size() > 0) {
                    HomeListItem item2 = new HomeListItem();
                    item2.type = 2;
                    item2.MData = movieTreadingBean.getData().getMovies_info();
                    dataList.add(item2);
                }
            }

        }
        madapter.setDatas(dataList);
        madapter.setType(mtype);
        madapter.notifyDataSetChanged();
    }

    /**
     * Decides whether to fetch the trending page; every path ends in initData, so downloads are
     * reloaded even when the fetch is skipped or fails.
     */
    private void loadTrindingData() {
        String text170 = SpUtils2.getString2(UiHelper.getAppContext(), StringConstants.text170, "");
        // An empty stored value turns the network fetch off entirely.
        if (TextUtils.isEmpty(text170)) {
            initData();
            return;
        }
        String channal = "";
        channal = TextUtils.equals(text170, "") ? "2" : "1";
        // Fetches at most once per fragment instance; later calls reuse the cached response.
        if (movieTreadingBean != null) {
            initData();
            return;
        }
        // Requests page 1 with 20 items; the result shows only after the following initData
        // reaches loadData.
        HttpApi.fetchItemPage(channal, 1, 20, new ResponseCallback() {
            @Override
            public void onFailed(int code, String msg) {
                initData();
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String data) {
                // Stored before initData so that the loadData it triggers can add the trending
                // row.
                movieTreadingBean = JsonUtils.fromJson2(data, MovieListResponse.class);
                initData();
            }
        });
    }

    /**
     * Rebuilds Datalist in two passes over the tasks in the order given. The first pass copies the
     * display fields of the first task that is not type 6 into a new item; for a non-zero
     * videofrom it uses the first non-type-6 child found by movie id. The second pass appends the
     * type-6 entries as they are. Example: tasks [A type 3, B type 6, C type 2], all with
     * videofrom 0, give [copy of A, B].
     */
    private void setData(List<DownloadItem> downInfos) {
        Datalist.clear();
        for (DownloadItem downInfo : downInfos) {
            // Stops scanning once the summary copy has been taken.
            if (Datalist.size() > 0) {
                break;
            }
            switch (downInfo.videofrom) {
                case 0:
                    if (downInfo.type != 6) {
                        if (Datalist.size() == 0) {
                            DownloadItem item = new DownloadItem();
                            item.title = downInfo.title;
                            item.downPosterUrl = downInfo.downPosterUrl;
                            item.setProgress(downInfo.getProgress());
                            item.setDownStatus(downInfo.getDownStatus());

                            item.type = downInfo.type;
                            item.setSpare3(downInfo.getSpare3());
                            Datalist.add(item);
                        }
                    }
                    break;
                default:
                    // For a non-zero videofrom, the children listed under the task's movie id
                    // supply title, poster, progress and status.
                    List<DownloadItem3> datas = MovieDownloadManager.getInstance().findTasksByListId(downInfo.getMovie_id());
                    for (DownloadItem3 downInfo3 : datas) {
                        if (Datalist.size() > 0) {
                            break;
                        }
                        if (downInfo3.type != 6) {
                            if (Datalist.size() == 0) {
                                DownloadItem item = new DownloadItem();
                                item.title = downInfo3.title;
                                item.downPosterUrl = downInfo3.downPosterUrl;
                                item.setProgress(downInfo3.getProgress());
                                item.setDownStatus(downInfo3.getDownStatus());

                                // Rights come from the parent task, not from the child.
                                item.setSpare3(downInfo.getSpare3());
                                Datalist.add(item);
                            }
                        }

                    }
                    break;
            }
        }
        // The second pass runs independently of the first and adds its entries after the summary
        // copy.
        for (DownloadItem downInfo : downInfos) {
            switch (downInfo.videofrom) {
                case 0:
                    if (downInfo.type == 6) {
                        Datalist.add(downInfo);
                    }
                    break;
                default:
                    List<DownloadItem3> datas = MovieDownloadManager.getInstance().findTasksByListId(downInfo.getMovie_id());
                    for (DownloadItem3 downInfo3 : datas) {
                        if (downInfo3.type == 6) {
                            // Adds the parent task itself, not the child, and only once per
                            // parent.
                            Datalist.add(downInfo);
                            break;
                        }
                    }
                    break;

            }

        }
        loadData();
    }

    /**
     * Applies a download status event to the first download entry. If Datalist is empty or its
     * first entry has a movie id, it starts an asynchronous reload; the second check then also
     * fails, so this event is dropped and the reload supplies fresh data later.
     */
    private void upDataUi(DownloadInfo info) {
        if (info == null) return;
        if (Datalist.size() == 0 || !TextUtils.isEmpty(Datalist.get(0).getMovie_id())) initData();
        // Only an entry without a movie id, such as the summary copy setData builds without
        // calling setMovie_id, is patched in place.
        if (Datalist.size() > 0 && TextUtils.isEmpty(Datalist.get(0).getMovie_id())) {
            DownloadItem item = Datalist.get(0);
            // Forces the entry to type 3 whatever its earlier type was.
            item.setType(3);
            item.setTotalSize(info.totalSize);
            item.setProgress(info.progress);
            item.setDownStatus(info.status);
            item.loadingLength = info.loadingLength;
            item.speed = info.speed;
            item.downPosterUrl = info.posterUrl;
            item.setSpare3(info.rights);
            try {
                if (info.videoFrom == 0) {
                    // The title is the last segment after splitting with the separator from
                    // StringDecoder.
                    String[] names = info.name.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    item.title = names[names.length - 1];
                } else {
                    // Joins the last two '&&' segments with nothing between them, so
                    // "x&&Show&&E01" gives "ShowE01". A name with fewer than two segments, or a
                    // null name, throws and falls to the catch, leaving an empty title.
                    String[] names = info.name.split("&&");
                    item.title = names[names.length - 2] + names[names.length - 1];
                }

            } catch (Exception e) {
                item.title = "";
            }
            // The adapter update is queued on the view's UI thread.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    madapter.upItemData(item);
                }
            });
        }
    }

    /**
     * Works like upDataUi for in-progress events, with three differences. The status is forced to
     * 2. The title puts '-' between the last two '&&' segments ("x&&Show&&E01" becomes
     * "Show-E01"). The adapter is updated directly instead of through a post.
     */
    private void upDateProgress(DownloadInfo info) {
        if (info == null) return;
        if (Datalist.size() == 0 || !TextUtils.isEmpty(Datalist.get(0).getMovie_id())) initData();
        if (Datalist.size() > 0 && TextUtils.isEmpty(Datalist.get(0).getMovie_id())) {
            DownloadItem item = Datalist.get(0);
            item.setType(3);
            item.setTotalSize(info.totalSize);
            item.setProgress(info.progress);
            item.setDownStatus(2);
            item.loadingLength = info.loadingLength;
            item.speed = info.speed;
            item.downPosterUrl = info.posterUrl;
            item.setSpare3(info.rights);
            try {
                if (info.videoFrom == 0) {
                    String[] names = info.name.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    item.title = names[names.length - 1];
                } else {
                    String[] names = info.name.split("&&");
                    item.title = names[names.length - 2] + "-" + names[names.length - 1];
                }

            } catch (Exception e) {
                item.title = "";
            }
            madapter.upItemData(item);
        }
    }

    /**
     * For request code 256, if sharing is reported available and a movie was clicked, queues that
     * movie for download.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 256:
                if (ShareHandlerFactory.shareAvailable) {
                    if (currentDBean != null) {
                        DownloadItem bean = new DownloadItem();
                        bean.setMovie_id(currentDBean.getId());
                        bean.videofrom = 0;
                        bean.setVideoType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        bean.downPosterUrl = currentDBean.getCover();
                        String fileName = currentDBean.getTitle();
                        // Colons are replaced by spaces in the file name only, so "A: B" becomes
                        // "A  B" with two spaces; setTitle keeps the original title.
                        if (fileName.contains(":")) {
                            fileName = fileName.replace(":", " ");
                        }
                        bean.setFileName(fileName);
                        bean.setTitle(currentDBean.getTitle());
                        MovieRecordManager.getInstance().addToDownloadQueue(bean, context);
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Acts only when the host activity is on top and arg1 is 1002. message.what then picks a full
     * reload, a progress update or a status update. Without a threadMode, EventBus calls this on
     * the posting thread.
     */
    @Subscribe
    public void onEvent(Message message) {
        if (UiHelper.isActivityOnTop(getActivity()) && message != null) {
            switch (message.arg1) {
                case 1002:
                    switch (message.what) {
                        case -1:
                        case -2:
                        case 5:
                            initData();
                            break;
                        case 16:
                            upDateProgress((DownloadInfo) message.obj);
                            break;
                        case 17:
                        case 18:
                        case 6:
                        case 7:
                        case 8:
                            upDataUi((DownloadInfo) message.obj);
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g20popularly_counter;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the download list is reloaded each time the fragment resumes.
        loadTrindingData();
        // When the stored flag is true, the adapter is told it is resuming.
        boolean b = (boolean) SpUtils.get(context, StringConstants.text097, false);
        if (b) {
            if (madapter != null) madapter.setisonResume(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check is needed because unregistering happens only in onDestroy, and EventBus throws
        // when the same subscriber is registered twice, as would happen if the view were created
        // again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Must be set before initview, which passes it to the adapter.
        context = getActivity();
        initview();

    }

    /**
     * Takes effect at the next loadData; the value 1 drops the header row.
     */
    public void setType(int i) {
        this.mtype = i;
    }


    /**
     * Events are handled on the main thread. The matching string event or a RefreshEvent redraws
     * all rows. A MovieClickEvent stores the movie for onActivityResult and opens the unlock
     * dialog.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(event -> {
                    if (event.equals(StringConstants.text048)) {
                        madapter.notifyDataSetChanged();

                    } else if (event instanceof MovieClickEvent) {
                        currentDBean = ((MovieClickEvent) event).movieHomeBean;
                        showLockDialog(currentDBean);
                    } else if (event instanceof RefreshEvent) {

                        madapter.notifyDataSetChanged();
                    }
                })
                .subscribe(RxBus.defaultHandler());
    }

    /**
     * Keeps to one prompt at a time by returning while the dialog or the share popup is showing.
     * Submitting fetches share text and builds a ShareOptionsPopup from it; cancelling reports the
     * movie's id and title with code "3".
     */
    public void showLockDialog(MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie) {
        if (unLockVideoDialog != null && unLockVideoDialog.isShowing()) {
            return;
        }
        if (lockPopup != null && lockPopup.isShowing()) {
            return;
        }
        unLockVideoDialog = new VipPromoDialog(mActivity, "2", movie.getTitle(), movie.getId(), new VipPromoDialog.VipPromoListener() {
            @Override
            public void onSubmit() {
                ShareUtils.fetchShareText(mActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), movie.getId(), movie.getTitle(), new ShareUtils.OnShareTextListener() {
                    @Override
                    public void onShareText(String text, String url) {
                        lockPopup = new ShareOptionsPopup(mActivity, text, url);
                    }
                });
            }

            @Override
            public void onVipSubmit() {

            }
        }, getResources().getConfiguration().orientation);

        unLockVideoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EventReporter.reportTextQuadC("2", movie.getId(), movie.getTitle(), "3");
            }
        });
        unLockVideoDialog.show();
    }

}
