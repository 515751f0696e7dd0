/*
 * Keeps the app's local movie lists in SQLite through LiteOrm and drives a one-at-a-time download
 * queue. The lists are downloads, favorites, collections, watch-later, watch history,
 * subscriptions, search keywords and day records; most save methods are toggles that insert when
 * the movie id is absent and delete it when present, and they mirror the change to the server when
 * a user is logged in. The queue starts when notifyDataChanged posts message 0 to a main-looper
 * handler, which starts the first waiting row through startPlaying, requestPlayInfo, reportPlay,
 * choosePlaySource and downloadFromLink. A failure goes to handlePlayError, which marks the row
 * and calls notifyDataChanged again, so the chain moves on to the next waiting row. The idle and
 * retryCount fields decide whether a new start may begin, and movieDetail carries the last detail
 * response from reportPlay to choosePlaySource.
 */
package com.galsalio.galsalio.downservice.movieservice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.ads2.RewardedAdManager;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.data.bean.CollectItem;
import com.galsalio.galsalio.data.bean.DayRecord;
import com.galsalio.galsalio.data.bean.DownloadItem;
import com.galsalio.galsalio.data.bean.DownloadItem3;
import com.galsalio.galsalio.data.bean.DownloadRecord;
import com.galsalio.galsalio.data.bean.FavoriteMovie;
import com.galsalio.galsalio.data.bean.HistoryItem;
import com.galsalio.galsalio.data.bean.HistoryListResponse;
import com.galsalio.galsalio.data.bean.HistoryRecord;
import com.galsalio.galsalio.data.bean.LocalRecord;
import com.galsalio.galsalio.data.bean.MovieHomeBean;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.data.bean.SearchHistory;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.data.bean.WatchLaterItem;
import com.galsalio.galsalio.data.db.LiteOrmHelper;
import com.galsalio.galsalio.ui.activity.SearchContainerActivity;
import com.galsalio.galsalio.ui.popwindow.PopupBuilder;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.AppInfoUtils;
import com.galsalio.galsalio.util.ArrayUtil;
import com.galsalio.galsalio.util.FileUtils;
import com.galsalio.galsalio.util.NotificationPermissionUtils;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.TimeUtils;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.util.WeakContextHandler;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * DownloadItem.type moves through fixed codes in this class: 0 is re-queued to 1 by the add
 * methods, 1 waits for the handler, 2 is set when a start begins, 5 marks a failed start, 6 is set
 * by addPendingTask and ignored by the unfinished checks, 7 is the form that updateAllStatus(300)
 * gives to waiting rows, and 3 is set by updateAllStatus on the remaining rows.
 */
public class MovieRecordManager {
    /**
     * Application context from UiHelper. The handler's message-1 case checks it, and
     * requestPlayInfo reads the stored script text through it.
     */
    private Context context;
    /**
     * Database handle taken once in the constructor. Some methods use it, while others call
     * LiteOrmHelper.getInstance() on each call.
     */
    private LiteOrm liteOrm;

