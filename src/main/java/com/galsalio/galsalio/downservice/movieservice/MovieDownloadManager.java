/*
 * Keeps a queue of episode download tasks, stored as DownloadItem3 rows in a LiteOrm database, and
 * moves them through numeric type states; it also keeps watch history and saved records. Tasks
 * enter through addTask, addSingleTask or addEpisodes and saveTasks as type 1. startNextPending
 * then posts message 0 to the main-thread handler, which picks the first type 1 row and calls
 * startTask. startTask checks canStart and activeTasks and marks the row type 2. signAndRequest
 * signs the device id plus a timestamp with a stored script, fetchPlayInfo asks the server for a
 * link, and downloadResolved passes that link to the downloader in the util package. Any failure
 * goes through markError, which marks the row type 5, frees the slot and posts message 0 again so
 * the queue keeps moving.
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
import com.galsalio.galsalio.data.bean.DownloadItem;
import com.galsalio.galsalio.data.bean.DownloadRecord;
import com.galsalio.galsalio.data.bean.DownloadItem3;
import com.galsalio.galsalio.data.bean.HistoryListResponse;
import com.galsalio.galsalio.data.bean.MovieDetailResponse;
import com.galsalio.galsalio.data.bean.MovieShareBean;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.data.db.LiteOrmHelper;
import com.galsalio.galsalio.ui.activity.SearchContainerActivity;
import com.galsalio.galsalio.ui.popwindow.PopupBuilder;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.AppInfoUtils;
import com.galsalio.galsalio.util.ArrayUtil;
import com.galsalio.galsalio.util.FileUtils;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.util.WeakContextHandler;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Normally reached as a shared instance through getInstance, but the constructor is public, and
 * any instance built with it takes its database from LiteOrmHelper the same way.
 */
public class MovieDownloadManager {

    private static MovieDownloadManager instance;

    /**
     * Database handle taken once in the constructor; several methods fetch
     * LiteOrmHelper.getInstance() again locally instead of using this field.
     */
    private LiteOrm db;

    /**
     * Application context read when the instance is built; case 1 of the handler returns early
     * when it is null, and signAndRequest reads the signing script key through it.
     */
    private Context appContext = UiHelper.getAppContext();


    private String pendingTitle;

    private final int baseConcurrency = 1;
    /**
     * Counts running tasks on top of the base value 1. startTask refuses when the count is above
     * baseConcurrency, so starting at 1 one increment is allowed (1 > 1 is false, giving 2) and
     * the next start is refused (2 > 1). It stays that way until markError decrements it or
     * startNextPending or syncActiveCount reset it to 1.
     */
    public int activeTasks = baseConcurrency;

