/*
 * Builds a home list of sections from local download tasks, from watch and download history, and
 * from a cached page of trending movies, and keeps the download card current from progress
 * messages. onResume calls loadTrindingData, which fetches the trending page at most once and then
 * calls initData. initData reads tasks on a pool thread and hands them to setData on the main
 * thread; setData fills Datalist and calls loadData to rebuild the adapter's sections. EventBus
 * Message events and RxBus events trigger reloads, in-place updates of Datalist's first entry, or
 * the unlock dialog, whose share path ends in onActivityResult queueing a download of
 * currentDBean.
 */
package com.galsalio.galsalio.ui.fragment;

import android.app.Activity;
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
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.data.bean.DownloadItem;
import com.galsalio.galsalio.data.bean.DownloadItem3;
import com.galsalio.galsalio.data.bean.HistoryItem;
import com.galsalio.galsalio.data.bean.HomeListItem;
import com.galsalio.galsalio.data.bean.MovieCard;
import com.galsalio.galsalio.data.bean.MediaItem;
import com.galsalio.galsalio.data.bean.MovieListResponse;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.data.event.MovieClickEvent;
import com.galsalio.galsalio.data.event.RefreshEvent;
import com.galsalio.galsalio.download.DownloadTaskManager;
import com.galsalio.galsalio.downservice.movieservice.DownloadInfo;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.share.ShareHandlerFactory;
import com.galsalio.galsalio.ui.adapter.HomeFeedAdapter;
import com.galsalio.galsalio.ui.dialogs.VipPromoDialog;
import com.galsalio.galsalio.ui.popwindow.ShareOptionsPopup;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.MovieListUtil;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.ShareUtils;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PopularFragment extends BaseFragment {

    private HomeFeedAdapter madapter;
    /**
     * Trending page cached after the first successful fetch; while it is non-null,
     * loadTrindingData skips the network.
     */
    private MovieListResponse movieTreadingBean;
    /**
     * Sections handed to the adapter, rebuilt from scratch by every loadData call.
     */
    private List<HomeListItem> dataList = new ArrayList<>();
    /**
     * Download entries: at most one copied in-progress entry first, then finished ones. The list
     * is shared by reference with the type 1 section, so in-place edits reach the adapter.
     */
    private List<DownloadItem> Datalist = new ArrayList<>();
    private Context context;
    private VipPromoDialog unLockVideoDialog;
    private ShareOptionsPopup popupWindow;
    /**
     * Movie of the last MovieClickEvent; onActivityResult downloads it when
     * ShareHandlerFactory.shareAvailable is set.
     */
    private MovieListResponse2.DataBeanX.DataBean.Movies20Bean currentDBean;
    /**
     * Set by setType; a value of 1 drops the leading type 0 section, and the value is also passed
     * to the adapter.
     */
    private int mtype;

    @BindView(R.id.dawo)
    RecyclerView recyclerView;

    @Override
    protected void setViewText() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.g20popularly_counter;
    }

    /**
     * Loading happens off the main thread; sorting and setData run back on the main thread, since
     * they touch Datalist and the adapter. Each call starts its own load.
     */
    private void initData() {
        ThreadUtils.runOnPool(new Runnable() {
            @Override
            public void run() {
                final List<DownloadItem> items = DownloadTaskManager.loadDownloadTasks();
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        DownloadTaskManager.sortTasksByModifiedTime(items);
                        setData(items);
                    }
                });
            }
        });
    }

    private void initview() {
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // A large view cache and a private recycled pool keep built rows around, so scrolling back
        // through sections needs less rebinding.
        recyclerView.setItemViewCacheSize(300);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        madapter = new HomeFeedAdapter(context);
        madapter.setOnMoreClick(new HomeFeedAdapter.MoreClickListener() {
            @Override
            public void onMoreAction() {
                // The adapter's 'more' action re-runs the trending and download load.
                loadTrindingData();
            }

            @Override
            public void onClick(MediaItem movieBean, int mtype) {

            }

        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(madapter);
    }

    /**
     * Section order is: type 0 (skipped when mtype is 1), type 3 history if there is any, type 1
     * downloads always, then type 2 trending only when there are no downloads. For example, mtype
     * 0, no history, an empty Datalist and a trending page with movies give [0, 1, 2].
     */
    private void loadData() {
        dataList.clear();
        if (mtype != 1) {
            HomeListItem item = new HomeListItem();
            item.type = 0;
            dataList.add(item);
        }
        ArrayList<HistoryItem> list = new ArrayList<>();
        // Download history and play history are merged into one list and sorted by
        // MovieListUtil.sortList before forming the single history section.
        List<HistoryItem> mlist = MovieListUtil.convertToHistory(MovieDownloadManager.getInstance().getHistory());
        if (mlist != null && mlist.size() > 0) {
            list.addAll(mlist);
        }
        List<HistoryItem> playList = MovieListUtil.convertToHistory(MovieRecordManager.getInstance().getPlayHistory());
        if (playList != null && playList.size() > 0) {
            list.addAll(playList);
        }
        if (list.size() > 0) {
            MovieListUtil.sortList(list);
            HomeListItem item = new HomeListItem();
            item.type = 3;
            item.historyData = list;
            dataList.add(item);
        }
        HomeListItem item = new HomeListItem();
        item.type = 1;
        item.dlData = Datalist;
        dataList.add(item);
        //当没有下载时显示热门
        if (Datalist.size() < 1) {
            // movieTreadingBean stays null until a fetch succeeds, so before that no trending
            // section is shown.
            if (movieTreadingBean != null && movieTreadingBean.getData().getMovies_info() != null && movieTreadingBean.getData().getMovies_info().size() > 0) {
                HomeListItem item1 = new HomeListItem();
                item1.type = 2;
                item1.MData = movieTreadingBean.getData().getMovies_info();
                dataList.add(item1);
            }
        }
        madapter.setDatas(dataList);
        madapter.setType(mtype);
        madapter.notifyDataSetChanged();
    }


    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // context must be set before initview, which hands it to the adapter.
        context = getActivity();
        initview();
    }

    public void setType(int type) {
        mtype = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void loadTrindingData() {
        // An empty preference skips the network entirely and only reloads downloads.
        String trendType = SpUtils2.getString2(UiHelper.getAppContext(), StringConstants.text170, "");
        if (TextUtils.isEmpty(trendType)) {
            initData();
            return;
        }
        String mType = TextUtils.equals(trendType, "") ? "2" : "1";
        // Fetch once: a cached page just reloads downloads.
        if (movieTreadingBean != null) {
            initData();
            return;
        }
        // Fetches page 1 with 20 items; both outcomes end in initData, so downloads reload whether
        // or not the fetch worked.
        HttpApi.fetchItemPage(mType, 1, 20, new ResponseCallback() {
            @Override
            public void onFailed(int code, String msg) {
                initData();
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String response) {
                movieTreadingBean = JsonUtils.fromJson2(response, MovieListResponse.class);
                initData();
            }
        });
    }

    /**
     * Runs on the main thread from initData; it clears and refills Datalist, then rebuilds the
     * sections. Example: tasks [A source 0 type 3, B source 0 type 6, C source 1 with sub-tasks of
     * types 2 and 6] give [copy of A, B, C].
     */
    private void setData(List<DownloadItem> mList) {
        Datalist.clear();
        // first entry: a copy of the first unfinished download
        for (DownloadItem item : mList) {
            if (Datalist.size() > 0) {
                break;
            }
            // Source 0 items are checked directly. Other sources are checked through their
            // sub-tasks, looked up by movie id; the first unfinished sub-task is copied, together
            // with the parent's spare3.
            if (item.videofrom == 0) {
                if (item.type != 6) {
                    if(Datalist.size()==0) {
                        // The copy gets no movie id, which is how upDataUi and upDateProgress
                        // later recognise it as the in-progress entry.
                        DownloadItem item2 = new DownloadItem();
                        item2.title = item.title;
                        item2.downPosterUrl = item.downPosterUrl;
                        item2.setProgress(item.getProgress());
                        item2.setDownStatus(item.getDownStatus());
                        item2.type = item.type;
                        item2.setSpare3(item.getSpare3());
                        Datalist.add(item2);
                    }
                }
            } else {
                List<DownloadItem3> list = MovieDownloadManager.getInstance().findTasksByListId(item.getMovie_id());
                for (DownloadItem3 item1 : list) {
                    if (Datalist.size() > 0) {
                        break;
                    }
                    if (item1.type != 6) {
                        if(Datalist.size()==0) {
                            DownloadItem item2 = new DownloadItem();
                            item2.title = item1.title;
                            item2.downPosterUrl = item1.downPosterUrl;
                            item2.setProgress(item1.getProgress());
                            item2.setDownStatus(item1.getDownStatus());
                            item2.setSpare3(item.getSpare3());
                            Datalist.add(item2);
                        }
                    }
                }
            }
        }
        // then every item that has a finished (type 6) download
        for (DownloadItem item : mList) {
            if (item.videofrom == 0) {
                if (item.type == 6) {
                    Datalist.add(item);
                }
            } else {
                // A multi-task item is added once, as the original object, if any of its sub-tasks
                // has type 6, so it may also have supplied the copy at index 0.
                List<DownloadItem3> list = MovieDownloadManager.getInstance().findTasksByListId(item.getMovie_id());
                for (DownloadItem3 item1 : list) {
                    if (item1.type == 6) {
                        Datalist.add(item);
                        break;
                    }
                }
            }
        }
        loadData();
    }


    @Subscribe
    public void onEvent(Message msg) {
        Activity activity = getActivity();
        if (!UiHelper.isActivityOnTop(activity)) {
            return;
        }
        if (msg == null || msg.arg1 != 1002) {
            return;
        }
        switch (msg.what) {
            case -1:
            case 5:
            case -2:
                initData();

                break;
            case 18:
                upDataUi((DownloadInfo) msg.obj);
                break;
            case 8:
                upDataUi((DownloadInfo) msg.obj);
                break;
            case 16:
                upDateProgress((DownloadInfo) msg.obj);
                break;
            case 7:
                upDataUi((DownloadInfo) msg.obj);
                break;
            case 6:
                upDataUi((DownloadInfo) msg.obj);
                break;
            case 17:
                upDataUi((DownloadInfo) msg.obj);
                break;
            default:
                break;
        }
    }

    /**
     * initData is asynchronous, so the list read below is still the current one and the reload
     * only takes effect later. A first entry with a movie id is not the copy made in setData, so
     * the list is reloaded instead of that entry being overwritten.
     */
    private void upDataUi(DownloadInfo item) {
        if (item == null) {
            return;
        }
        if (Datalist.size() == 0 || !TextUtils.isEmpty(Datalist.get(0).getMovie_id())) {
            initData();
        }
        if (Datalist.size() > 0 && TextUtils.isEmpty(Datalist.get(0).getMovie_id())) {
            final DownloadItem item2 = Datalist.get(0);
            item2.setType(3);
            item2.setTotalSize(item.totalSize);
            item2.setProgress(item.progress);
            item2.setDownStatus(item.status);
            item2.loadingLength = item.loadingLength;
            item2.speed = item.speed;
            item2.downPosterUrl = item.posterUrl;
            item2.setSpare3(item.rights);
            try {
                if (item.videoFrom == 0) {
                    // Source 0 names take the last piece after splitting.
                    String[] ss = item.name.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    item2.title = ss[ss.length - 1];
                } else {
                    // Other names are split on "&&": "Show&&S1&&E2" gives the title "S1E2". A name
                    // with fewer than two pieces, or a null name, throws and falls back to an
                    // empty title.
                    String[] ss = item.name.split("&&");
                    item2.title = ss[ss.length - 2] + ss[ss.length - 1];
                }
            } catch (Exception e) {
                item2.title = "";
            }
            // Queued to run later on the UI thread instead of inside this event callback.
            rcyvPost(item2);
        }
    }

    private void rcyvPost(final DownloadItem item2) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                madapter.upItemData(item2);
            }
        });
    }

    /**
     * Uses the same matching as upDataUi, but the status is forced to 2 and the adapter is updated
     * directly instead of through a post.
     */
    private void upDateProgress(DownloadInfo item) {
        if (item == null) {
            return;
        }
        if (Datalist.size() == 0 || !TextUtils.isEmpty(Datalist.get(0).getMovie_id())) {
            initData();
        }
        if (Datalist.size() > 0 && TextUtils.isEmpty(Datalist.get(0).getMovie_id())) {
            DownloadItem item2 = Datalist.get(0);
            item2.setType(3);
            item2.setTotalSize(item.totalSize);
            item2.setProgress(item.progress);
            item2.setDownStatus(2);
            item2.loadingLength = item.loadingLength;
            item2.speed = item.speed;
            item2.downPosterUrl = item.posterUrl;
            item2.setSpare3(item.rights);
            try {
                if (item.videoFrom == 0) {
                    String[] ss = item.name.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    item2.title = ss[ss.length - 1];
                } else {
                    String[] ss = item.name.split("&&");
                    // Here the last two pieces are joined with a dash: "Show&&S1&&E2" gives
                    // "S1-E2".
                    item2.title = ss[ss.length - 2] + "-" + ss[ss.length - 1];
                }
            } catch (Exception e) {
                item2.title = "";
            }
            madapter.upItemData(item2);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads downloads, fetching trending first if it is not yet cached.
        loadTrindingData();
        boolean isFirst = (boolean) SpUtils.get(context, StringConstants.text097, Boolean.FALSE);
        if (isFirst) {
            // When the text097 preference is true, the adapter is told it is being shown after a
            // resume.
            if (madapter != null) {
                madapter.setisonResume(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x100 is 256; only that request code is handled, and only when
        // ShareHandlerFactory.shareAvailable is set and a movie was clicked.
        if (requestCode == 0x100) {
            if (ShareHandlerFactory.shareAvailable) {
                if (currentDBean != null) {
                    //下载视频
                    DownloadItem downloadItem = new DownloadItem();
                    downloadItem.setMovie_id(currentDBean.getId());
                    downloadItem.videofrom = 0;//视频来源
                    downloadItem.setVideoType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    downloadItem.downPosterUrl = currentDBean.getCover();
                    String fileName = currentDBean.getTitle();
                    // Colons in the file name become spaces, e.g. "A:B" becomes "A B"; the title
                    // keeps the original text.
                    if (fileName.contains(":")) {
                        fileName = fileName.replace(":", " ");
                    }
                    downloadItem.setFileName(fileName);
                    downloadItem.setTitle(currentDBean.getTitle());
                    MovieRecordManager.getInstance().addToDownloadQueue(downloadItem, context);
                }
            }
        }
    }

    /**
     * Does nothing while the unlock dialog or the share popup is already showing, so repeated
     * clicks don't stack them.
     */
    public void showLockDialog(MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie) {
        if (unLockVideoDialog != null && unLockVideoDialog.isShowing()) {
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        unLockVideoDialog = new VipPromoDialog(mActivity, "2", movie.getTitle(), movie.getId(), new VipPromoDialog.VipPromoListener() {
            @Override
            public void onSubmit() {
                // Submitting fetches share text for this movie and builds the share popup, which
                // is kept in popupWindow so the guard above sees it.
                ShareUtils.fetchShareText(mActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), movie.getId(), movie.getTitle(), new ShareUtils.OnShareTextListener() {
                    @Override
                    public void onShareText(String text, String url) {
                        popupWindow = new ShareOptionsPopup(mActivity, text, url);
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
                // Cancelling the dialog reports the movie id and title.
                EventReporter.reportTextQuadC("2", movie.getId(), movie.getTitle(), "3");
            }
        });
        unLockVideoDialog.show();
    }

    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(final Object message) {
                        // RxBus events are handled on the main thread. A text048 string or a
                        // RefreshEvent redraws the list, a MovieClickEvent stores the movie for
                        // onActivityResult and opens the unlock dialog, and a text158 string
                        // reloads downloads.
                        if (message.equals(StringConstants.text048)) {
                            madapter.notifyDataSetChanged();
                        }else if (message instanceof MovieClickEvent) {
                            currentDBean=((MovieClickEvent) message).movieHomeBean;
                            showLockDialog(currentDBean);
                        } else if (message instanceof RefreshEvent) {
                            madapter.notifyDataSetChanged();
                        } else if (message != null && message.equals(StringConstants.text158)) {
                            initData();
                        }
                    }
                }).subscribe(RxBus.mainScheduler());
    }
}