    // 单例实现
    private static MovieRecordManager instance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards; the
     * synchronized block with a second null test keeps two first calls from each assigning a new
     * object.
     */
    public static MovieRecordManager getInstance() {
        if (instance == null) {
            synchronized (MovieRecordManager.class) {
                if (instance == null) {
                    instance = new MovieRecordManager();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so a caller can make another instance with its own handler, idle
     * flag and retryCount; only callers that go through getInstance share queue state. idle starts
     * true so the first startPlaying call can take the slot.
     */
    public MovieRecordManager() {
        context = UiHelper.getAppContext();
        idle = true;
        liteOrm = LiteOrmHelper.getInstance();
    }


    /*
     * 删除下载的视频
     * */
    public void deleteDownloads(List<CollectItem> list) {
        // Deletes exactly the CollectItem rows passed in; refreshAllData uses it to clear the
        // download list.
        LiteOrmHelper.getInstance().delete(list);
    }


    /*
     * 根据videoFrom判断
     * videoFrom:视频来源，0：DownloadItem 其他：DownloadItem3
     * 更新downStatus、错误信息和下载地址
     * */
    public void updateDownloadState(DownloadInfo videoInfo, String errorInfo) {
        // Picks the table from videoFrom: 0 searches DownloadItem by a decoded column name, and
        // any other value searches DownloadItem3 by tvId. Only the first matching row is changed,
        // and nothing happens when no row matches. updateDownloadStatus does the same work but
        // leaves error_Analytical_Info alone.
        DataBase dataBase = LiteOrmHelper.getInstance();
        if (videoInfo.videoFrom == 0) {
            ArrayList<DownloadItem> list = dataBase.query(QueryBuilder.create(DownloadItem.class).whereIn(StringDecoder.decode(new byte[]{}, new byte[]{}), videoInfo.movieId));
            if (list != null && list.size() > 0) {
                DownloadItem itema = list.get(0);
                itema.downStatus = videoInfo.status;
                itema.error_Analytical_Info = errorInfo;
                // downUrl is replaced only when the new url is non-empty and contains the decoded
                // marker; otherwise the stored address stays, while status and error text are
                // still written.
                if (videoInfo.url != null && !videoInfo.url.isEmpty()) {
                    if (videoInfo.url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        itema.downUrl = videoInfo.url;
                    }
                }
                dataBase.update(itema, ConflictAlgorithm.Replace);
            }
        } else {
            ArrayList<DownloadItem3> list = dataBase.query(QueryBuilder.create(DownloadItem3.class).whereIn("tvId", videoInfo.movieId));
            if (list != null && list.size() > 0) {
                DownloadItem3 itema = list.get(0);
                itema.downStatus = videoInfo.status;
                itema.error_Analytical_Info = errorInfo;
                // Unlike the DownloadItem branch, this branch also overwrites the title with
                // videoInfo.name.
                itema.setTitle(videoInfo.name);
                if (videoInfo.url != null && !videoInfo.url.isEmpty()) {
                    if (videoInfo.url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        itema.downUrl = videoInfo.url;
                    }
                }
                dataBase.update(itema, ConflictAlgorithm.Replace);
            }
        }

    }


    /*
     * 获取点击下载按钮的视频
     * */

    public List<DownloadItem> getAllMovies() {
        // Returns every DownloadItem row, including pending (type 6) and failed (type 5) ones,
        // with no filter.
        return LiteOrmHelper.getInstance().query(DownloadItem.class);
    }

    /*
    * 查询所有DownloadRecord
    * */
    public ArrayList<DownloadRecord> getFavorites() {
        return LiteOrmHelper.getInstance().query(DownloadRecord.class);
    }

    /*
     * 查询播放记录的视频
     * */
    public ArrayList<WatchHistory> getPlayHistory() {
        return LiteOrmHelper.getInstance().query(WatchHistory.class);
    }

    /*
    * 查询播放记录的视频
    * */
    public ArrayList<HistoryRecord> getWatchRecords() {
        return LiteOrmHelper.getInstance().query(HistoryRecord.class);
    }


    /*
     * 查询总数
     * */
    public int getTotalCount() {
        // Runs four full-table queries and adds their sizes. For example, 2 DownloadRecord, 3
        // DownloadItem, 0 LocalRecord and 1 CollectItem rows give 6. The size() calls assume each
        // query returns a list rather than null.
        DataBase dataBase = LiteOrmHelper.getInstance();
        ArrayList<DownloadRecord> lista = dataBase.query(DownloadRecord.class);
        ArrayList<DownloadItem> listb = dataBase.query(DownloadItem.class);
        ArrayList<LocalRecord> list = dataBase.query(LocalRecord.class);
        ArrayList<CollectItem> listf = dataBase.query(CollectItem.class);
        return lista.size() + listb.size() + list.size() + listf.size();
    }

    /*
    * 根据Id查询DownloadItem视频
    * */
    public DownloadItem findMovieById(String movieId) {
        DataBase dataBase = LiteOrmHelper.getInstance();
        // Returns the first DownloadItem whose movie_id equals the argument, or null when none
        // match; saveHistory and saveRecentRecord use the WatchHistory twin below to inherit play
        // progress.
        ArrayList<DownloadItem> list = dataBase.query(QueryBuilder.create(DownloadItem.class).whereIn("movie_id", movieId));
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /*
    * 根据Id查询WatchHistory
    * */
    public WatchHistory findHistoryById(String movieId) {
        DataBase dataBase = LiteOrmHelper.getInstance();
        ArrayList<WatchHistory> list = dataBase.query(QueryBuilder.create(WatchHistory.class).whereIn("movie_id", movieId));
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /*
    * 查询本地记录的视频
    * */
    public ArrayList<LocalRecord> getLatestList() {
        return LiteOrmHelper.getInstance().query(LocalRecord.class);
    }

    /*
    * 查询本地的关键词记录
    */
    public List<SearchHistory> getSearchKeywords() {
        return LiteOrmHelper.getInstance().query(SearchHistory.class);
    }

    /*
    * 查询所有DayRecord，并删除超过一周的记录
    * */
    public ArrayList<DayRecord> getFreshEntries() {
        // Reads every DayRecord and deletes from the database each row whose maxDayTime is more
        // than seven days before now. It then returns the rest in query order, so a read also
        // prunes, and needsDailyRefresh and isRecentlyChecked both see only fresh rows.
        DataBase dataBase = LiteOrmHelper.getInstance();
        ArrayList<DayRecord> listc = dataBase.query(DayRecord.class);
        long time = System.currentTimeMillis();
        ArrayList<DayRecord> delete_list = null;
        for (int i = 0; i < listc.size(); i++) {
            DayRecord task_tbc = listc.get(i);
            long saveTime = task_tbc.maxDayTime;
            // Seven days is 604,800,000 ms; the trailing 7L makes the product a long. For example,
            // a record saved 8 days ago gives about 691,200,000 ms, which is over the limit, so it
            // is deleted.
            long difDay = time - saveTime;
            //时间超过一周
            if (difDay > 1000 * 60 * 60 * 24 * 7L) {
                if (delete_list == null) {
                    delete_list = new ArrayList<DayRecord>();
                }
                delete_list.add(task_tbc);
                dataBase.delete(task_tbc);
            }
        }
        // Removed rows are collected during the loop and dropped afterwards, so the loop index
        // never skips an element because the list shrank under it.
        if (delete_list != null && !delete_list.isEmpty()) {
            listc.removeAll(delete_list);
        }
        return listc;
    }

    /*
    * 本地收藏的视频
    * */
    public ArrayList<FavoriteMovie> getCollectedMovies() {
        return LiteOrmHelper.getInstance().query(FavoriteMovie.class);
    }


    /*
    * 按正则取出最后一次匹配的第一组
    * list 被识别的字符串
    * */
    public String extractByRegex(String string, String list) {
        // The first parameter is the regex and the second is the text searched. Each find()
        // overwrites Str, so the result is group 1 of the last match. For example, the pattern
        // id=(\d+) on "id=1&id=2" returns "2". A null or empty pattern, or no match at all,
        // returns "". A pattern without a capturing group makes group(1) throw.
        String Str = "";
        if (string != null && !string.isEmpty()) {
            Pattern pattern = Pattern.compile(string);
            Matcher matcher = pattern.matcher(list);
            while (matcher.find()) {
                Str = matcher.toMatchResult().group(1);
                System.out.println();
            }
            return Str;
        }
        return Str;
    }

    /*
    * 下载中列表
    * */
    public ArrayList<CollectItem> getDownloadList() {
        return LiteOrmHelper.getInstance().query(CollectItem.class);
    }

    /*
    * 订阅列表
    * */
    public ArrayList<HistoryItem> getSubscriptions() {
        return LiteOrmHelper.getInstance().query(HistoryItem.class);
    }

    /*
     * 初始化缓存，并且启动
     * */
    public void initVideoCache(String str, int c) {
        // The str argument goes only to the first library call.
        com.media.cache.l.d.l(str);
        // c == 1 chooses the primary cache path and any other value chooses the secondary one; the
        // chosen directory is created with mkdirs when it does not exist yet, before it is handed
        // to the config builder.
        String path = null;
        if (c == 1) {
            path = StoragePaths.getPrimaryCachePath(UiHelper.getAppContext());
        } else {
            path = StoragePaths.getSecondaryCachePath(UiHelper.getAppContext());
        }
        File externalCacheDirs = new File(path);
        if (!externalCacheDirs.exists()) {
            externalCacheDirs.mkdirs();
        }
        com.media.cache.d config = new com.media.cache.f.f_2(UiHelper.getAppContext())
                //设置缓存存储路径
                .d(externalCacheDirs)
                .l(false)
                .k(30000, 30000, 60000)
                .f(3)
                .i(true)
                //创建Config
                .b();
        com.media.cache.f.l().m(config);
    }

    /*
     * 是否有下载中
     * */
    public boolean hasDownloading() {
        // Returns true as soon as any DownloadItem has type 3, and false for an empty or null
        // result.
        ArrayList<DownloadItem> dlList = LiteOrmHelper.getInstance().query(DownloadItem.class);
        if (dlList != null && dlList.size() > 0) {
            for (int i = 0; i < dlList.size(); i++) {
                DownloadItem itema = dlList.get(i);
                int type = itema.type;
                if (type == 3 && type != 6) {
                    return true;
                }
            }
        }
        return false;
    }

    /*
    * 有未完成
    * */
    public boolean hasUnfinished() {
        // Reports whether any DownloadItem row is not pending (type 6); an empty table or a table
        // of only pending rows gives false.
        ArrayList<DownloadItem> task_tbs = liteOrm.query(DownloadItem.class);
        if (task_tbs != null && task_tbs.size() > 0) {
            boolean hasDownloading = false;
            for (int i = 0; i < task_tbs.size(); i++) {
                DownloadItem itema = task_tbs.get(i);
                if (itema.type != 6) {
                    hasDownloading = true;
                    break;
                }
            }
            if (hasDownloading) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /*
    * 非当天检查
    * */
    public boolean needsDailyRefresh(long time) {
        // Returns true when no fresh DayRecord exists, or when at least 24 hours (86,400,000 ms)
        // separate time from the last fresh record's maxDayTime. For example, a record at 1,000 ms
        // and time 86,401,000 gives exactly 86,400,000 ms, so the method returns true. Calling it
        // also deletes week-old records through getFreshEntries.
        boolean b = false;
        //获取表记录
        ArrayList<DayRecord> list2 = getFreshEntries();
        if (list2.isEmpty()) {
            b = true;
        } else {
            DayRecord task_tbc = list2.get(list2.size() - 1);
            long saveTime = task_tbc.maxDayTime;
            if (time - saveTime >= 1000 * 60 * 60 * 24L) {
                b = true;
            }
        }
        return b;
    }

    /*
    * favorite本地收藏的视频
    * */
    public boolean isFavorite(String movieId) {
        // Existence check against the DownloadRecord table by movie_id; saveFavorite uses the
        // result to decide between adding and removing.
        DataBase dataBase = LiteOrmHelper.getInstance();
        ArrayList<DownloadRecord> list = dataBase.query(QueryBuilder.create(DownloadRecord.class).whereIn("movie_id", movieId));
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    /*
    * 本地收藏的视频
    * */
    public boolean isCollected(String movieId) {
        // Same check against FavoriteMovie, and saveCollection decides its toggle with it.
        DataBase dataBase = LiteOrmHelper.getInstance();
        ArrayList<FavoriteMovie> list = dataBase.query(QueryBuilder.create(FavoriteMovie.class).whereIn("movie_id", movieId));
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    /*
    * 稍后观看
    * */
    public boolean isInWatchLater(String movieId) {
        // Same check against WatchLaterItem, used by saveWatchLater.
        DataBase dataBase = LiteOrmHelper.getInstance();
        ArrayList<WatchLaterItem> cslist = dataBase.query(QueryBuilder.create(WatchLaterItem.class).whereIn("movie_id", movieId));
        if (cslist != null && cslist.size() > 0) {
            return true;
        }
        return false;
    }

    /*
    * 下载记录的视频
    * */
    public boolean isDownloadRecorded(String movieId) {
        // Same check against CollectItem, used by saveDownloadItem.
        DataBase dataBase = LiteOrmHelper.getInstance();
        ArrayList<CollectItem> list = dataBase.query(QueryBuilder.create(CollectItem.class).whereIn("movie_id", movieId));
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    /*
    * 查询本地记录的视频
    * */
    public boolean isLocalRecord(String movieId) {
        // Same check against LocalRecord, used by saveLocalRecord.
        DataBase dataBase = LiteOrmHelper.getInstance();
        ArrayList<LocalRecord> cslist = dataBase.query(QueryBuilder.create(LocalRecord.class).whereIn("movie_id", movieId));
        if (cslist != null && cslist.size() > 0) {
            return true;
        }
        return false;
    }

    /*
    * 是否早于最近一条记录的时间
    * */
    public boolean isRecentlyChecked(long currentTime) {
        //获取表记录
        ArrayList<DayRecord> entries = getFreshEntries();
        // Returns true only when currentTime is earlier than the last fresh record's maxDayTime.
        // For example, a stored 5,000 with currentTime 4,000 gives true; an empty table gives
        // false. It also prunes records older than a week through getFreshEntries.
        if (entries.isEmpty()) {
            return false;
        } else {
            DayRecord lastEntry = entries.get(entries.size() - 1);
            long lastTime = lastEntry.maxDayTime;
            if (currentTime < lastTime) {
                return true;
            }
        }
        return false;
    }

    /*
    * 重置播放
    * */
    public void resetPlayingState() {
        // Reopens the start gate by setting retryCount to 1, either when no row is in progress
        // (type 2) and no row has downStatus 2 outside type 6, or when the query returns null.
        // While either condition still holds, retryCount is left as it is.
        ArrayList<DownloadItem> task_tbs = liteOrm.query(DownloadItem.class);
        if (task_tbs != null) {
            boolean hasPlaying = false;
            boolean hasDownloading = false;
            for (int i = 0; i < task_tbs.size(); i++) {
                DownloadItem itema = task_tbs.get(i);
                if (itema.type == 2) {
                    hasPlaying = true;
                    break;
                }
            }
            for (int i = 0; i < task_tbs.size(); i++) {
                DownloadItem itema = task_tbs.get(i);
                if (itema.downStatus == 2 && itema.type != 6) {
                    hasDownloading = true;
                    break;
                }
            }

            // The retryCount != 1 test only skips an assignment that would change nothing.
            if (!hasPlaying && !hasDownloading && retryCount != 1) {
                retryCount = 1;
            }

        } else {
            retryCount = 1;
        }
    }

    /*
    * 用正则清除匹配的文字
    * */
    public String cleanText(String html) {
        String regex = "";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(html);
        String text = matcher.replaceAll("");
        return text;
    }

    /*
    * 订阅
    * */
    public boolean isSubscribed(String movieId) {
        DataBase dataBase = LiteOrmHelper.getInstance();
        ArrayList<HistoryItem> list = dataBase.query(QueryBuilder.create(HistoryItem.class).whereIn("movie_id", movieId));
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    /*
    * 重置下载
    * */
    public void resetDownloadTypes() {
        // Marks the queue idle and puts every in-progress (type 2) row back to waiting (type 1).
        // The whole list is written back in one Replace update, so the next message 0 can start
        // those rows again.
        idle = true;

        DataBase dataBase = LiteOrmHelper.getInstance();
        ArrayList<DownloadItem> list = dataBase.query(DownloadItem.class);
        for (int i = 0; i < list.size(); i++) {
            DownloadItem itema = list.get(i);
            if (itema.type == 2) {
                itema.type = 1;
            }
        }
        dataBase.update(list, ConflictAlgorithm.Replace);
    }

    /*
    * 删除下载表记录
    * */
    public void deleteDownloadRecord(DownloadInfo downloadInfo) {

        DataBase db = LiteOrmHelper.getInstance();
        // Deletes every DownloadItem row that matches the movie id in the decoded column, not only
        // the first.
        ArrayList<DownloadItem> task_tbs2 = db.query(QueryBuilder.create(DownloadItem.class).whereIn(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadInfo.movieId));
        db.delete(task_tbs2);

    }

    /*
    * 保存收藏
    * */
    public void saveFavorite(DownloadRecord movie, boolean isLeft, boolean isAdded) {
        // Toggles a favorite. When the movie is absent, the full table is read, the movie is put
        // first and the whole list is re-inserted with Replace. isAdded keeps the given savedate,
        // as saveFavoriteList needs for server dates. When the movie is present, its first stored
        // row is deleted. isLeft alone decides the toast and, for a logged-in user, the server
        // call. Both callbacks are empty, so a server failure leaves the local change in place.
        DataBase dataBase = LiteOrmHelper.getInstance();
        System.out.println();
        if (!isFavorite(movie.movieId)) {
            if (!isAdded) {
                movie.savedate = new Date();
            }
            ArrayList<DownloadRecord> task_tbs = dataBase.query(DownloadRecord.class);
            if (task_tbs.isEmpty()) {
                task_tbs = new ArrayList<>();
            }
            task_tbs.add(0, movie);
            dataBase.insert(task_tbs, ConflictAlgorithm.Replace);

            if (isLeft) {
                ToastUtils.showShortToast(StringDecoder.getInstance().getText(762));
            }
            if (UserSession.isLoggedIn() && isLeft) {
                String ma = movie.getMovieId();
                // For videofrom 2 the id goes to the server with stripSuffix applied, the
                // counterpart of saveFavoriteList appending a decoded suffix to ids of m_type "2".
                if (movie.videofrom == 2) {
                    ma = MovieDownloadManager.getInstance().stripSuffix(movie.getMovieId());
                }
                HttpApi.fetchAccount(ma, "1", new ResponseCallback() {
                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(int code, String jsonResult) {

                    }
                });
            }

        } else {
            // This branch runs only after isFavorite found a row, so list.get(0) has an element
            // unless the row was removed in between.
            ArrayList<DownloadRecord> list = dataBase.query(QueryBuilder.create(DownloadRecord.class).whereIn("movie_id", movie.movieId));
            dataBase.delete(list.get(0));
            if (UserSession.isLoggedIn() && isLeft) {
                String ma = movie.getMovieId();
                if (movie.videofrom == 2) {
                    ma = MovieDownloadManager.getInstance().stripSuffix(movie.getMovieId());
                }
                HttpApi.updateAccount(ma, "1", new ResponseCallback() {
                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(int code, String jsonResult) {

                    }
                });
            }
        }
    }

    /*
    * 保存本地收藏的视频
    * */
    public void saveCollection(FavoriteMovie movie, boolean isLeft) {
        // Same toggle as saveFavorite, but for FavoriteMovie rows, and savedate is always stamped
        // with the current time on insert.
        DataBase dataBase = LiteOrmHelper.getInstance();
        System.out.println();
        if (!isCollected(movie.movieId)) {
            movie.savedate = new Date();
            ArrayList<FavoriteMovie> task_tbs = dataBase.query(FavoriteMovie.class);
            if (task_tbs.isEmpty()) {
                task_tbs = new ArrayList<>();
            }
            task_tbs.add(0, movie);

            dataBase.insert(task_tbs, ConflictAlgorithm.Replace);
            if (isLeft) {
                ToastUtils.showShortToast(StringDecoder.getInstance().getText(762));
            }
            if (UserSession.isLoggedIn() && isLeft) {
                String ma = movie.getMovieId();
                if (movie.videofrom == 2) {
                    ma = MovieDownloadManager.getInstance().stripSuffix(movie.getMovieId());
                }
                HttpApi.fetchAccount(ma, "1", new ResponseCallback() {
                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(int code, String jsonResult) {

                    }
                });
            }
        } else {
            ArrayList<FavoriteMovie> list = dataBase.query(QueryBuilder.create(FavoriteMovie.class).whereIn("movie_id", movie.movieId));
            dataBase.delete(list.get(0));
            if (UserSession.isLoggedIn() && isLeft) {
                String ma = movie.getMovieId();
                if (movie.videofrom == 2) {
                    ma = MovieDownloadManager.getInstance().stripSuffix(movie.getMovieId());
                }
                HttpApi.updateAccount(ma, "1", new ResponseCallback() {
                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(int code, String jsonResult) {

                    }
                });
            }
        }
    }

    /*
    * 保存播放记录
    * */
    public void saveHistory(WatchHistory item, boolean added, boolean keepDate) {
        // Unlike the other save methods this is not a toggle: each call writes the item. keepDate
        // keeps a savedate given by the caller, as server sync needs. A playProgress of 0 inherits
        // the stored record's progress, so a zero from the caller never wipes a saved position.
        DataBase dataBase = LiteOrmHelper.getInstance();
        if (!keepDate) {
            item.savedate = new Date();
        }
        WatchHistory old = findHistoryById(item.movieId);
        if (old != null && item.playProgress == 0) {
            item.playProgress = old.playProgress;
        }
        ArrayList<WatchHistory> list = getPlayHistory();
        // At MAX_RECORDS (1000) or more, the last row in query order is dropped from the in-memory
        // list before the new item is put first.
        if (list.size() >= MAX_RECORDS) {
            list.remove(list.size() - 1);
        }
        list.add(0, item);
        dataBase.insert(list, ConflictAlgorithm.Replace);
        // 上报间隔不少于1秒
        if (added && UserSession.isLoggedIn() && System.currentTimeMillis() - lastReportTime > 1000L) {
            // The report is sent only for added items of a logged-in user, and only when more than
            // 1000 ms passed since the last report. lastReportTime is static, so two saves 400 ms
            // apart send just the first.
            lastReportTime = System.currentTimeMillis();
            HttpApi.submitForm(item.getMovieId(), "", "", "", "", item.playProgress, item.totalPlayProgress, new ResponseCallback() {
                @Override
                public void onFailed(int code, String msg) {

                }

                @Override
                public void onSuccess(int code, String jsonResult) {

                }
            });
        }
    }

    /*
    * 保存稍后观看
    * */
    public void saveWatchLater(WatchLaterItem item, boolean isLeft) {
        // Toggles a watch-later entry with the same insert-or-delete pattern as saveFavorite, but
        // without a toast; isLeft decides only the server call.
        DataBase dataBase = LiteOrmHelper.getInstance();
        System.out.println();
        if (!isInWatchLater(item.movieId)) {
            item.savedate = new Date();
            ArrayList<WatchLaterItem> list = dataBase.query(WatchLaterItem.class);
            if (list.isEmpty()) {
                list = new ArrayList<>();
            }
            list.add(0, item);
            dataBase.insert(list, ConflictAlgorithm.Replace);
            if (UserSession.isLoggedIn() && isLeft) {
                String ma = item.getMovieId();
                if (item.videofrom == 2) {
                    ma = MovieDownloadManager.getInstance().stripSuffix(item.getMovieId());
                }
                HttpApi.fetchAccount(ma, "1", new ResponseCallback() {
                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(int code, String jsonResult) {

                    }
                });
            }
        } else {
            ArrayList<WatchLaterItem> list = dataBase.query(QueryBuilder.create(WatchLaterItem.class).whereIn("movie_id", item.movieId));
            dataBase.delete(list.get(0));
            if (UserSession.isLoggedIn() && isLeft) {
                String ma = item.getMovieId();
                if (item.videofrom == 2) {
                    ma = MovieDownloadManager.getInstance().stripSuffix(item.getMovieId());
                }
                HttpApi.updateAccount(ma, "1", new ResponseCallback() {
                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(int code, String jsonResult) {

                    }
                });
            }
        }
    }


    /*
    * 添加搜索关键词
    * */
    public boolean insertSearchKeyword(String content) {
        // Inserts the keyword with Replace and reports success when LiteOrm returns a positive row
        // id; a failed insert returns -1 and so gives false.
        SearchHistory historyItem = new SearchHistory();
        historyItem.setText(content);
        long insert = LiteOrmHelper.getInstance().insert(historyItem, ConflictAlgorithm.Replace);

        //插入失败时返回 -1
        return insert > 0;
    }

    /*
    * 本地记录
    * */
    public void saveLocalRecord(LocalRecord cslx_db) {
        // Toggle for LocalRecord with no server call; adding always shows the toast, and removing
        // deletes the first stored row for the id.
        DataBase dataBase = LiteOrmHelper.getInstance();
        System.out.println();
        if (!isLocalRecord(cslx_db.movieId)) {
            cslx_db.savedate = new Date();

            ArrayList<LocalRecord> crbdcsbean_dbs = dataBase.query(LocalRecord.class);
            if (crbdcsbean_dbs.isEmpty()) {
                crbdcsbean_dbs = new ArrayList<>();
            }
            crbdcsbean_dbs.add(0, cslx_db);

            dataBase.insert(crbdcsbean_dbs, ConflictAlgorithm.Replace);

            ToastUtils.showShortToast(StringDecoder.getInstance().getText(762));
        } else {
            ArrayList<LocalRecord> list = dataBase.query(QueryBuilder.create(LocalRecord.class).whereIn("movie_id", cslx_db.movieId));
            dataBase.delete(list.get(0));
        }
    }

    /*
    * 清除本地数据库关键字列表的内容
    * */
    public boolean clearSearchKeywords() {
        // An empty table deletes 0 rows, so clearing an already empty list returns false.
        int insert = LiteOrmHelper.getInstance().deleteAll(SearchHistory.class);
        //删除条数大于 0 说明成功
        return insert > 0;
    }

    /*
    * 删除单个关键词
    * */
    public boolean deleteSearchKeyword(SearchHistory item) {
        // Returns true when at least one row was deleted.
        return LiteOrmHelper.getInstance().delete(item) > 0;
    }

    // callback
    public interface OnCompleteListener2 {
        /**
         * Called on the main thread once refreshAllData has finished, or on the calling thread if
         * scheduling the work threw.
         */
        void onComplete();
    }

    /*
    * 清空本地数据
    * */
    public void refreshAllData(final OnCompleteListener2 listener) {
        // The reads and deletes run on a pool thread. Each delete is skipped when its query
        // returned null. Play history is deleted with isTrue false, so local clearing never sends
        // the server removal request. The catch sees only exceptions from scheduling, not from
        // inside the runnable.
        try {
            ThreadUtils.runOnPool(new Runnable() {
                @Override
                public void run() {
                    ArrayList<WatchHistory> crbdrbs = MovieRecordManager.getInstance().getPlayHistory();
                    ArrayList<WatchHistory> wFBeans = MovieDownloadManager.getInstance().getHistory();
                    ArrayList<DownloadRecord> favorites = MovieRecordManager.getInstance().getFavorites();
                    ArrayList<CollectItem> downloadList = MovieRecordManager.getInstance().getDownloadList();
                    ArrayList<HistoryItem> subscriptions = MovieRecordManager.getInstance().getSubscriptions();
                    if (crbdrbs != null) {
                        MovieRecordManager.getInstance().deleteHistory(crbdrbs, false);
                    }
                    if (wFBeans != null) {
                        MovieDownloadManager.getInstance().deleteHistory(wFBeans, false);
                    }

                    if (favorites != null) {
                        MovieRecordManager.getInstance().deleteFavorites(favorites);
                    }

                    if (downloadList != null) {
                        MovieRecordManager.getInstance().deleteDownloads(downloadList);
                    }

                    if (subscriptions != null) {
                        MovieRecordManager.getInstance().deleteSubscriptions(subscriptions);
                    }

                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onComplete();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    /*
    * 删除收藏
    * */
    public void deleteFavorites(List<DownloadRecord> favoriteMovies) {
        LiteOrmHelper.getInstance().delete(favoriteMovies);
    }

    /*
    * 删除播放记录
    * */
    public void deleteHistory(List<WatchHistory> list, boolean isTrue) {
        // The local rows are always deleted. The server is told only when isTrue is set and a user
        // is logged in.
        LiteOrmHelper.getInstance().delete(list);

        if (isTrue && UserSession.isLoggedIn()) {
            if (list != null) {
                List<String> deleteIds = new ArrayList<>();
                for (WatchHistory bean : list) {
                    deleteIds.add(bean.getMovieId());
                }

                // The ids are turned into ints and formatted by Arrays.toString, so ids 12 and 34
                // are sent as "[12, 34]".
                int[] ids = ArrayUtil.toIntArray(deleteIds);

                HttpApi.fetchInviteCode(Arrays.toString(ids), "0", new ResponseCallback() {
                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(int code, String jsonResult) {

                    }
                });
            }

        }
    }

    /*
    * 删除两类播放记录
    * */
    public void deleteAllHistory(List<WatchHistory> list, ArrayList<WatchHistory> records) {
        // Deletes both lists locally, then, for a logged-in user, sends one combined id list. The
        // second list's ids are added only when the first list is non-null; with nothing collected
        // the request still goes out, as "[]".
        DataBase dataBase = LiteOrmHelper.getInstance();
        dataBase.delete(list);
        dataBase.delete(records);
        if (UserSession.isLoggedIn()) {
            List<String> deleteIds = new ArrayList<>();
            if (list != null) {
                for (WatchHistory bean : list) {
                    deleteIds.add(bean.getMovieId());
                }
                for (WatchHistory record : records) {
                    deleteIds.add(record.getMovieId());
                }
            }
            HttpApi.fetchInviteCode(Arrays.toString(ArrayUtil.toIntArray(deleteIds)), "0", new ResponseCallback() {
                @Override
                public void onFailed(int code, String msg) {

                }

                @Override
                public void onSuccess(int code, String jsonResult) {

                }
            });
        }
    }

    /*
    * 自动重新开始加载
    * */
    public int retryCount = 1;
    /**
     * Upper bound for the in-memory history lists built by saveHistory and saveRecentRecord.
     */
    private static final int MAX_RECORDS = 1000;

    /**
     * Static, so the one-second report throttle in saveHistory is shared by every instance.
     */
    private static long lastReportTime = 0;

    /**
     * Bound to the main looper, so the queue scans and starts run on the main thread whichever
     * thread sent the message. Overriding dispatchMessage routes every message through this switch
     * instead of handleMessage.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                // Scans DownloadItem rows in query order and hands the first waiting (type 1) row
                // to startPlaying. If no row is waiting, the message does nothing.
                case 0: {
                    ArrayList<DownloadItem> task_tbs = LiteOrmHelper.getInstance().query(DownloadItem.class);
                    for (int i = 0; i < task_tbs.size(); i++) {
                        DownloadItem itema = task_tbs.get(i);
                        if (itema.type == 1) {
                            startPlaying(itema);
                            return;
                        }
                    }
                    break;
                }

                case 1:{
                    if (context == null) return;
                    String movieId = (String)msg.obj;
                    break;
                }

                // Starts the given row directly through startTask, without the idle and retryCount
                // checks.
                case 2:{
                    DownloadItem itema = (DownloadItem)msg.obj;
                    startTask(itema);
                    break;
                }

            }
        }
    };

    /*
    * 通知处理下一个等待任务
    * */
    public void notifyDataChanged() {
        // retryCount is reset before the message is sent so that the startPlaying reached from
        // message 0 passes its gate. Callers on pool threads, such as enqueueTasks, can use this
        // because sendMessage only queues work for the main thread.
        retryCount = 1;
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }

    /*
    * 重新开始单个任务
    * */
    public void restartTask(DownloadItem itema) {
        // The row is saved as waiting before message 2 is queued; startTask then moves it to in
        // progress (type 2) on the main thread, even while another start is active.
        itema.type = 1;
        LiteOrmHelper.getInstance().update(itema, ConflictAlgorithm.Replace);
        Message message = new Message();
        message.what = 2;
        message.obj = itema;
        handler.sendMessage(message);
    }


    /*
    * 修改所有缓存列表的状态
    * */
    public void updateAllStatus(int i) {

        // Rows with downStatus 8, pending (type 6) or in progress (type 2) are skipped. i == 300
        // turns waiting rows (1) into 7, and any other i turns 7 back into 1, each saved at once.
        // Failed rows (type 5) pass through unchanged.
        ArrayList<DownloadItem> task_tbs3 = LiteOrmHelper.getInstance().query(DownloadItem.class);
        if (task_tbs3 != null && task_tbs3.size() > 0) {
            for (int p = 0; p < task_tbs3.size(); p++) {
                DownloadItem itema = task_tbs3.get(p);
                if (itema.getDownStatus() != 8 && itema.type != 6 && itema.type != 2) {

                    if (itema.type == 1 || itema.type == 7 || itema.type == 5) {

                        if (itema.type == 1) {
                            if (300 == i) {
                                itema.type = 7;
                                LiteOrmHelper.getInstance().update(itema, ConflictAlgorithm.Replace);
                            }
                        } else if (itema.type == 7) {
                            if (300 != i) {
                                itema.type = 1;
                                LiteOrmHelper.getInstance().update(itema, ConflictAlgorithm.Replace);
                            }
                        }
                        continue;
                    }
                    // Every other row becomes type 3. Its downStatus takes i, except when i is not
                    // 300 and downStatus is already 2. For example, a type 0 row with downStatus 4
                    // and i 300 ends as type 3 with downStatus 300.
                    itema.setType(3);
                    if (300 == i) {
                        itema.setDownStatus(i);
                    } else if (itema.getDownStatus() != 2) {
                        itema.setDownStatus(i);
                    }
                }
            }
            // One bulk update writes the whole list, including rows already saved above and rows
            // left untouched.
            LiteOrmHelper.getInstance().update(task_tbs3);
        }
    }

    private void requestPlayInfo(DownloadItem itema) {
        // The timestamp is in seconds and is joined to the app name as the script's only argument.
        // For example, name "Demo" at 1234 s gives "Demo1234". The script text is read from
        // preferences under text123, defaulting to "".
        long timestamp = System.currentTimeMillis() / 1000;
        String appName = AppInfoUtils.getAppName(App.getInstance());
        String appNameTime = "" + appName + (timestamp);
        Object[] objects = new Object[]{appNameTime};
        String script = (String)SpUtils.get(context, StringConstants.text123,"");
        FileUtils.runScript(UiHelper.getAppContext(), script, objects, new FileUtils.HttpCallback() {

            @Override
            public void onResult(String result) {
               // The script's result and the same timestamp, as a string, go on to the detail
               // request, so both describe one signing moment.
               reportPlay( itema, ""+timestamp,result);
            }
        });
    }

    /*
    * 删除订阅列表
    * */
    public void deleteSubscriptions(List<HistoryItem> subscriptions) {
        LiteOrmHelper.getInstance().delete(subscriptions);
    }

    /**
     * Written by reportPlay on success and read right after by choosePlaySource, so it holds the
     * detail of whichever request finished last.
     */
    private MovieHomeBean movieDetail;

    private void reportPlay(DownloadItem itema,String timestamp,String result) {
        // playingType is reset to 0 so choosePlaySource takes the first-link path on this fresh
        // response.
        itema.playingType = 0;
        HttpApi.fetchUserInfoPage(itema.getMovie_id(), StringDecoder.decode(new byte[]{}, new byte[]{}), "" + timestamp, result, new ResponseCallback() {
            @Override
            public void onFailed(int code, String msg) {
                handlePlayError(itema, msg);
                System.out.println();
            }

            @Override
            public void onSuccess(int code, String jsonResult) {
                // The parsed response updates the stored logout flag and the ad tab config before
                // a source is chosen; an unparsable body leaves movieDetail null, and
                // choosePlaySource then reports an error.
                movieDetail = JsonUtils.fromJson2(jsonResult, MovieHomeBean.class);
                if (movieDetail != null && movieDetail.data != null) {
                    UserSession.setLogout(movieDetail.data.logout);
                }
                AdManager.getInstance().getTab9Config();
                choosePlaySource(itema);
            }
        });
    }

    /*
    * 根据详情选择播放地址
    * */
    private void choosePlaySource(DownloadItem itema) {
        // A download starts only when the detail and its data exist, playingType is still 0 and
        // cflink is non-empty. Then playingType becomes 5 and mflx_vid is passed as the backup.
        // Every other path goes to handlePlayError with a decoded message.
        MovieHomeBean detail = this.movieDetail;
        if (detail != null) {
            MovieHomeBean.MovieDetailBean1 data = detail.data;
            if (data != null) {
                String mflxVid = data.mflx_vid;
                if (itema.playingType == 0) {
                    if (!TextUtils.isEmpty(data.cflink)) {
                        itema.playingType = 5;
                        downloadFromLink(this.movieDetail.data.cflink, itema, mflxVid);
                        return;
                    }
                    handlePlayError(itema,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                handlePlayError(itema,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        handlePlayError(itema,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /*
    * 请求地址，成功后开始下载，失败时改用备用地址
    * */
    private void downloadFromLink(String url, DownloadItem itema, String backupUrl) {
        // On success the queue is marked idle, a play event is reported and the file is handed to
        // the downloader. The two branches differ only in the fourth downloadMovie argument: ""
        // when the url contains the decoded marker, a decoded value otherwise.
        HttpApi.loadTextAsync(url, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String jsonResult) {
                idle = true;
                if (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportPlayEvent(itema.getMovie_id(), itema.title, StringDecoder.decode(new byte[]{}, new byte[]{}), "1",
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            itema.playingType == 1 ? 1 : 2, 11, "", "", "", "");
                    com.galsalio.galsalio.util.MovieDownloadManager downloader = com.galsalio.galsalio.util.MovieDownloadManager.getInstance(UiHelper.getAppContext());
                    Context appContext = UiHelper.getAppContext();
                    downloader.downloadMovie(appContext, itema.fileName, itema.getMovie_id(), "", url);
                } else {
                    EventReporter.reportPlayEvent(itema.getMovie_id(), itema.title, StringDecoder.decode(new byte[]{}, new byte[]{}), "1",
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            itema.playingType == 1 ? 1 : 2, 11, "", "", "", "");
                    com.galsalio.galsalio.util.MovieDownloadManager downloader = com.galsalio.galsalio.util.MovieDownloadManager.getInstance(UiHelper.getAppContext());
                    Context appContext = UiHelper.getAppContext();
                    downloader.downloadMovie(appContext, itema.fileName, itema.getMovie_id(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // At most one fallback happens. A failed first link (playingType 5) retries the
                // non-empty backup as playingType 1 with an empty backup, and a second failure
                // goes to handlePlayError.
                if (itema.playingType == 5 && !TextUtils.isEmpty(backupUrl)) {
                    itema.playingType = 1;
                    downloadFromLink(backupUrl, itema, "");
                } else {
                    handlePlayError(itema, msg);
                }
            }
        });
    }

    /*
    * 播放失败，记录错误并处理下一个
    * */
    private void handlePlayError(DownloadItem itema, String errorInfo) {
        // Frees the slot, reports the failure, and marks the first stored row with the same movie
        // id as failed (type 5) with the error text. Because that row is no longer waiting, the
        // notifyDataChanged call that follows moves on to the next waiting row instead of retrying
        // it.
        idle = true;
        EventReporter.reportPlayEvent(itema.getMovie_id(), itema.title, StringDecoder.decode(new byte[]{}, new byte[]{}), "1",
                errorInfo, itema.playingType, 11, "", "", "", "");
        DataBase dataBase = LiteOrmHelper.getInstance();
        ArrayList<DownloadItem> list = dataBase.query(DownloadItem.class);
        for (int i = 0; i < list.size(); i++) {
            DownloadItem task_tb = list.get(i);
            if (task_tb != null && task_tb.getMovie_id() != null && task_tb.getMovie_id().equals(itema.getMovie_id())) {
                task_tb.type = 5;
                task_tb.error_Analytical_Info = errorInfo;
                dataBase.update(task_tb, ConflictAlgorithm.Replace);
                break;
            }
        }
        notifyDataChanged();
        postMovieEvent(itema.getMovie_id());
    }

    private void postMovieEvent(String movieId) {
        // Posts the bare movie id string on the default EventBus, so subscribers to String events
        // receive every state change of a row.
        EventBus.getDefault().post(movieId);
    }

    private final int defaultState=1;

    /*
    * 是否空闲
    * */
    private boolean idle;

    /**
     * idle is true when no start is in flight. It is cleared here and set again by the
     * constructor, resetDownloadTypes, a successful downloadFromLink and handlePlayError.
     */
    private void startPlaying(DownloadItem itema) {
        if (itema == null || itema.getMovie_id() == null) return;
        if (idle) {
            idle = false;

            // retryCount allows one start per reset: notifyDataChanged sets it to 1, this check
            // passes and the increment makes it 2. A second message 0 before the next reset gives
            // the slot back and returns.
            if (retryCount > 1) {
                idle = true;
                return;
            }
            retryCount++;

            //更新数据库状态
            itema.type = 2;
            // The row is saved as in progress (type 2) before the event is posted, so listeners
            // that read the database on that event see the new type.
            LiteOrmHelper.getInstance().update(itema, ConflictAlgorithm.Replace);
            // 发送事件通知
            postMovieEvent(itema.getMovie_id());
            // 请求播放相关资料
            requestPlayInfo(itema);
        }
    }

    private void startTask(DownloadItem itema) {
        // Same start sequence as startPlaying without the idle and retryCount checks; restartTask
        // relies on this to start a row at once.
        if (itema == null || itema.getMovie_id() == null) return;
        //更新数据库状态
        itema.type = 2;
        LiteOrmHelper.getInstance().update(itema, ConflictAlgorithm.Replace);
        // 发送事件通知
        postMovieEvent(itema.getMovie_id());
        // 请求播放相关资料
        requestPlayInfo(itema);
    }

    /*
    * 添加到下载表
    * */
    public boolean addToDownloadQueue(DownloadItem movie, Context ctx) {
        // The rewarded-ad load is posted before any validation, so it happens even when the add is
        // rejected, and only when ctx is an Activity.
        if (AdManager.getInstance().isPendingShow()) {
            WeakContextHandler.getInstance(ctx).post(new Runnable() {
                @Override
                public void run() {
                    if (ctx instanceof Activity) {
                        // 加载广告
                        RewardedAdManager.getInstance().loadAd2((Activity) ctx);
                    }
                }
            });
        }
        // A null movie, null id or empty id returns false before the item is changed.
        if (movie == null || movie.getMovie_id() == null || movie.getMovie_id().length() < 1)
            return false;

        Pattern p = Pattern.compile("");  //匹配的模式
        Matcher m = p.matcher(movie.getTitle());
        String rstTitle = m.replaceAll("");
        movie.setTitle(rstTitle);

        Matcher m2 = p.matcher(movie.getFileName());
        String rstName = m2.replaceAll("");
        movie.setFileName(rstName);

        // spare1 is stamped with the current time in milliseconds at each add attempt.
        movie.setSpare1(System.currentTimeMillis());

        EventReporter.reportPlayEvent(movie.getMovie_id(), movie.title, StringDecoder.decode(new byte[]{}, new byte[]{}), "1", StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 11, "", "", "", "");
        //先判断是否存在
        ArrayList<DownloadItem> list = liteOrm.query(DownloadItem.class);
        // A stored row matches only when both movie_id and videofrom are equal. A matching row of
        // type 0 is put back to waiting with a toast and a refresh post, and the method returns
        // true. A matching row of any other type returns false, so duplicates are never inserted.
        if (list != null && list.size() > 0) {
            for (int i1 = 0; i1 < list.size(); i1++) {
                DownloadItem itema = list.get(i1);
                if (itema != null && itema.getMovie_id() != null && itema.getMovie_id().equals(movie.getMovie_id()) && itema.videofrom == movie.videofrom) {
                    if (itema.type == 0) {
                        itema.type = 1;
                        liteOrm.update(itema, ConflictAlgorithm.Replace);
                        String toastText = StringDecoder.getInstance().getText(126);
                        ToastUtils.showToast(UiHelper.getAppContext(), toastText);
                        RxBus.getDefault().post(StringConstants.text048);
                        return true;
                    }
                    return false;
                }
            }
        }
        // A new movie is inserted as waiting, the handler is nudged, a preference flag is set,
        // listeners are told, and the premium popup check runs.
        movie.type = 1;
        liteOrm.insert(movie, ConflictAlgorithm.Replace);
        notifyDataChanged();
        SpUtils2.putBoolean(ctx, StringConstants.text033, true);
        RxBus.getDefault().post(StringConstants.text048);
        showPremiumPopup(ctx);
        return true;
    }

    /*
    * 保存下载记录
    * */
    public void saveDownloadItem(CollectItem crbdrbs_dbs, boolean added, boolean succeeded) {
        // Toggle for CollectItem, with the same table rewrite as saveFavorite. succeeded keeps the
        // caller's savedate, added decides the toast and the server call, and the server call uses
        // kind "2".
        DataBase dataBase = LiteOrmHelper.getInstance();
        System.out.println();
        if (!isDownloadRecorded(crbdrbs_dbs.movieId)) {
            if (!succeeded) {
                crbdrbs_dbs.savedate = new Date();
            }
            ArrayList<CollectItem> crbdrbs_dbs2 = dataBase.query(CollectItem.class);
            if (crbdrbs_dbs2.isEmpty()) {
                crbdrbs_dbs2 = new ArrayList<>();
            }
            crbdrbs_dbs2.add(0, crbdrbs_dbs);

            dataBase.insert(crbdrbs_dbs2, ConflictAlgorithm.Replace);
            if (added) {
                ToastUtils.showShortToast(StringDecoder.getInstance().getText(762));
            }
            //订阅主题
            if (crbdrbs_dbs.videofrom == 0) {
                // The topic name depends on videofrom: 0 uses a decoded prefix plus the raw id, 3
                // uses that prefix plus the stripped id, and any other value uses the stripped id
                // alone.
                NotificationPermissionUtils.subscribeToTopic(StringDecoder.decode(new byte[]{}, new byte[]{}) + crbdrbs_dbs.movieId);
            } else if (crbdrbs_dbs.videofrom == 3) {
                NotificationPermissionUtils.subscribeToTopic(StringDecoder.decode(new byte[]{}, new byte[]{}) + MovieDownloadManager.getInstance().stripSuffix(crbdrbs_dbs.movieId));
            } else {
                NotificationPermissionUtils.subscribeToTopic(MovieDownloadManager.getInstance().stripSuffix(crbdrbs_dbs.movieId));
            }

            if (UserSession.isLoggedIn() && added) {
                String ma = crbdrbs_dbs.getMovieId();
                // Unlike the favorite and watch-later toggles, every non-zero videofrom strips the
                // id before the server call.
                if (crbdrbs_dbs.videofrom != 0) {
                    ma = MovieDownloadManager.getInstance().stripSuffix(crbdrbs_dbs.getMovieId());
                }
                HttpApi.fetchAccount(ma, "2", new ResponseCallback() {
                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(int code, String jsonResult) {

                    }
                });
            }
        } else {
            //取消订阅主题
            if (crbdrbs_dbs.videofrom == 0) {
                // Unsubscribing builds the topic name the same way as subscribing above, so both
                // sides always use matching names for a given videofrom.
                NotificationPermissionUtils.unsubscribeFromTopic(StringDecoder.decode(new byte[]{}, new byte[]{}) + crbdrbs_dbs.movieId);
            } else if (crbdrbs_dbs.videofrom == 3) {
                NotificationPermissionUtils.unsubscribeFromTopic(StringDecoder.decode(new byte[]{}, new byte[]{}) + MovieDownloadManager.getInstance().stripSuffix(crbdrbs_dbs.movieId));
            } else {
                NotificationPermissionUtils.unsubscribeFromTopic(MovieDownloadManager.getInstance().stripSuffix(crbdrbs_dbs.movieId));
            }

            ArrayList<CollectItem> list = dataBase.query(QueryBuilder.create(CollectItem.class).whereIn("movie_id", crbdrbs_dbs.movieId));
            dataBase.delete(list.get(0));
            if (UserSession.isLoggedIn() && added) {
                String ma = crbdrbs_dbs.getMovieId();
                if (crbdrbs_dbs.videofrom != 0) {
                    ma = MovieDownloadManager.getInstance().stripSuffix(crbdrbs_dbs.getMovieId());
                }
                HttpApi.updateAccount(ma, "2", new ResponseCallback() {
                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(int code, String jsonResult) {

                    }
                });
            }
        }
    }

    /*
    * 缓存等待
    * */
    public boolean addPendingTask(DownloadItem task, Context ctx) {
        // Rejects invalid ids and any id already stored, whatever its videofrom or type. The new
        // row is stored as pending (type 6) without notifying the handler, so message 0 does not
        // start it while it stays type 6.
        if (task == null || task.getMovie_id() == null || task.getMovie_id().length() < 1)
            return false;

        task.setSpare1(System.currentTimeMillis());

        Pattern p = Pattern.compile("");  //匹配的模式
        Matcher m = p.matcher(task.getTitle());
        String rstTitle = m.replaceAll("");
        task.setTitle(rstTitle);

        Matcher m2 = p.matcher(task.getFileName());
        String rstName = m2.replaceAll("");
        task.setFileName(rstName);

        //先判断是否存在
        ArrayList<DownloadItem> list = liteOrm.query(QueryBuilder.create(DownloadItem.class).whereIn("movie_id", task.getMovie_id()));
        if (list != null && list.size() > 0) {
            return false;
        }
        task.type = 6;
        liteOrm.insert(task, ConflictAlgorithm.Replace);
        return true;
    }

    /*
    * 保存订阅
    * */
    public void saveSubscription(HistoryItem item, boolean added, boolean succeeded) {
        // Toggle for HistoryItem with server kind "3" and the id sent unchanged. The toast on
        // adding appears only for a logged-in user with added set.
        DataBase dataBase = LiteOrmHelper.getInstance();
        System.out.println();
        if (!isSubscribed(item.movieId)) {
            if (!succeeded) {
                item.savedate = new Date();
            }
            ArrayList<HistoryItem> list = dataBase.query(HistoryItem.class);
            if (list.isEmpty()) {
                list = new ArrayList<>();
            }
            list.add(0, item);
            dataBase.insert(list, ConflictAlgorithm.Replace);
            if (UserSession.isLoggedIn() && added) {
                String toastText = null;
                toastText = StringDecoder.getInstance().getText(762);
                ToastUtils.showShortToast(toastText);
                HttpApi.fetchAccount(item.movieId, "3", new ResponseCallback() {
                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(int code, String jsonResult) {

                    }
                });
            }
        } else {
            ArrayList<HistoryItem> list = dataBase.query(QueryBuilder.create(HistoryItem.class).whereIn("movie_id", item.movieId));
            dataBase.delete(list.get(0));
            if (UserSession.isLoggedIn() && added) {
                HttpApi.updateAccount(item.movieId, "3", new ResponseCallback() {
                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(int code, String jsonResult) {

                    }
                });
            }

        }
    }

    /*
    * 存储保存列表
    * */
    public void saveFavoriteList(List<HistoryListResponse.DataBean.Tab1Bean> postlist) {
        if(postlist != null) {
            for (HistoryListResponse.DataBean.Tab1Bean movie : postlist) {
                DownloadRecord favora = new DownloadRecord();
                // m_type "2" maps to videofrom 2 with a decoded suffix appended to the id, which
                // saveFavorite later strips for the server; every other type maps to videofrom 0.
                if(TextUtils.equals("2", movie.getM_type())){
                    favora.videofrom = 2;
                    favora.movieId = movie.getId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                }else{
                    favora.videofrom = 0;
                    favora.movieId = movie.getId();
                }
                favora.postUrl = movie.getCover();
                favora.title = movie.getTitle();
                // uptime is in seconds and becomes milliseconds, so 1,000 becomes a Date of
                // 1,000,000 ms.
                favora.savedate = new Date(movie.getUptime()*1000L);
                // isLeft false means no toast and no server call, and isAdded true keeps the
                // server date. Because saveFavorite toggles, an id already stored locally is
                // deleted instead of refreshed.
                saveFavorite(favora, false, true);
            }

        }
    }

    /*
    * 存储播放记录列表
    * */
    public void saveHistoryList(List<HistoryListResponse.DataBean.Tab1Bean> postlist) {
        if(postlist != null) {
            for (HistoryListResponse.DataBean.Tab1Bean movie : postlist) {
                WatchHistory crbdrbs_db = new WatchHistory();
                // atime fills totalPlayProgress and ctime fills playProgress; a ctime of 0 makes
                // saveHistory inherit any stored local progress.
                crbdrbs_db.movieId = movie.getId();
                crbdrbs_db.postUrl = movie.getCover();
                crbdrbs_db.title = movie.getTitle();
                crbdrbs_db.rate = movie.getRate();
                crbdrbs_db.totalPlayProgress = movie.getAtime();
                crbdrbs_db.playProgress = movie.getCtime();
                crbdrbs_db.videofrom = 0;
                crbdrbs_db.savedate = new Date(movie.getUptime()*1000L);
                // keepDate true keeps the server's date, and added false sends nothing back to the
                // server.
                saveHistory(crbdrbs_db, false, true);
            }

        }
    }

    /*
    * 存储下载列表
    * */
    public void saveDownloadList(List<HistoryListResponse.DataBean.Tab1Bean> postlist) {
        if(postlist != null) {
            for (HistoryListResponse.DataBean.Tab1Bean movie : postlist) {

                CollectItem crbdrbs_db = new CollectItem();
                crbdrbs_db.videofrom = 0;
                crbdrbs_db.movieId = movie.getId();
                // Same id mapping as saveFavoriteList; the row then goes through the
                // saveDownloadItem toggle, which also changes the topic subscription.
                if(TextUtils.equals("2", movie.getM_type())){
                    crbdrbs_db.videofrom = 2;
                    crbdrbs_db.movieId = movie.getId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                crbdrbs_db.postUrl = movie.getCover();
                crbdrbs_db.title = movie.getTitle();
                crbdrbs_db.savedate = new Date(movie.getUptime()*1000L);

                saveDownloadItem(crbdrbs_db,false, true);
            }
        }
    }

    private void showPremiumPopup(final Context context) {
        // Returns early when any ad type is enabled. When shouldShowAd is false it only increments
        // the counter. A count above 2 also stops it. Otherwise the text shows 2 minus the count,
        // for example 1 for a count of 1, with a decoded singular or plural word.
        int cBySize = AdManager.getInstance().getRemainingCountC();
        if (AdManager.getInstance().isAnyAdEnabled()) {
            return;
        }
        if (!AdManager.getInstance().shouldShowAd()) {
            AdManager.getInstance().incrementThirdCounter();
            return;
        }
        if (cBySize > 2) {
            return;
        }
        final View contentView = LayoutInflater.from(context).inflate(R.layout.b13shovel_period, null);
        final PopupWindow popupWindow = new PopupBuilder(contentView, null).build();
        TextView tvDesc = contentView.findViewById(R.id.dgJW);
        TextView tvBtn = contentView.findViewById(R.id.dMpe);
        LinearLayout llPremium = contentView.findViewById(R.id.dNAZ);
        TextView tvPremium = contentView.findViewById(R.id.dAGc);
        TextView tvLater = contentView.findViewById(R.id.dEPv);
        tvLater.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        int cRemaining = 2 - cBySize;
        String remaining = cRemaining + (cRemaining == 1 ?
                StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
        String desc = String.format(StringDecoder.getInstance().getText(791), remaining);
        tvDesc.setText(desc);
        String temp = StringDecoder.getInstance().getText(792);
        tvBtn.setText(temp);
        tvPremium.setText(UiHelper.getString(R.string.Get_Premium));
        // The premium row opens SearchContainerActivity with 15 and dismisses; a tap on the
        // background or the underlined later text only dismisses. Each tap reports its own click
        // code under popup 5.
        llPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportPopupClick(5, 5);
                SearchContainerActivity.startActivity(context,15);
                popupWindow.dismiss();
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportPopupClick(6, 5);
                popupWindow.dismiss();
            }
        });
        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                EventReporter.reportPopupClick(2, 5);
            }
        });
        // The counter read at the start is incremented once per display path, and the show event
        // is reported after the listeners are set.
        AdManager.getInstance().incrementThirdCounter();
        EventReporter.reportPopupShow(5);
    }
    /*
    * 存储订阅列表
    * */
    public void saveSubscriptionList(List<HistoryListResponse.DataBean.Tab1Bean> postlist) {
        if(postlist != null) {
            for (HistoryListResponse.DataBean.Tab1Bean syLiveBean : postlist) {
                HistoryItem item = new HistoryItem();
                item.movieId = syLiveBean.getId();
                item.title = syLiveBean.getTitle();
                // info_type_2 gets one decoded value for m_type "4" and another for "3"; any other
                // type leaves it unset, while data_type is always "1".
                if(TextUtils.equals("4", syLiveBean.getM_type())){
                    item.info_type_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                }else if(TextUtils.equals("3", syLiveBean.getM_type())){
                    item.info_type_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                item.data_type = "1";
                item.total = syLiveBean.getTotal();
                item.postUrl = syLiveBean.getCover();
                item.savedate = new Date(syLiveBean.getUptime()*1000L);

                // Goes through the shared instance and the saveSubscription toggle with added
                // false, so there is no toast or server call, and an id already stored is removed.
                MovieRecordManager.getInstance().saveSubscription(item, false, true);
            }

        }
    }

    /*
    * 保存观看记录
    * */
    public void saveRecentRecord(HistoryRecord item, boolean added) {
        // Always stamps the current date. It inherits progress from the WatchHistory table, not
        // from HistoryRecord, when the new progress is 0, and reports to the server without the
        // one-second throttle used by saveHistory.
        DataBase dataBase = LiteOrmHelper.getInstance();
        item.savedate = new Date();
        WatchHistory ri = findHistoryById(item.movieId);
        if (ri != null && item.playProgress == 0) {
            item.playProgress = ri.playProgress;
        }
        ArrayList<HistoryRecord> list = getWatchRecords();
        if (list.size() >= MAX_RECORDS) {
            list.remove(list.size() - 1);
            list.add(0, item);
        } else {
            list.add(0, item);
        }
        dataBase.insert(list, ConflictAlgorithm.Replace);
        if (added && UserSession.isLoggedIn()) {
            HttpApi.submitForm(item.getMovieId(), "", "", "", "", item.playProgress, item.totalPlayProgress, new ResponseCallback() {
                @Override
                public void onFailed(int code, String msg) {

                }

                @Override
                public void onSuccess(int code, String jsonResult) {

                }
            });
        }
    }

    /*
    * 缓存列表
    * */
    public void enqueueTasks(List<DownloadItem> tasks, Context context) {
        // Each task is compared with stored rows by movie_id only, ignoring videofrom. New tasks
        // become waiting (type 1) and go into tblist for insertion, and stored type 0 matches
        // become waiting and go into tblist2 for update. folderCount counts the new tasks. Two
        // tasks with the same id in one call are both counted as new.
        if (tasks != null && tasks.size() >= 1) {
            final List<DownloadItem> tblist = new ArrayList<DownloadItem>();
            final List<DownloadItem> tblist2 = new ArrayList<DownloadItem>();
            final LiteOrm db = LiteOrmHelper.getInstance();
            final int len = tasks.size();
            int folderCount = 0;
            //先查询数据库中是否已存在相同movie_id，不存在则插入数据库
            ArrayList<DownloadItem> task_tbs = db.query(DownloadItem.class);
            if (null != task_tbs && task_tbs.size() > 0) {
                for (int j = 0; j < tasks.size(); j++) {
                    DownloadItem task_Tb = tasks.get(j);
                    boolean isNew = true;
                    for (int i = 0; i < task_tbs.size(); i++) {
                        DownloadItem task_tb = task_tbs.get(i);
                        if (task_Tb != null) {
                            if (task_Tb.getMovie_id() != null && task_tb != null) {
                                if (task_tb.getMovie_id() != null) {
                                    if (task_tb.getMovie_id().equals(task_Tb.getMovie_id())) {
                                        if (task_tb.type == 0) {
                                            task_tb.type = 1;
                                            tblist2.add(task_tb);
                                        }
                                        isNew = false;
                                    }
                                }
                            }
                        }
                    }
                    if (isNew) {
                        folderCount++;
                        task_Tb.type = 1;
                        tblist.add(task_Tb);
                    }
                }
            } else {
                for (int i = 0; i < tasks.size(); i++) {
                    DownloadItem task_Tb = tasks.get(i);
                    task_Tb.type = 1;
                    tblist.add(task_Tb);
                }
                // With an empty table every task is new, so folderCount equals the task count.
                folderCount = tblist.size();
            }

            if (tblist.size() > 0) {
                ThreadUtils.runOnPool(new Runnable() {
                    @Override
                    public void run() {
                        //把参数存入数据库中
                        db.insert(tblist);
                        // The refresh post and notifyDataChanged come after the write, so the
                        // handler scan sees the inserted rows.
                        RxBus.getDefault().post(StringConstants.text048);
                        notifyDataChanged();
                    }
                });
            }
            if (tblist2.size() > 0) {
                ThreadUtils.runOnPool(new Runnable() {
                    @Override
                    public void run() {
                        //更新数据库
                        db.update(tblist2);
                        RxBus.getDefault().post(StringConstants.text048);
                        notifyDataChanged();
                    }
                });
            }
            // The toast gets the new count and the rest; for example 5 tasks with 2 already stored
            // give 3 and 2. The text is built on the calling thread and shown on the main thread.
            String toastText = TextFormatter.format(StringDecoder.getInstance().getText(323), folderCount, len - folderCount);
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(UiHelper.getAppContext(), toastText);
                }
            });
        }
    }

    /*
    * 保存表记录
    * */
    public void saveRecentEntry(DayRecord crbdrenbs_db) {
        DataBase dataBase = LiteOrmHelper.getInstance();
        // A maxDayTime of 0 is filled from TimeUtils.getDayTime before saving.
        if (crbdrenbs_db.maxDayTime == 0) {
            crbdrenbs_db.maxDayTime = TimeUtils.getDayTime();
        }
        ArrayList<DayRecord> crbdrenbs = dataBase.query(DayRecord.class);
        // With 7 or more rows, the first in query order is deleted before the insert, so a full
        // table of 7 stays at 7.
        if (crbdrenbs.size() >= 7) {
            dataBase.delete(crbdrenbs.get(0));
        }
        dataBase.insert(crbdrenbs_db, ConflictAlgorithm.Replace);
    }

    /*
    * 更新下载状态和下载地址
    * */
    public void updateDownloadStatus(DownloadInfo videoInfo) {
        // Same lookup and url rule as updateDownloadState, but the stored error text is left
        // unchanged.
        DataBase dataBase = LiteOrmHelper.getInstance();
        if (videoInfo.videoFrom == 0) {
            ArrayList<DownloadItem> list = dataBase.query(QueryBuilder.create(DownloadItem.class).whereIn(StringDecoder.decode(new byte[]{}, new byte[]{}), videoInfo.movieId));
            if (list != null && list.size() > 0) {
                DownloadItem itema = list.get(0);
                itema.downStatus = videoInfo.status;
                if (videoInfo.url != null && !videoInfo.url.isEmpty()) {
                    if (videoInfo.url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        itema.downUrl = videoInfo.url;
                    }
                }
                dataBase.update(itema, ConflictAlgorithm.Replace);
            }
        } else {
            ArrayList<DownloadItem3> list = dataBase.query(QueryBuilder.create(DownloadItem3.class).whereIn("tvId", videoInfo.movieId));
            if (list != null && list.size() > 0) {
                DownloadItem3 itema = list.get(0);
                itema.downStatus = videoInfo.status;
                itema.setTitle(videoInfo.name);
                if (videoInfo.url != null && !videoInfo.url.isEmpty()) {
                    if (videoInfo.url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        itema.downUrl = videoInfo.url;
                    }
                }
                dataBase.update(itema, ConflictAlgorithm.Replace);
            }
        }
    }
}