    // 0: start the next queued task, 1: unused url message, 2: start the given task right away
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so every start requested through sendMessage, including those
        // from pool threads in saveTasks, runs on the main thread.
        @Override
        public void dispatchMessage(Message msg) {

            switch (msg.what) {
                case 0: {
                    // Scans rows in query order and starts only the first type 1 task; the return
                    // leaves the rest queued until a later message 0, such as the one markError
                    // sends.
                    ArrayList<DownloadItem3> tasks = LiteOrmHelper.getInstance().query(DownloadItem3.class);
                    DownloadItem3 task = null;
                    for (int i = 0; i < tasks.size(); i++) {
                        task = tasks.get(i);
                        if (task.type == 1) {
                            startTask(task);
                            return;
                        }
                    }
                    break;
                }
                case 1: {

                    if (appContext == null) return;
                    String url = (String) msg.obj;
                    break;
                }
                case 2: {
                    // pauseTask signs and requests the task at once, without the canStart and
                    // activeTasks checks that startTask applies.
                    DownloadItem3 task = (DownloadItem3) msg.obj;
                    pauseTask(task);
                    break;
                }
            }
        }
    };

    /**
     * One-shot latch. startTask clears it before a request, and markError or a successful
     * downloadResolved fetch sets it back, so a second message 0 that arrives while a signing or
     * play-info request is in flight is ignored. enqueue and resumeAll also reopen it.
     */
    private boolean canStart = true;
    /**
     * Last mflx_url returned by fetchPlayInfo, overwritten on every successful response.
     */
    String mflxUrl = "";

    /**
     * Creates the shared instance lazily, taking the class lock only while the field is still
     * null.
     */
    public static MovieDownloadManager getInstance() {
        if (instance == null) {
            synchronized (MovieDownloadManager.class) {
                if (instance == null) {
                    instance = new MovieDownloadManager();
                }
            }
        }
        return instance;
    }

    public MovieDownloadManager() {
        db = LiteOrmHelper.getInstance();
    }


    private HashMap<String, String> requestHeaders;



    /**
     * Pass-through: token is the Unix seconds string and f is the script result from
     * signAndRequest.
     */
    private void requestPlayInfo(final DownloadItem3 task, final String token, final String f) {
        fetchPlayInfo(task, token, f);
    }

    /**
     * Collects capture group 1 of every match, in order. It returns null, not an empty list, for a
     * null or empty pattern. The pattern needs at least one group, since group(1) throws without
     * one.
     */
    private List<String> matchGroups(String pattern, String h) {
        if (pattern == null || pattern.isEmpty()) {
            return null;
        }
        List<String> a5 = new ArrayList<String>();
        Pattern compile = Pattern.compile(pattern);

        Matcher m4 = compile.matcher(h);
        while (m4.find()) {
            String ad = m4.toMatchResult().group(1);
            a5.add(ad);
            System.out.println();
        }
        return a5;
    }


    /**
     * Sends the tvId part before "@@" with the timestamp and the signature. A non-empty cflink in
     * the reply marks the task with playingType 6 and isPlayNowUrlType 5 and hands the link to
     * downloadResolved; otherwise the task goes to markError.
     */
    private void fetchPlayInfo(final DownloadItem3 task, final String token, final String f) {
        HttpApi.fetchSubscribers(getTvIdBase(task.getTvId()), token + "", f, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String data) {
                MovieShareBean localReqData = JsonUtils.fromJson(data, MovieShareBean.class);
                MovieShareBean.MovieTVSeriesMyflixerDetailShareBean2 data2 = localReqData.data;
                String vid = data2.mflx_vid;
                mflxUrl = data2.mflx_url;

                if (!TextUtils.isEmpty(data2.cflink)) {
                    // item4 is the same object as task, so these flags travel into
                    // downloadResolved, whose success branch writes them to the database.
                    DownloadItem3 item4 = task;
                    item4.playingType = 6;
                    item4.isPlayNowUrlType = 5;
                    downloadResolved(localReqData.data.cflink, task, vid);
                } else {
                    markError(task, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                System.out.println();
            }

            @Override
            public void onFailed(int code, String message) {
                markError(task, message);
                System.out.println();
            }
        });

    }

    /**
     * Posts the bare tvId string on the default EventBus, so subscribers to String events learn
     * which row changed.
     */
    private void notifyChanged(String key) {
        EventBus.getDefault().post(key);
    }

    /**
     * Failure path shared by every network step. It reports the error, reopens canStart, marks the
     * stored row type 5 with the message, frees a slot and queues message 0 so the next type 1
     * task can start.
     */
    private void markError(DownloadItem3 task, String error_Analytical_Info) {
        canStart = true;

        String list_id2 = getInstance().getSecondPart(task.getList_id());
        String list_id3 = task.title;
        EventReporter.reportDownload(task.getList_id(), task.listTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), "1", error_Analytical_Info, task.playingType == 1 ? 1 : 2, 12, task.getTvId(), task.title, list_id2, list_id3);

        LiteOrm db = LiteOrmHelper.getInstance();
        ArrayList<DownloadItem3> v5 = db.query(DownloadItem3.class);
        // Finds the row by tvId in a fresh query instead of saving the passed object, so the
        // stored row keeps its other fields. If no row matches, nothing is written, but the slot
        // is still released below.
        int existing = -1;
        for (int i = 0; i < v5.size(); i++) {
            DownloadItem3 a6 = v5.get(i);
            if (a6 == null || a6.getTvId() == null) {
                continue;
            }
            if (a6.getTvId().equals(task.getTvId())) {
                existing = i;
                break;
            }
        }

        if (existing >= 0) {
            DownloadItem3 es = v5.get(existing);
            es.type = 5;
            es.error_Analytical_Info = error_Analytical_Info;
            db.update(es, ConflictAlgorithm.Replace);
        }

        // Undoes the increment from startTask; for example 2 becomes 1, so the check 1 > 1 in the
        // next startTask lets the next task through.
        activeTasks--;
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
        notifyChanged(task.getTvId());
    }


    /**
     * Returns every WatchHistory row in query order; saveHistory treats the last element as the
     * one to drop when the list is full.
     */
    public ArrayList<WatchHistory> getHistory() {
        ArrayList<WatchHistory> list = LiteOrmHelper.getInstance().query(WatchHistory.class);
        return list;
    }

    /**
     * Returns early when any ad is enabled, and only bumps the third counter when shouldShowAd is
     * false. Otherwise, when remainingCountC is at most 2, it builds the premium popup view, fills
     * its texts and wires its clicks.
     */
    private void showPremiumPopup(Context context) {
        int remainingCountC = AdManager.getInstance().getRemainingCountC();
        if (AdManager.getInstance().isAnyAdEnabled()) return;

        if (!AdManager.getInstance().shouldShowAd()) {
            AdManager.getInstance().incrementThirdCounter();
            return;
        }
        if (remainingCountC <= 2) {
            View v = LayoutInflater.from(context).inflate(R.layout.b13shovel_period, null);
            final PopupWindow mPopupWindow = new PopupBuilder(v, null).build();
            TextView title = v.findViewById(R.id.dgJW);
            TextView tip = v.findViewById(R.id.dMpe);
            LinearLayout careful = v.findViewById(R.id.dNAZ);
            TextView get = v.findViewById(R.id.dAGc);
            TextView jk = v.findViewById(R.id.dEPv);
            jk.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // For example, remainingCountC 1 gives count 1 and the text "1 time", while 0 gives "2
            // times".
            int count = 2 - remainingCountC;

            String countText = count == 1 ? count + " time" : count + " times";
            title.setText(String.format(StringDecoder.getInstance().getString(791), countText));
            tip.setText(StringDecoder.getInstance().getString(792));
            get.setText(UiHelper.getString(R.string.Get_Premium));


            // The action area opens SearchContainerActivity with code 15; the root view and the
            // underlined link only close the popup. Each reports its own click code to
            // EventReporter.
            careful.setOnClickListener(v12 -> {


                EventReporter.reportPopupClick(5, 5);

                SearchContainerActivity.startActivity(context, 15);
                mPopupWindow.dismiss();
            });

            v.setOnClickListener(v1 -> {
                EventReporter.reportPopupClick(6, 5);
                mPopupWindow.dismiss();
            });
            jk.setOnClickListener(v13 -> {
                mPopupWindow.dismiss();
                EventReporter.reportPopupClick(2, 5);
            });
            // Incremented here as well as in the shouldShowAd branch, so the counter advances on
            // both paths.
            AdManager.getInstance().incrementThirdCounter();

            EventReporter.reportPopupShow(5);
        }
    }

    /**
     * Fetches the resolved link as text first, and only a successful fetch goes further. Both
     * branches make the same calls: report, save the task with its new playing flags, and pass the
     * title, tvId and link to the downloader in the util package. A failed fetch goes to
     * markError.
     */
    private void downloadResolved(final String resolvedUrl, final DownloadItem3 task, String vidText) {
        HttpApi.loadTextAsync(resolvedUrl, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String data) {
                // Reopens the start latch on success. activeTasks is not decremented here, so the
                // slot stays counted until startNextPending or syncActiveCount resets it.
                canStart = true;
                String list_id2 = MovieDownloadManager.getInstance().getSecondPart(task.getList_id());
                String list_id3 = task.title;
                if (resolvedUrl.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportDownload(task.getList_id(), task.listTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), "1", StringDecoder.decode(new byte[]{}, new byte[]{}), task.playingType == 1 ? 1 : 2, 12, task.getTvId(), task.title, list_id2, list_id3);
                    LiteOrmHelper.getInstance().update(task, ConflictAlgorithm.Replace);
                    com.galsalio.galsalio.util.MovieDownloadManager.getInstance(UiHelper.getAppContext()).downloadTvEpisode(UiHelper.getAppContext(), task.title, task.getTvId(), StringDecoder.decode(new byte[]{}, new byte[]{}), resolvedUrl);
                } else {
                    EventReporter.reportDownload(task.getList_id(), task.listTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), "1", StringDecoder.decode(new byte[]{}, new byte[]{}), task.playingType == 1 ? 1 : 2, 12, task.getTvId(), task.title, list_id2, list_id3);
                    LiteOrmHelper.getInstance().update(task, ConflictAlgorithm.Replace);
                    com.galsalio.galsalio.util.MovieDownloadManager.getInstance(UiHelper.getAppContext()).downloadTvEpisode(UiHelper.getAppContext(), task.title, task.getTvId(), StringDecoder.decode(new byte[]{}, new byte[]{}), resolvedUrl);
                }
            }

            @Override
            public void onFailed(int code, String data) {
                markError(task, data);
            }
        });

    }


    /**
     * Entry for queued starts. It needs a tvId, an open canStart latch and activeTasks not above
     * baseConcurrency. It then counts the task, launches the async signing chain and marks the row
     * type 2 at once, before any network reply.
     */
    private void startTask(DownloadItem3 task) {
        if (task == null || task.getTvId() == null) {
            return;
        }
        if (!canStart) return;
        canStart = false;

        // Reopens the latch when refusing so a later message can try again; activeTasks 2 > 1
        // means a task is already counted.
        if (activeTasks > baseConcurrency) {
            canStart = true;
            return;
        }
        activeTasks++;

        signAndRequest(task);

        // signAndRequest only launches the script callback, so the row shows type 2 while the
        // request runs; markError replaces it with 5 on failure.
        task.type = 2;
        LiteOrmHelper.getInstance().update(task, ConflictAlgorithm.Replace);
        notifyChanged(task.getTvId());
    }


    /**
     * Same signing chain and type 2 marking as startTask, but it leaves canStart and activeTasks
     * untouched, so it starts the task even when another is counted.
     */
    private void pauseTask(DownloadItem3 task) {
        if (task == null || task.getTvId() == null) {
            return;
        }




        signAndRequest(task);

        task.type = 2;
        LiteOrmHelper.getInstance().update(task, ConflictAlgorithm.Replace);
        notifyChanged(task.getTvId());
    }


    /**
     * Sets playingType 3, then fetches item's api_url through fetchHtml on a pool thread; any
     * exception marks the task failed via markError from that pool thread.
     */
    private void loadDetailAsync(final MovieDetailResponse.MovieTVSeriesDetailBean2 item, final DownloadItem3 task) {
        task.playingType = 3;
        ThreadUtils.runOnPool(new Runnable() {
            @Override
            public void run() {
                try {
                    String signature = fetchHtml(item.rq, item.api_url, item.tt_123_params);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    markError(task, e.getMessage());
                }
            }
        });
    }

    /**
     * Builds the signing input as the Android ID followed directly by the Unix time in seconds;
     * for example id "abc" at ts 1000 gives "abc1000". It runs the script stored under
     * KEY_SIGN_SCRIPT on that input, and the callback passes the same ts string and the script
     * result to the play-info request.
     */
    private void signAndRequest(final DownloadItem3 task) {
        String androidID = AppInfoUtils.getAndroidId(App.getInstance());
        // Seconds, not milliseconds; the same ts is both part of the signed input and the token
        // sent with it.
        final long ts = (System.currentTimeMillis() / 1000);

        final Object[] params = new Object[1];
        params[0] = androidID + ts;
        String key = (String) SpUtils.get(appContext, StringConstants.KEY_SIGN_SCRIPT, "");
        FileUtils.runScript(UiHelper.getAppContext(), key, params, new FileUtils.HttpCallback() {
            @Override
            public void onResult(String result) {
                requestPlayInfo(task, ts + "", result);
            }
        });
    }




    /**
     * Returns the first WatchHistory whose movie_id equals movieId, or null when none match.
     */
    public WatchHistory findHistoryByMovieId(String movieId) {
        LiteOrm db = LiteOrmHelper.getInstance();
        ArrayList<WatchHistory> list = db.query(QueryBuilder.create(WatchHistory.class).whereIn("movie_id", movieId));
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }


    /**
     * Unlike matchGroups, keeps only group 1 of the last match, and returns "" for a null or empty
     * pattern or when nothing matches.
     */
    public String extractFirstGroup(String pattern, String h) {
        String aa = "";
        if (pattern == null || pattern.isEmpty()) {
            return aa;
        }
        Pattern compile = Pattern.compile(pattern);

        Matcher m4 = compile.matcher(h);
        while (m4.find()) {
            aa = m4.toMatchResult().group(1);
            System.out.println();
        }
        return aa;
    }

    /**
     * When tvId contains the marker string from StringDecoder, it drops the last three characters
     * of tvId, whatever they are. Otherwise it returns tvId unchanged, and null or empty input
     * gives "".
     */
    public String stripSuffix(String tvId) {
        if (TextUtils.isEmpty(tvId)) {
            return "";
        }
        String remove = tvId;
        if (tvId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            remove = tvId.substring(0, tvId.length() - 3);
        }
        return remove;
    }

    /**
     * Blocking OkHttp call with a 10000 ms overall timeout, so it must run off the main thread.
     * When rq equals the decoded method string, params go out as a form body with null values sent
     * as ""; otherwise the builder's default GET is used. try-with-resources closes the response,
     * and a missing body yields "".
     */
    public String fetchHtml(String rq, String url, HashMap<String, String> params) throws IOException {
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                .callTimeout(10000, java.util.concurrent.TimeUnit.MILLISECONDS).build();
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(url);
        if (rq.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
            if (params != null) {
                for (java.util.Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            request.post(form.build());
        }
        try (okhttp3.Response response = client.newCall(request.build()).execute()) {
            return response.body() == null ? "" : response.body().string();
        }
    }

    /**
     * True as soon as any row has type 3, which is the type updateStatus assigns to active rows.
     */
    public boolean hasDownloading() {
        ArrayList<DownloadItem3> tasks = LiteOrmHelper.getInstance().query(DownloadItem3.class);
        if (tasks != null && tasks.size() > 0) {
            for (int i = 0; i < tasks.size(); i++) {
                DownloadItem3 task = tasks.get(i);
                int type = task.type;
                if (type == 3 && type != 6) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any stored task has a type other than 6, so rows of type 0, 1, 2, 3, 5 and 7 all
     * count.
     */
    public boolean hasPendingTasks() {
        ArrayList<DownloadItem3> tasks = db.query(DownloadItem3.class);
        if (tasks != null && tasks.size() > 0) {
            for (int i = 0; i < tasks.size(); i++) {
                DownloadItem3 task = tasks.get(i);
                if (task.type != 6) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Checks DownloadRecord rows for the movie id; toggleFavorite uses the answer to choose
     * between insert and delete.
     */
    public boolean isFavorite(String movieId) {
        ArrayList<DownloadRecord> list = LiteOrmHelper.getInstance().query(QueryBuilder.create(DownloadRecord.class).whereIn("movie_id", movieId));
        return list != null && list.size() > 0;
    }

    /**
     * If the record is not stored yet, it stamps the record with the current date, puts it at the
     * head of the full list and reinserts that list with Replace. If it is already stored, it
     * deletes the first row with that movie_id.
     */
    public void toggleFavorite(DownloadRecord record) {
        LiteOrm db = LiteOrmHelper.getInstance();
        System.out.println();
        boolean isFav = isFavorite(record.movieId);
        if (!isFav) {
            record.savedate = new Date();
            ArrayList<DownloadRecord> list = db.query(DownloadRecord.class);
            if (list.isEmpty()) {
                list = new ArrayList<>();
            }
            list.add(0, record);
            db.insert(list, ConflictAlgorithm.Replace);
            ToastUtils.showShortToast(StringDecoder.getInstance().getString(68));
        } else {
            ArrayList<DownloadRecord> list = db.query(QueryBuilder.create(DownloadRecord.class).whereIn("movie_id", record.movieId));
            db.delete(list.get(0));
        }
    }


    /**
     * Cap on history rows, applied by saveHistory to the list it reinserts.
     */
    private static final int MAX_RECORDS = 1000;

    /**
     * Writes the record at the head of the full history with Replace. Imports keep their own
     * savedate, while local saves are stamped with the current time. Logged-in local saves also
     * send the progress to the server, at most once per second. record.listId must be non-null
     * because equals is called on it.
     */
    public void saveHistory(WatchHistory record, boolean isNeedLogin, boolean isImport) {
        LiteOrm db = LiteOrmHelper.getInstance();
        if (!isImport) {
            record.savedate = new Date();
        }

        WatchHistory existing = findHistoryByMovieId(record.movieId);

        // For example, stored progress 120 for listId "e1" followed by a new save of e1 with
        // progress 0 keeps 120; a different listId keeps the 0.
        if (existing != null && record.listId.equals(existing.listId) && record.playProgress == 0) {
            record.playProgress = existing.playProgress;
        }



        ArrayList<WatchHistory> allRecords = getHistory();
        // Once the list holds 1000 or more rows, its last element is dropped before the new record
        // is put first, so 1000 becomes 999 plus the new one.
        if (allRecords.size() >= MAX_RECORDS) {
            allRecords.remove(allRecords.size() - 1);
        }

        allRecords.add(0, record);
        db.insert(allRecords, ConflictAlgorithm.Replace);

        if (isNeedLogin) {
            if (UserSession.isLoggedIn()) {
                long now = System.currentTimeMillis();
                // The throttle uses the static lastReportTime: a second save within 1000 ms skips
                // the upload, and the server reply is ignored either way.
                if (now - lastReportTime > 1000) {
                    lastReportTime = now;
                    HttpApi.submitForm(record.getMovieId(), record.eps_cnts, record.listId, record.sName, record.eName, record.playProgress, record.totalPlayProgress, new ResponseCallback() {
                        @Override
                        public void onSuccess(int code, String data) {
                        }

                        @Override
                        public void onFailed(int code, String message) {
                        }
                    });
                }
            }
        }
        System.out.println();
    }

    /**
     * Maps each server entry onto a WatchHistory and saves it with isImport true, so its date is
     * kept and nothing is sent back. Uptime seconds become a Date, for example 1000 becomes
     * 1,000,000 ms; the 1000L makes the product long, so large second counts do not overflow an
     * int.
     */
    public void importHistory(List<HistoryListResponse.DataBean.Tab1Bean> data) {
        if (data != null) {
            for (HistoryListResponse.DataBean.Tab1Bean b : data) {
                WatchHistory record = new WatchHistory();
                record.movieId = b.getId();
                record.postUrl = b.getCover();
                record.title = b.getTitle();
                record.rate = b.getRate();

                record.totalPlayProgress = b.getAtime();
                record.playProgress = b.getCtime();
                record.eps_cnts = b.getSid();
                record.listId = b.getEid();
                record.sName = b.getSt();
                record.eName = b.getEt();
                record.videofrom = 2;

                record.savedate = new Date(b.getUptime() * 1000L);
                saveHistory(record, false, true);
            }
        }
    }


    /**
     * Joins the two parts around the value of the StringDecoder call; getFirstPart and
     * getSecondPart split on the value of the same call.
     */
    public String joinKey(String str, String str1) {
        return str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str1;
    }


    /**
     * Resets activeTasks to 1 before asking the handler for the next type 1 task, so a slot still
     * counted from an earlier task is freed. If sendMessage returns false, it scans and starts the
     * first type 1 task on the calling thread instead.
     */
    public void startNextPending() {
        activeTasks = baseConcurrency;
        Message msg = new Message();
        msg.what = 0;
        boolean result = handler.sendMessage(msg);
        if (!result) {
            ArrayList<DownloadItem3> tasks = LiteOrmHelper.getInstance().query(DownloadItem3.class);
            for (int i = 0; i < tasks.size(); i++) {
                DownloadItem3 task = tasks.get(i);
                if (task.type == 1) {
                    startTask(task);
                    break;
                }
            }
        }
    }

    /**
     * Marks the item type 1, reopens canStart and saves it, then sends message 2, which starts the
     * item through pauseTask without waiting for other tasks.
     */
    public void enqueue(Context context, DownloadItem3 item) {
        item.type = 1;
        canStart = true;
        LiteOrmHelper.getInstance().update(item, ConflictAlgorithm.Replace);
        Message msg = new Message();
        msg.what = 2;
        msg.obj = item;
        handler.sendMessage(msg);


    }

    /**
     * Rows with downStatus 8, type 6 or type 2 are left alone. Type 1 becomes 7 when status is
     * 300, type 7 returns to 1 for any other status, and type 5 is skipped. Every other row
     * becomes type 3 and takes the status, except that a non-300 status keeps downStatus 2. For
     * example, a type 0 row with downStatus 2 and status 100 becomes type 3 and keeps 2.
     */
    public void updateStatus(int status) {

        LiteOrm db = LiteOrmHelper.getInstance();
        ArrayList<DownloadItem3> tasks = db.query(DownloadItem3.class);
        if (tasks != null && tasks.size() > 0) {
            for (int k = 0; k < tasks.size(); k++) {
                DownloadItem3 item = tasks.get(k);
                if (item.getDownStatus() == 8) continue;
                if (item.type == 6 || item.type == 2) continue;
                if (item.type == 1 || item.type == 7 || item.type == 5) {
                    if (item.type == 1) {
                        if (300 == status) {
                            item.type = 7;
                            db.update(item, ConflictAlgorithm.Replace);
                        }
                    } else {
                        if (item.type == 7) {
                            if (300 != status) {
                                item.type = 1;
                                db.update(item, ConflictAlgorithm.Replace);
                            }
                        }
                    }
                    continue;
                }
                // Type 3 is set before the downStatus check, so a row skipped by the continue
                // below is still saved as type 3 by the bulk update.
                item.setType(3);
                if (300 == status) {
                    item.setDownStatus(status);
                } else {
                    if (item.getDownStatus() == 2) continue;
                    item.setDownStatus(status);
                }
            }
            // Writes the whole list, including the type 1 and 7 rows already saved one by one
            // above.
            db.update(tasks);
        }


    }


    /**
     * Resets activeTasks to 1 only when no row is type 2 and no row outside type 6 has downStatus
     * 2; a null query result also resets it. Otherwise the count is left as it is.
     */
    public void syncActiveCount() {
        ArrayList<DownloadItem3> list = db.query(DownloadItem3.class);
        if (list != null) {
            boolean has = false;
            boolean has2 = false;
            for (int i = 0; i < list.size(); i++) {
                DownloadItem3 item = list.get(i);
                if (item.type == 2) {
                    has = true;
                    break;
                }
            }

            for (int i = 0; i < list.size(); i++) {
                DownloadItem3 item = list.get(i);
                if (item.downStatus == 2 && item.type != 6) {
                    has2 = true;
                    break;
                }
            }
            if (!has && !has2) {
                if (activeTasks != baseConcurrency) {
                    activeTasks = baseConcurrency;
                }
            }


        } else {
            activeTasks = baseConcurrency;
        }
    }

    /**
     * Turns every type 2 row back to type 1 and reopens canStart so those tasks can be started
     * again; it sends no start message and leaves activeTasks as it is.
     */
    public void resumeAll() {
        canStart = true;
        LiteOrm db = LiteOrmHelper.getInstance();
        ArrayList<DownloadItem3> list2 = db.query(DownloadItem3.class);
        for (int i = 0; i < list2.size(); i++) {
            DownloadItem3 task = list2.get(i);
            if (task.type == 2) {
                task.type = 1;
            }
        }
        db.update(list2, ConflictAlgorithm.Replace);
    }

    /**
     * For each url it builds a DownloadItem placeholder queued with MovieRecordManager (type 6,
     * downStatus 8) and a DownloadItem3 task whose tvId joins the url and episodeId with "@@", so
     * getTvIdBase recovers the url later. titleList must be at least as long as urls. The tasks go
     * to saveTasks as one batch.
     */
    public void addEpisodes(Context context, String episodeId, String name, List<String> urls, String downPosterUrl, String txtPath, String titleLSJ, List<String> titleList) {
        if (AdManager.getInstance().isPendingShow()) {
            WeakContextHandler.getInstance(context).post(new Runnable() {
                @Override
                public void run() {
                    if (context instanceof Activity) {
                        RewardedAdManager.getInstance().loadAd2((Activity) context);
                    }
                }
            });
        }


        // Placed after the rewarded-ad preload post, so the preload happens even when there is
        // nothing to add.
        if (urls == null || urls.size() <= 0) return;
        List<DownloadItem3> items = new ArrayList<>();

        String filename = txtPath;

        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            String name2 = titleList.get(i);
            String tempfilename = filename;
            String regEx = "";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(tempfilename);
            tempfilename = m.replaceAll("");

            // Built from txtPath alone, so the path is the same for every url in the loop.
            String targetPath = StoragePaths.getAppDownloadDirB(context) + "/" + tempfilename;

            DownloadItem item = new DownloadItem();
            item.setMovie_id(episodeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
            item.videofrom = 2;
            item.downPosterUrl = downPosterUrl;
            item.setFileName(tempfilename);
            item.setTitle(tempfilename);
            item.type = 6;

            item.setDownStatus(8);
            item.setAddress(targetPath);
            MovieRecordManager.getInstance().addToDownloadQueue(item, context);

            DownloadItem3 s = new DownloadItem3();
            s.setTvId(url + "@@" + episodeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            s.setList_id(episodeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
            s.videofrom = 2;
            s.downPosterUrl = downPosterUrl;
            s.setVideoType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            s.setFileName(titleLSJ + " - " + name2);
            s.setTitle(titleLSJ + " - " + name2);
            s.listTitle = tempfilename;
            // spare1 holds the creation time in milliseconds, as addTask also sets it.
            s.setSpare1(System.currentTimeMillis());
            items.add(s);
        }
        saveTasks(items, context);
    }

    /**
     * Merges a batch into the table by tvId: unknown tasks are inserted as type 1, known rows of
     * type 0 are revived to 1, and other known rows stay as they are. Insert and update each run
     * on a pool thread, then post the change event and call startNextPending. A main-thread toast
     * reports the new and existing counts; for example 5 items of which 2 are stored gives 3 and
     * 2.
     */
    public void saveTasks(List<DownloadItem3> items, Context context) {

        if (items != null && items.size() >= 1) {
            final List<DownloadItem3> dbItems = new ArrayList<>();
            final List<DownloadItem3> updateItems = new ArrayList<>();

            final LiteOrm db = LiteOrmHelper.getInstance();
            int newCount = 0;
            ArrayList<DownloadItem3> storedTasks = db.query(DownloadItem3.class);
            if (storedTasks != null && storedTasks.size() > 0) {
                for (int i1 = 0; i1 < items.size(); i1++) {
                    DownloadItem3 s = items.get(i1);
                    boolean isNew = true;
                    // Checks every stored row without breaking, so a tvId stored twice with type 0
                    // is revived in both rows.
                    for (int j = 0; j < storedTasks.size(); j++) {
                        DownloadItem3 storedTask = storedTasks.get(j);
                        if (s != null && s.getTvId() != null && storedTask != null && storedTask.getTvId() != null) {
                            if (storedTask.getTvId().equals(s.getTvId())) {
                                if (storedTask.type == 0) {
                                    storedTask.type = 1;
                                    updateItems.add(storedTask);
                                }
                                isNew = false;
                            }
                        }
                    }
                    if (isNew) {
                        newCount++;
                        s.type = 1;
                        dbItems.add(s);
                    }
                }


            } else {
                for (int i1 = 0; i1 < items.size(); i1++) {
                    DownloadItem3 s = items.get(i1);
                    s.type = 1;
                    dbItems.add(s);
                }
                newCount = dbItems.size();
            }


            // The two pool runnables may finish in either order, and each calls startNextPending
            // on its own.
            if (dbItems.size() > 0) {
                ThreadUtils.runOnPool(new Runnable() {
                    @Override
                    public void run() {
                        db.insert(dbItems);
                        RxBus.getDefault().post(StringConstants.EVENT_DOWNLOAD_CHANGED);
                        startNextPending();
                    }
                });
            }
            if (updateItems.size() > 0) {
                ThreadUtils.runOnPool(new Runnable() {
                    @Override
                    public void run() {
                        db.update(updateItems);
                        RxBus.getDefault().post(StringConstants.EVENT_DOWNLOAD_CHANGED);
                        startNextPending();
                    }
                });
            }


            String msg = TextFormatter.format(StringDecoder.getInstance().getString(323), newCount, items.size() - newCount);
            final String finalMsg = msg;
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(UiHelper.getAppContext(), finalMsg);
                }
            });
        }
    }

    /**
     * Single-episode counterpart of addEpisodes: it queues the DownloadItem placeholder, builds
     * the task with tvId joined to movie_id by "@@", and returns addTask's result.
     */
    public boolean addSingleTask(Context context, String movie_id, String name, String tvId, String downPosterUrl, String listName, String titlePrefix, String episodeName) {
        if (AdManager.getInstance().isPendingShow()) {
            WeakContextHandler.getInstance(context).post(new Runnable() {
                @Override
                public void run() {
                    if (context instanceof Activity) {
                        RewardedAdManager.getInstance().loadAd2((Activity) context);
                    }
                }
            });
        }

        String regEx = "";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(listName);
        String title = m.replaceAll("");
        String targetPath = StoragePaths.getAppDownloadDirB(context) + "/" + title;

        DownloadItem item = new DownloadItem();
        item.setMovie_id(movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        item.videofrom = 2;
        item.downPosterUrl = downPosterUrl;
        item.setFileName(title + " " + titlePrefix);
        item.setTitle(title + " " + titlePrefix);
        item.type = 6;
        item.setDownStatus(8);
        item.setAddress(targetPath);
        MovieRecordManager.getInstance().addToDownloadQueue(item, context);

        DownloadItem3 s = new DownloadItem3();
        s.setTvId(tvId + "@@" + movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        s.setList_id(movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        s.videofrom = 2;
        s.downPosterUrl = downPosterUrl;
        s.setVideoType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        s.setFileName(titlePrefix + " - " + episodeName);
        s.setTitle(titlePrefix + " - " + episodeName);
        s.listTitle = title;

        boolean b1 = MovieDownloadManager.getInstance().addTask(s, context);
        return b1;
    }

    /**
     * Stamps spare1, cleans title, listTitle and fileName with the same pattern (all three must be
     * non-null, as Matcher input) and reports the attempt. A stored task with the same tvId and
     * videofrom is revived from type 0 to 1 (true) or refused as a duplicate (false). A new task
     * is inserted as type 1, the queue is started, the has-download flag is set and the premium
     * popup check runs.
     */
    public boolean addTask(final DownloadItem3 item, final Context context) {
        if (item == null || item.getTvId() == null || item.getTvId().length() < 1) {
            return false;
        }
        item.setSpare1(System.currentTimeMillis());
        String regEx = "";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(item.getTitle());
        item.setTitle(m.replaceAll(""));

        m = p.matcher(item.listTitle);
        item.listTitle = m.replaceAll("");

        m = p.matcher(item.getFileName());
        item.setFileName(m.replaceAll(""));
        String list_id2 = MovieDownloadManager.getInstance().getSecondPart(item.getList_id());
        String list_id3 = item.title;
        EventReporter.reportDownload(item.getList_id(), item.listTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), "1", "", 1, 12, item.getTvId(), item.title, list_id2, list_id3);
        ArrayList<DownloadItem3> list = db.query(DownloadItem3.class);
        if (list != null && list.size() > 0) {
            // A tvId match with a different videofrom does not return, so the loop goes on and the
            // item is inserted.
            for (DownloadItem3 s : list) {
                if (s != null && s.getTvId() != null) {
                    if (s.getTvId().equals(item.getTvId())) {
                        if (s.videofrom == item.videofrom) {
                            if (s.type == 0) {
                                s.type = 1;
                                db.update(s, ConflictAlgorithm.Replace);
                                ToastUtils.showToast(UiHelper.getAppContext(), StringDecoder.getInstance().getString(126));
                                RxBus.getDefault().post(StringConstants.EVENT_DOWNLOAD_CHANGED);
                                return true;
                            }
                            return false;
                        }
                    }
                }
            }
        }

        item.type = 1;
        db.insert(item, ConflictAlgorithm.Replace);
        // Runs after the insert so that the handler's query already sees the new type 1 row.
        startNextPending();

        SpUtils.putBoolean(context, StringConstants.KEY_HAS_DOWNLOAD, true);
        RxBus.getDefault().post(StringConstants.EVENT_DOWNLOAD_CHANGED);


        showPremiumPopup(context);
        return true;
    }


    /**
     * Deletes the rows locally first. For logged-in users it then sends their movie ids as one
     * bracketed string, so ids a and b become "[a, b]"; the server reply is ignored.
     */
    public void deleteHistory(List<WatchHistory> history, boolean isNeedLogin) {
        LiteOrm db = LiteOrmHelper.getInstance();
        db.delete(history);
        if (isNeedLogin) {
            if (UserSession.isLoggedIn() && history != null) {
                List<String> ids = new ArrayList<>();
                for (WatchHistory item : history) {
                    ids.add(item.getMovieId());
                }

                HttpApi.fetchInviteCode(Arrays.toString(ArrayUtil.toStringArray(ids)), "0", new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String data) {
                    }

                    @Override
                    public void onFailed(int code, String message) {
                    }
                });
            }
        }
    }

    /**
     * Exact match on list_id through a one-value whereIn.
     */
    public List<DownloadItem3> findTasksByListId(String listId) {
        LiteOrm db = LiteOrmHelper.getInstance();
        return db.query(QueryBuilder.create(DownloadItem3.class).whereIn("list_id", listId));
    }

    /**
     * Matches the full tvId, including the part after "@@".
     */
    public List<DownloadItem3> findTasksByKey(String key) {
        LiteOrm db = LiteOrmHelper.getInstance();
        return db.query(QueryBuilder.create(DownloadItem3.class).whereIn("tvId", key));

    }


    public ArrayList<DownloadRecord> getFavorites() {
        ArrayList<DownloadRecord> favoritesList = LiteOrmHelper.getInstance().query(DownloadRecord.class);
        return favoritesList;
    }

    /**
     * Splits on "&&": "u1&&u2" gives [u1, u2], a string without "&&" gives a one-element list, and
     * null or empty input gives an empty list. String.split drops trailing empty pieces, so "u1&&"
     * gives [u1].
     */
    public List<String> splitUrls(String urlAddress) {
        List<String> torun = new ArrayList<>();
        if (TextUtils.isEmpty(urlAddress)) return torun;
        if (!urlAddress.contains("&&")) {
            torun.add(urlAddress);
            return torun;
        }
        String[] split = urlAddress.split("&&");
        if (split.length > 0) {
            torun.addAll(Arrays.asList(split));
        }
        return torun;
    }

    /**
     * Returns the piece before the first separator only when splitting yields two or more pieces,
     * and the whole id otherwise. The id must be non-null, and split treats the separator as a
     * regular expression.
     */
    public String getFirstPart(String list_id) {
        String[] split = list_id.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (split.length > 1) {
            return split[0];
        } else {
            return list_id;
        }
    }

    public String getTvIdBase(String tvId) {
        String[] split = tvId.split("@@");
        if (split.length > 0) {
            return split[0];
        } else {
            return tvId;
        }
    }

    /**
     * Returns the piece after the first separator and drops any later pieces; markError,
     * downloadResolved and addTask pass it to reportDownload.
     */
    public String getSecondPart(String list_id) {
        String[] split = list_id.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (split.length > 1) {
            return split[1];
        } else {
            return list_id;
        }
    }

    /**
     * Static, so the one-second throttle in saveHistory is shared by every instance.
     */
    private static long lastReportTime = 0;
}
