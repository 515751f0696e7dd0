/*
 * Runs an Android service that keeps a queue of video download tasks, starts them one at a time
 * through DownloadEngine, and mirrors every status change into the LiteOrm tables DownloadItem and
 * DownloadItem3. Clients steer it with intents whose action constants are matched in
 * onStartCommand. Each branch edits the in-memory taskMap, stops or starts engine work, saves
 * status through MovieRecordManager and usually ends in startNextTask, which picks the next
 * waiting entry. Engine callbacks arrive in downloadListener, which finishes, fails or pauses a
 * task and again chains into startNextTask. Status changes go out as Message objects through
 * EventBus and, once one is registered, a client Messenger, while a foreground notification shows
 * counts recomputed from the database.
 */
package com.galsalio.galsalio.downservice.movieservice;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.b.account.FileSizeUtil;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.data.AppRepository;
import com.galsalio.galsalio.data.DataHolder;
import com.galsalio.galsalio.data.bean.DownloadItem;
import com.galsalio.galsalio.data.bean.DownloadItem3;
import com.galsalio.galsalio.data.db.LiteOrmHelper;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.FileUtils;
import com.galsalio.galsalio.util.UiHelper;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * 下载服务
 * 1.接受客户端启动下载和暂停下载命令
 * 2.单任务完成后自动开始下载下个任务
 * 3.生成系统消息通知
 * */
public class DownloadService extends Service {
    public static long interruptTimeout;
    //发送广播的标识
    public static final String ACTION_ADD_TASK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_UPDATE_TASK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_SET_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_ERROR_BROADCAST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_PAUSE_ALL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_RESUME_ALL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_RETRY_FAILED = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * String extra read by the pause-all, resume-all and retry-failed branches. Resume and the
     * in-memory part of retry only act when it is non-null.
     */
    public static final String EXTRA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_DELETE_TASK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_DELETE_TASKS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_START_NEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_STOP_ALL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_RESET_PAUSED = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_REFRESH_NOTIFICATION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_STOP_SERVICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_PRIORITIZE_TASK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_SHOW_FOREGROUND = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_HIDE_FOREGROUND = StringDecoder.decode(new byte[]{}, new byte[]{});

    //自定义消息处理，主要用于将控制下载状态的消息回馈给客户端
    private Messenger clientMessenger;
    /**
     * Assigned only inside buildNotification, so cancelNotification does nothing until at least
     * one notification has been built.
     */
    private NotificationManager notificationManager;
    // 前台服务通知是否已展示
    private boolean foregroundStarted;
    /**
     * Registration handler: a Message with what 2 stores its replyTo, and from then on sendMessage
     * also delivers every status message there. Other codes are ignored.
     */
    private Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            //如果是注册消息
            if(msg.what == 2){
                clientMessenger = msg.replyTo;
            }
        }
    };

    /**
     * Live task list keyed by movie or episode id. Insertion order decides which waiting task
     * startNextTask tries first, and putting an existing key again keeps its original position.
     */
    private LinkedHashMap<String, DownloadInfo> taskMap = new LinkedHashMap<>();
    private int downloadLimit = 3;   // 设置同梯最大下载数量
    /**
     * Returned from onBind so same-process callers can reach this service instance directly.
     */
    private final LocalBinder binder = new LocalBinder();

    // onDestroy()中置为true
    boolean destroyed = false;

    // 前台服务开始运行，展示的通知
    private Notification notification = null;
    private NotificationCompat.Builder notificationBuilder = null;

    // 通知栏总任务数
    private int initialUnfinishedCount = 0;
    // 完成任务数
    private int finishedCount = 0;
    // 未完成任务数
    private int unfinishedCount = 0;

    /**
     * Incremented by every buildNotification call and also used as that call's PendingIntent
     * request code. On Android O and later refreshForegroundNotification reads it before the build
     * runs, so the first refresh uses foreground id 1 and the next uses 2.
     */
    int notificationId = 1;
    /**
     * Set true by refreshForegroundNotification before it builds. The counting code in
     * countUnfinishedTasks and buildNotification only recounts while it is true, and the
     * completion paths only bump finishedCount and stop the service while it is true.
     */
    boolean foregroundRunning = false;

    /**
     * Receives the engine's per-task callbacks. onResult maps result codes to statuses: 0
     * completed, 1 back to waiting, 2 and 3 link failure, 4 other errors. Every path first looks
     * the task up in taskMap and ignores ids no longer there, such as a task deleted while its
     * engine job was still ending.
     */
    private DownloadTask.DownloadListener downloadListener = new DownloadTask.DownloadListener() {

        @Override
        public void onResult(String movieId, int code, String errorinfo) {
            //任务完成后删除taskMap中的实体
            DownloadInfo downloadInfo = taskMap.get(movieId);
            if(downloadInfo == null)
                return;
            if (code == 0) {
                // Completed result. Paths ending in the StringDecoder suffix skip the size checks
                // below and go straight to the finish steps, while every other file must first
                // prove its size.
                if (downloadInfo.getDownloadFilePath().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // 下载完成->1.改状态为完成 2.内存和数据库，移除相关数据/进行善后操作 3.刷新界面 4.自动开始下一个任务下载
                    downloadInfo.status = 8;   // 下载完成
                    // 上报下载完成
                    reportDownloadFinished(downloadInfo);
                    // renameToCacheFile moves the file and then calls markCompleted, which writes
                    // type 6 and the task's current status to the database and posts message code
                    // 5. That is why status must already be 8 here.
                    renameToCacheFile(downloadInfo);
                    // DataHolder keeps its own set of active ids, filled by addTaskDownMap in
                    // addTask.
                    DataHolder.getInstance().removeTaskDownMap(movieId);

                    // The finished entry leaves the map before startNextTask runs, so an empty map
                    // makes startNextTask call stopSelf.
                    taskMap.remove(movieId);
                    startNextTask();   //自动开始下载下个任务，
                    //刷新通知
                    if (foregroundRunning) {
                        // finishedCount is the second number in the notification text and only
                        // grows while the foreground notification is running.
                        finishedCount++;
                        refreshForegroundNotification();
                        if(taskMap.size() == 0){
                            stopSelf();
                        }
                    }
                    // Returning here skips the shared tail at the end of onResult, so this branch
                    // starts the next task only once.
                    return;
                }else {
                    //正常的下载任务
                    long totalSize = downloadInfo.totalSize;
                    long loadingLength = downloadInfo.loadingLength;
                    // Size check: both counters must be non-zero and equal. For example, 1048576
                    // of 1048576 bytes passes, while 1048000 of 1048576 drops to the failure
                    // branch at the end.
                    if(totalSize!=0 && loadingLength!=0 && totalSize == loadingLength){
                        // 获取文件实际大小
                        File file = new File(downloadInfo.getDownloadFilePath());
                        long length = file.length();
                        // The reported size must also match the bytes on disk. File.length returns
                        // 0 for a file that does not exist, so a vanished file fails here with
                        // status 300.
                        if(totalSize != length || length < totalSize){
                            // 实际大小与总大小不符
                            downloadInfo.status = 300; // 下载失败
                            MovieRecordManager.getInstance().updateDownloadStatus(downloadInfo);;
                            startNextTask();   //自动开始下载下个任务，
                            // Returning skips the shared tail. The failed task stays in taskMap
                            // with status 300, and startNextTask never picks it because it only
                            // starts status 1 or 111.
                            return;
                        }

                        // 文件大小正常
                        downloadInfo.status = 8;   // 下载完成
                        // The poster fetch runs asynchronously and is not awaited. Status 8 is
                        // already set, but the early-return check below can still move the task
                        // back to waiting.
                        savePoster(downloadInfo);
                        if(file.exists()){
                            // A file under 50 bytes by the engine's own count counts as
                            // incomplete, and the task returns to waiting (status 1). For example,
                            // loadingLength 40 with totalSize 40 passes the size checks but lands
                            // here, and the startNextTask that follows may restart this same task
                            // if it is the first waiting entry.
                            if(downloadInfo.loadingLength < 50){
                                // 下载大小不合格，重新置为等待
                                downloadInfo.status = 1;
                                MovieRecordManager.getInstance().updateDownloadStatus(downloadInfo);;
                                startNextTask();   //自动开始下载下个任务，
                                return;
                            }

                            reportDownloadFinished(downloadInfo);
                            renameToCacheFile(downloadInfo);
                        }
                        // If the file does not exist, rename and markCompleted are skipped but the
                        // task is still removed. This path does not return, so afterwards control
                        // reaches the shared tail of onResult, which calls startNextTask again
                        // along with the UI refresh.
                        DataHolder.getInstance().removeTaskDownMap(movieId);

                        taskMap.remove(movieId);
                        startNextTask();   //自动开始下载下个任务，
                        //刷新通知
                        if (foregroundRunning) {
                            finishedCount++;
                            refreshForegroundNotification();
                            if(taskMap.size() == 0){
                                stopSelf();
                            }
                        }
                    }else {
                        // 文件大小为0或未下载完整
                        downloadInfo.status = 300; // 下载失败
                        // Reached when either counter is 0 or they differ. Status 300 keeps the
                        // task out of automatic restarts, and the shared tail still runs
                        // afterwards.
                        MovieRecordManager.getInstance().updateDownloadStatus(downloadInfo);;
                        startNextTask();   //自动开始下载下个任务，
                    }
                }

            } else if (code == 2) {
                // 下载失败 - 暂时置为链接失效
                downloadInfo.status = 500; // 下载失败
                // Code 2 marks the link invalid (status 500), and message code 8 tells clients
                // about it.
                MovieRecordManager.getInstance().updateDownloadStatus(downloadInfo);;
                sendMessage(downloadInfo,8);
            }  else if (code == 3) {
                // 链接失败
                downloadInfo.status = 500;    // 链接过期
                // Code 3 makes the same status change and then reports the failure.
                MovieRecordManager.getInstance().updateDownloadStatus(downloadInfo);;
                sendMessage(downloadInfo,8);

                // Ids containing @@ are treated as series episodes. Report fields come from the
                // first DownloadItem3 row that MovieDownloadManager.findTasksByKey returns, split
                // by its getFirstPart, getSecondPart and getTvIdBase helpers, and they stay empty
                // strings when no row matches. Other ids report with event type 13 and the raw
                // byte count instead of a formatted size.
                if (!TextUtils.isEmpty(downloadInfo.movieId) && downloadInfo.movieId.contains("@@")) {
                    String series_id = "";
                    String classify_name = "";
                    String trace_id = "";
                    String list_id = "";
                    String tvid = "";
                    List<DownloadItem3> downloadItem3s = MovieDownloadManager.getInstance().findTasksByKey(downloadInfo.movieId);
                    if(downloadItem3s!=null && downloadItem3s.size()>0){
                        DownloadItem3 downloadItem3 = downloadItem3s.get(0);
                        series_id = MovieDownloadManager.getInstance().getTvIdBase(downloadItem3.getTvId());
                        classify_name = downloadItem3.title;
                        trace_id = MovieDownloadManager.getInstance().getSecondPart(downloadItem3.getList_id());
                        tvid = downloadItem3.title;
                        list_id = MovieDownloadManager.getInstance().getFirstPart(downloadItem3.getList_id());
                    }
                    // Argument order: list id, a StringDecoder prefix joined to the engine's error
                    // text, formatted size, 1 for audio or 2 otherwise, video type, 0, event type
                    // 14, the series fields, then the task url.
                    EventReporter.reportMixedRecord(list_id, StringDecoder.decode(new byte[]{}, new byte[]{})+errorinfo, FileUtils.formatFileSize(App.getInstance(), downloadInfo.totalSize), downloadInfo.isAudio?1:2, downloadInfo.videoType, 0, 14, series_id, classify_name, trace_id, tvid,downloadInfo.url);
                }else {
                    EventReporter.reportMixedRecord(downloadInfo.movieId+"", StringDecoder.decode(new byte[]{}, new byte[]{})+errorinfo, downloadInfo.totalSize+"", downloadInfo.isAudio?1:2, downloadInfo.videoType, 0, 13, "", "", "", "",downloadInfo.url);
                }
            } else if (code == 4) {
                // When the error text contains either StringDecoder marker, the task is handled
                // like code 2: status 500 and message code 8.
                if (!(TextUtils.isEmpty(errorinfo) ) && errorinfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || errorinfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    // 置为链接失效
                    downloadInfo.status = 500; // 下载失败
                    MovieRecordManager.getInstance().updateDownloadStatus(downloadInfo);;
                    sendMessage(downloadInfo,8);
                } else {
                    int status = downloadInfo.status;
                    // 已暂停或插队等待的任务不再改状态
                    if(status != 111 && status != 300){
                        // Status 16 is not picked by startNextTask, and resume-all also leaves it
                        // alone. Such a task waits for an update or retry command, both of which
                        // move it back to waiting.
                        downloadInfo.status = 16; // 下载失败
                        downloadInfo.errorinfo = errorinfo;

                        //数据库中也要记录信息
                        MovieRecordManager.getInstance().updateDownloadState(downloadInfo, errorinfo);

                        // When the text contains this marker the text update is written again;
                        // otherwise a status-only update follows the earlier text update.
                        if(!TextUtils.isEmpty(errorinfo) && errorinfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                            MovieRecordManager.getInstance().updateDownloadState(downloadInfo, errorinfo);
                        } else {
                            MovieRecordManager.getInstance().updateDownloadStatus(downloadInfo);;
                        }

                        // Message code 17 tells clients the task failed, with the text now held in
                        // errorinfo.
                        sendMessage(downloadInfo,17);
                    }
                }
                // Errors carrying this marker are not reported and also skip the shared tail, so
                // no next task is started from this callback.
                if (errorinfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return;
                }
                if (!TextUtils.isEmpty(downloadInfo.movieId) && downloadInfo.movieId.contains("@@")) {
                    String series_id = "";
                    String classify_name = "";
                    String trace_id = "";
                    String list_id = "";
                    String tvid = "";
                    List<DownloadItem3> downloadItem3s = MovieDownloadManager.getInstance().findTasksByKey(downloadInfo.movieId);
                    if(downloadItem3s!=null && downloadItem3s.size()>0){
                        DownloadItem3 downloadItem3 = downloadItem3s.get(0);
                        series_id = MovieDownloadManager.getInstance().getTvIdBase(downloadItem3.getTvId());
                        classify_name = downloadItem3.title;
                        trace_id = MovieDownloadManager.getInstance().getSecondPart(downloadItem3.getList_id());
                        tvid = downloadItem3.title;
                        list_id = MovieDownloadManager.getInstance().getFirstPart(downloadItem3.getList_id());
                    }
                    EventReporter.reportMixedRecord(list_id, StringDecoder.decode(new byte[]{}, new byte[]{})+errorinfo, FileUtils.formatFileSize(App.getInstance(), downloadInfo.totalSize), downloadInfo.isAudio?1:2, downloadInfo.videoType, 0, 14, series_id, classify_name, trace_id, tvid,downloadInfo.url);
                }else {
                    EventReporter.reportMixedRecord(downloadInfo.movieId+"", StringDecoder.decode(new byte[]{}, new byte[]{})+errorinfo, downloadInfo.totalSize+"", downloadInfo.isAudio?1:2, downloadInfo.videoType, 0, 13, "", "", "", "",downloadInfo.url);
                }
            } else if (code == 1) {
                // 下载暂停
                downloadInfo.status = 1;
                // Code 1 puts the task back to waiting (status 1), not 300, so a later
                // startNextTask can pick it again. Message code 7 goes to clients.
                MovieRecordManager.getInstance().updateDownloadStatus(downloadInfo);

                sendMessage(downloadInfo,7);
            }

            // Shared tail for the paths that did not return. It starts the next waiting task, then
            // MovieRecordManager refreshes its listeners and MovieDownloadManager starts its own
            // pending work.
            startNextTask();   //自动开始下载下个任务，
            //通知刷新界面
            MovieRecordManager.getInstance().notifyDataChanged();
            MovieDownloadManager.getInstance().startNextPending();
        }

        // Called repeatedly while a task downloads. It updates the live entry on every call but
        // publishes a snapshot at most about once per second.
        @Override
        public void onProgress(String movieId, long totalSize, long loadingLength, long speed) {
            // 刷新下载进度
            DownloadInfo downloadInfo = taskMap.get(movieId);
            //保存下载的信息到任务的实体中
            if(downloadInfo == null)
                return;
            downloadInfo.totalSize = totalSize;
            downloadInfo.loadingLength = loadingLength;
            // speed accumulates the per-call values and is cleared whenever a snapshot is
            // published, so the published speed is the sum since the last snapshot.
            downloadInfo.speed += speed;
            // Percentage from a float ratio, truncated to int. For example, 26214400 of 104857600
            // bytes gives 0.25 * 100 = 25.
            downloadInfo.progress = (int) ((loadingLength / (float) totalSize) * 100);

            // 进度间隔1s 保存到数据库一次
            long dateTime = new Date().getTime();

            long currentDate = downloadInfo.currentTime;
            // The first progress call only stamps the time and discards its speed, so the first
            // snapshot goes out on a later call more than 1000 ms after it. For example, calls at
            // 0, 400, 900 and 1300 ms publish once, at 1300, with the speeds of the 400, 900 and
            // 1300 calls summed.
            if (currentDate == 0) {
                downloadInfo.currentTime = dateTime;
                downloadInfo.speed = 0;
            } else {
                if (dateTime - currentDate > 1000) {//控制一秒刷新一次

                    // 复制一份当前进度发送出去
                    DownloadInfo consStatus = new DownloadInfo();
                    // A fresh copy is sent so receivers holding the message do not see later edits
                    // of the live entry. Only the listed fields are copied; type, videoType and
                    // errorinfo are not.
                    consStatus.speed = downloadInfo.speed;
                    consStatus.totalSize = downloadInfo.totalSize;
                    consStatus.loadingLength = downloadInfo.loadingLength;
                    consStatus.progress = downloadInfo.progress;
                    consStatus.status = downloadInfo.status;
                    consStatus.url = downloadInfo.url;
                    consStatus.movieId = downloadInfo.movieId;
                    consStatus.name = downloadInfo.name;
                    consStatus.path = downloadInfo.path;
                    consStatus.posterUrl =  downloadInfo.posterUrl;
                    consStatus.videoFrom =  downloadInfo.videoFrom;
                    consStatus.rights =downloadInfo.rights;
                    // Message code 16 carries progress.
                    sendMessage(consStatus,16);

                    // The same snapshot is then written to both tables.
                    saveProgress(consStatus);
                    downloadInfo.currentTime = dateTime;
                    downloadInfo.speed = 0;
                }
            }
        }

        //保存下载信息到数据库
        public void saveProgress(final DownloadInfo indexData) {
            // Runs on the ThreadUtils pool so the queries and writes stay off the calling thread.
            // Only progress, loaded length and total size are changed.
            ThreadUtils.runOnPool(new Runnable() {
                @Override
                public void run() {
                    // Only the first matching DownloadItem row is updated. If none matches, that
                    // table is left alone.
                    ArrayList<DownloadItem> items = LiteOrmHelper.getInstance().query(QueryBuilder.create(DownloadItem.class).whereIn("movie_id", indexData.movieId));
                    if(items!=null && items.size()>0){
                        DownloadItem downloadItem = items.get(0);
                        downloadItem.setProgress(indexData.progress);
                        downloadItem.setLoadingLength(indexData.loadingLength);
                        downloadItem.setTotalSize(indexData.totalSize);
                        LiteOrmHelper.getInstance().update(downloadItem, ConflictAlgorithm.Replace);
                    }
                    List<DownloadItem3> downloadItem3s = MovieDownloadManager.getInstance().findTasksByKey(indexData.movieId);
                    if(downloadItem3s!=null && downloadItem3s.size()>0){
                        DownloadItem3 downloadItem3 = downloadItem3s.get(0);
                        downloadItem3.setProgress(indexData.progress);
                        downloadItem3.setLoadingLength(indexData.loadingLength);
                        downloadItem3.setTotalSize(indexData.totalSize);
                        // The whole result list is written back, though only its first element was
                        // changed.
                        LiteOrmHelper.getInstance().update(downloadItem3s, ConflictAlgorithm.Replace);
                    }
                }
            });
        }
    };

    //发送消息给前端
    private void sendMessage(DownloadInfo indexData, int status) {
        // Each update goes to two channels: EventBus subscribers always, and the Messenger
        // registered through messageHandler when there is one. what holds the event code (for
        // example 6 started or waiting, 7 paused, 16 progress, 18 prioritized), obj holds the task
        // or null, and arg1 is always 1002.
        try {
            Message msg = new Message();
            msg.what = status;
            msg.obj = indexData;
            msg.arg1 = 1002;

            // 通过EventBus发
            EventBus.getDefault().post(msg);
            if(clientMessenger != null){
                clientMessenger.send(msg);
            }

        } catch (Exception e) {
            // A failed Messenger delivery is only logged, and the EventBus post above has already
            // happened.
            e.printStackTrace();
        }
    }

    //前台服务->刷新通知
    private void refreshForegroundNotification() {
        // On Android O and later the service is promoted with startForeground using the current
        // notificationId; older versions just post or replace a notification with fixed id 2.
        // foregroundRunning is set first so the counting pass inside buildNotification runs.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            foregroundRunning = true;
            startForeground(notificationId, buildNotification());
        } else {
            // 兼容8.0以下版本
            foregroundRunning = true;
            Notification notification = buildNotification();

            notificationManager.notify(2, notification);
        }
    }

    //停止前台工作
    private final void stopForegroundService() {
        // stopForeground(true) also removes the notification, and stopSelf then ends the service,
        // so hiding the notification ends downloading service work too.
        try {
            stopForeground(true);
            foregroundStarted = false;
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns DownloadEngine.start's result. startNextTask treats false as not started and moves
     * on to the next candidate; the other callers ignore it.
     */
    private boolean startDownload(DownloadInfo downloadInfo){
        return DownloadEngine.start(downloadInfo, downloadListener);
    }

    /**
     * Merges a client's new task with any stored row for the same id before queueing it. A stored
     * status of 2 restarts the engine at once, 111 drops the request, and 300 keeps the task
     * paused. Anything else, or no row at all, turns a fresh status 0 into waiting (1). Only the
     * paths that fall through register the id with DataHolder, save the status and call
     * startNextTask.
     */
    private void addTask(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            // A null task stops the service at once.
            stopSelf();
            return;
        }
        //保存下载状态，为任务初始状态，同时将状态返回到客户端
        if(downloadInfo.videoFrom==0){
            // Tasks with videoFrom 0 live in DownloadItem and are looked up by the StringDecoder
            // column name; all others live in DownloadItem3 and are looked up by tvId.
            ArrayList<DownloadItem> downs = LiteOrmHelper.getInstance().query(QueryBuilder.create(DownloadItem.class).whereIn(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadInfo.movieId));
            if(downs==null || downs.size()<1){
                if(downloadInfo.status == 0){
                    downloadInfo.status = 1;
                }
            }else {
                int downStatus = downs.get(0).downStatus;
                if(downStatus == 300){
                    downloadInfo.status = 300;
                }else if(downStatus == 2){
                    // The stored row says it was downloading, so the entry goes into taskMap and
                    // straight to the engine, without the DataHolder registration or status save
                    // further down.
                    downloadInfo.status = 2;
                    taskMap.put(downloadInfo.movieId, downloadInfo);
                    startDownload(downloadInfo);
                    return;
                }else if(downStatus == 111){
                    // A row in state 111 makes this call a no-op, and the task is not added to
                    // taskMap.
                    return;
                }else {
                    if(downloadInfo.status == 0){
                        downloadInfo.status = 1;
                    }
                }
            }
        }else {
            ArrayList<DownloadItem3> downs = LiteOrmHelper.getInstance().query(QueryBuilder.create(DownloadItem3.class).whereIn("tvId", downloadInfo.movieId));
            if(downs==null || downs.size()<1){
                if(downloadInfo.status == 0){
                    downloadInfo.status = 1;
                }
            }else {
                int downStatus = downs.get(0).downStatus;
                if(downStatus == 300){
                    downloadInfo.status = 300;
                }else if(downStatus == 2){
                    downloadInfo.status = 2;
                    taskMap.put(downloadInfo.movieId, downloadInfo);
                    startDownload(downloadInfo);
                    return;
                }else if(downStatus == 111){
                    return;
                }else {
                    if(downloadInfo.status == 0){
                        downloadInfo.status = 1;
                    }
                }
            }
        }
        // Putting an id already in the map replaces its DownloadInfo but keeps its place in the
        // order.
        taskMap.put(downloadInfo.movieId, downloadInfo);
        DataHolder.getInstance().addTaskDownMap(downloadInfo.movieId);
        MovieRecordManager.getInstance().updateDownloadStatus(downloadInfo);
        startNextTask();
    }

    /**
     * Only acts once buildNotification has stored a NotificationManager. On O and later
     * stopForeground(true) removes the foreground notification; on older versions the fixed id 2
     * is cancelled.
     */
    private void cancelNotification() {
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            foregroundRunning = false;
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                stopForeground(true);
            } else {
                notificationManager.cancel(2);
            }

        }
    }

    /**
     * Channel used by showForegroundNotification. buildNotification uses a separate channel with
     * id "2".
     */
    private final String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Creates or updates the channel on Android O and later. Its name is the app name when nothing
     * is unfinished and string 171 otherwise, and importance 3 equals
     * NotificationManager.IMPORTANCE_DEFAULT. Creating an existing channel id again only updates
     * its name and description.
     */
    private final void createForegroundChannel() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int count = countUnfinishedTasks();
            String str = UiHelper.getString3(R.string.app_name);
            // Text from string 157 filled with the unfinished count and finishedCount, for example
            // 2 and 5.
            String a = TextFormatter.format(StringDecoder.getInstance().getString(157), count, finishedCount);
            String titleInfo = count == 0 ? str : StringDecoder.getInstance().getString(171);
            NotificationChannel notificationChannel = new NotificationChannel(channelId, titleInfo, 3);
            notificationChannel.setDescription(count != 0 ? a : str);
            Object systemService = getSystemService("notification");
            if (systemService != null) {
                ((NotificationManager) systemService).createNotificationChannel(notificationChannel);
            } else {
                // If the notification service cannot be obtained, this throws instead of returning
                // silently.
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a plain notification on the channelId channel, posts it, and promotes the service
     * with the same id. That id is notificationId + 2, so with notificationId at 2 after one
     * refresh it is 4.
     */
    public final void showForegroundNotification() {
        // 首先创建通知渠道
        createForegroundChannel();
        Intent notificationIntent = new Intent(this, MainActivity.class);

        PendingIntent pendingIntent;
        // Android 12 (S) and later require an explicit mutability flag on PendingIntent, so
        // FLAG_IMMUTABLE is used there and no flags before.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        }
        // Read through isForegroundStarted and cleared by stopForegroundService.
        foregroundStarted = true;

        // The count is only recomputed while foregroundRunning is true; otherwise the last stored
        // value is reused.
        int count = countUnfinishedTasks();
        String str = UiHelper.getString3(R.string.app_name);
        String a = TextFormatter.format(StringDecoder.getInstance().getString(157), count, finishedCount);

        String channelId = this.channelId;

        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.l14session_head)
                .setContentTitle(count == 0 ? str : StringDecoder.getInstance().getString(171))
                .setContentText(count != 0 ? a : str)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build();

        // 发送通知
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        int nid = notificationId+2;
        notificationManagerCompat.notify(nid, notification);

        startForeground(nid, notification);
    }

    /**
     * Binding returns LocalBinder, giving same-process clients the service object itself.
     */
    @Override
    @SuppressLint("WrongConstant")
    @Nullable
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    /**
     * Promotes the service first, then rebuilds taskMap from rows saved by an earlier run.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        //启动前台服务
        refreshForegroundNotification();

        DataBase liteOrm = LiteOrmHelper.getInstance();
        //获取上次关闭前下载的任务并将下载任务信息加入到taskMap中
        ArrayList<DownloadItem> downs = liteOrm.query(DownloadItem.class);
        // Both tables are read in full. DownloadItem rows are added first, so they come before
        // episode rows in taskMap order.
        ArrayList<DownloadItem3> downs3 = liteOrm.query(DownloadItem3.class);
        if (downs != null && downs.size() > 0) {
            for (int i = 0; i < downs.size(); i++) {
                DownloadItem downloadItem = downs.get(i);
                // Only unfinished rows of type 3 (status other than 8) are restored.
                if (downloadItem.type == 3 && downloadItem.downStatus!=8)//视频下载成功后，type变为6
                {
                    DownloadInfo downloadInfo = new DownloadInfo();
                    //如果任务名称中不包含标识，给任务加上
                    if (!TextUtils.isEmpty(downloadItem.fileName) && !downloadItem.fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // The renamed fileName changes only the in-memory row, and no update is
                        // written back here. The task name then gets "." plus the video type
                        // appended, so name X with type mp4 becomes X.mp4.
                        downloadItem.fileName = downloadItem.getMovie_id() + StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadItem.fileName;
                    }

                    downloadInfo.name = downloadItem.fileName + "." + downloadItem.getVideoType();
                    downloadInfo.url = downloadItem.downUrl;
                    downloadInfo.path = downloadItem.path;
                    downloadInfo.movieId = downloadItem.getMovie_id();
                    downloadInfo.status = downloadItem.downStatus;
                    downloadInfo.rights = downloadItem.getSpare3();
                    downloadInfo.videoType = downloadItem.getVideoType();
                    downloadInfo.type = downloadItem.videoFormat;
                    downloadInfo.videoFrom = 0;
                    downloadInfo.posterUrl = downloadItem.downPosterUrl;

                    // Restored entries keep their stored status. A row saved as 2 therefore looks
                    // like a running task, and startNextTask will not start another until it
                    // changes.
                    taskMap.put(downloadInfo.movieId, downloadInfo);
                }
            }
        }

        if (downs3 != null && downs3.size() > 0) {
            for (int i = 0; i < downs3.size(); i++) {
                DownloadItem3 downloadItem = downs3.get(i);
                if (downloadItem.type == 3 && downloadItem.downStatus!=8)//视频下载成功后，type变为6
                {
                    DownloadInfo downloadInfo = new DownloadInfo();
                    //如果任务名称中不包含&&标识，给任务加上
                    if (!TextUtils.isEmpty(downloadItem.fileName) && !downloadItem.fileName.contains("&&")) {
                        // Episode names get the list id, tvId and list title prefixed with &&
                        // separators, for example L1&&T9&&Show&&Ep1.
                        downloadItem.fileName = downloadItem.getList_id() + "&&" + downloadItem.getTvId() + "&&" + downloadItem.listTitle + "&&" + downloadItem.fileName;
                    }

                    downloadInfo.name = downloadItem.fileName + "." + downloadItem.getVideoType();
                    downloadInfo.url = downloadItem.downUrl;
                    downloadInfo.path = downloadItem.path;
                    downloadInfo.movieId = downloadItem.tvId;
                    downloadInfo.status = downloadItem.downStatus;
                    downloadInfo.videoType = downloadItem.getVideoType();
                    downloadInfo.type = downloadItem.videoFormat;
                    // videoFrom 1 marks entries from DownloadItem3, which addTask routes to the
                    // tvId lookup.
                    downloadInfo.videoFrom = 1;
                    downloadInfo.posterUrl = downloadItem.downPosterUrl;
                    downloadInfo.rights = downloadItem.getSpare3();

                    taskMap.put(downloadInfo.movieId, downloadInfo);
                }
            }
        }
    }

    /**
     * Removes the foreground notification and sets destroyed.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onDestroy() {
        super.onDestroy();
        //app销毁时关闭
        cancelNotification();
        destroyed = true;
    }

    /**
     * Every start request first refreshes the foreground notification, then dispatches on the
     * action. extraInfo is read from a serializable extra for every action, and the branches that
     * dereference it expect the caller to have sent one.
     */
    @Override
    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startId) {
        //启动前台服务
        refreshForegroundNotification();
        if (intent != null && intent.getAction() != null) {
            DownloadInfo extraInfo = (DownloadInfo) intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 添加下载（下载播放列表项）
            if (intent.getAction().equals(ACTION_ADD_TASK)) {
                // An absent id, name or path is answered with an error broadcast instead of a
                // queued task.
                if (TextUtils.isEmpty(extraInfo.movieId) || TextUtils.isEmpty(extraInfo.name) ||  TextUtils.isEmpty(extraInfo.path)) {
                    //传送参数错误
                    this.sendStatusBroadcast(ACTION_ERROR_BROADCAST, "Error address");
                } else {
                    addTask(extraInfo);
                }
            } else if (intent.getAction().equals(ACTION_UPDATE_TASK)) {
                // 更新下载
                DownloadInfo mDownInfo = taskMap.get(extraInfo.movieId);
                // Before toggling, a non-empty url from the caller that differs from the stored
                // one replaces it and is saved.
                if(mDownInfo!=null && mDownInfo.url!=null && !mDownInfo.url.equals(extraInfo.url) && extraInfo!=null && !TextUtils.isEmpty(extraInfo.url)){
                    mDownInfo.url = extraInfo.url;
                    MovieRecordManager.getInstance().updateDownloadStatus(mDownInfo);
                }
                if (mDownInfo != null) {
                    // Toggle rules for an entry already in the map. A downloading task (2) is
                    // paused to 300. Any other task becomes waiting (1) unless it is already
                    // waiting or the caller's status is 111, in which case it is paused. For
                    // example, a 16 or 500 entry becomes 1 and may start right away, while a 1
                    // entry becomes 300.
                    if (mDownInfo.status != 2) {
                        if (mDownInfo.status != 1 && extraInfo.status != 111){
                            mDownInfo.status = 1;
                            sendMessage(mDownInfo,6);
                            if (taskMap.size() != 0) {
                                startNextTask();  //自动开始下载下个任务
                            }
                        }else {
                            mDownInfo.status = 300;
                            sendMessage(mDownInfo,7);
                            DownloadEngine.stop(mDownInfo.movieId);
                        }
                    } else {
                        //任务状态为2，正在下载中 -> 暂停
                        mDownInfo.status = 300;
                        sendMessage(mDownInfo,7);
                        DownloadEngine.stop(mDownInfo.movieId);
                        // A new task only starts when no database row is downloading without a
                        // url.
                        if (taskMap.size() != 0&&!hasRunningTaskWithoutUrl()) {
                            startNextTask();  //自动开始下载下个任务
                        }
                    }
                    // 更新数据库状态
                    MovieRecordManager.getInstance().updateDownloadStatus(mDownInfo);
                } else {
                    a_status_paused:
                    {
                        // An id not in the map is stored paused (300), so the startNextTask call
                        // below only starts other waiting tasks.
                        extraInfo.status = 300;
                    }
                    // 更新数据库，原来没有数据
                    MovieRecordManager.getInstance().updateDownloadStatus(extraInfo);
                    taskMap.put(extraInfo.movieId, extraInfo);
                    if (taskMap.size() != 0) {
                        startNextTask();  //自动开始下载下个任务
                    }
                }
                // Both managers are refreshed after any update, whichever branch ran.
                MovieRecordManager.getInstance().notifyDataChanged();
                MovieDownloadManager.getInstance().startNextPending();
            } else if (intent.getAction().equals(ACTION_PAUSE_ALL)) {
                // 全部暂停
                intent.getStringExtra(EXTRA_KEY);
                //持有一个新的集合，避免java.util.ConcurrentModificationException
                LinkedHashMap<String, DownloadInfo> copy = new LinkedHashMap<>();
                // The loop walks a copy but edits the same DownloadInfo objects, so putAll writes
                // back the same entries.
                copy.putAll(taskMap);
                for (DownloadInfo indexData : copy.values()) {
                    indexData.status = 300;
                    DownloadEngine.stop(indexData.movieId);
                    MovieRecordManager.getInstance().updateDownloadStatus(indexData);
                }
                taskMap.putAll(copy);

                DataBase liteOrm = LiteOrmHelper.getInstance();
                ArrayList<DownloadItem> downs = liteOrm.query(DownloadItem.class);
                ArrayList<DownloadItem3> downs3 = liteOrm.query(DownloadItem3.class);
                // This database pass pauses every unfinished row (type other than 6), including
                // rows that are not in taskMap.
                for (DownloadItem item: downs) {
                    if(item.type != 6){
                        item.setDownStatus(300);
                        liteOrm.update(item);
                    }
                }
                for (DownloadItem3 item: downs3) {
                    if(item.type != 6){
                        item.setDownStatus(300);
                        liteOrm.update(item);
                    }
                }

                // Message code 1793 with no task tells clients that everything was paused.
                sendMessage(null,1793);

            } else if (intent.getAction().equals(ACTION_RESUME_ALL)) {
                // 全部继续下载
                String movieIds = intent.getStringExtra(EXTRA_KEY);

                LinkedHashMap<String, DownloadInfo> copy = new LinkedHashMap<>();
                // Resume only runs when the extra is present and no downloading row lacks a url.
                if(!hasRunningTaskWithoutUrl() && movieIds != null) {
                    if(taskMap != null) {
                        copy.putAll(taskMap);
                        DownloadInfo mDownInfo = null;
                        // 批量继续下载（首个为正在下载其余均视为等待）
                        for (DownloadInfo indexData : copy.values()) {
                            // The first entry still marked 2 is kept aside as the one to run.
                            // Paused (300) and failed (16) entries are left as they are, and the
                            // rest become waiting with message code 6.
                            if(mDownInfo==null && indexData.status==2){
                                mDownInfo = indexData;
                                continue;
                            }
                            if(indexData.status == 300 || indexData.status == 16){
                            }else {
                                indexData.status = 1;
                                MovieRecordManager.getInstance().updateDownloadStatus(indexData);
                                sendMessage(indexData,6);
                            }
                        }
                        // For example, with A:2, B:1 and C:300, A is kept, B is set to 1 again,
                        // and C is untouched; A restarts only if the engine reports nothing in
                        // progress. Without any 2 entry, the second pass runs and startNextTask
                        // picks the first waiting entry, or the service stops when the map is
                        // empty.
                        if(mDownInfo!=null){
                            if(!DownloadEngine.isDownloading()){
                                startDownload(mDownInfo);
                            }
                        }else {
                            for (DownloadInfo indexData : copy.values()) {
                                // 更新UI 显示等待
                                if(indexData.status == 2 || indexData.status == 300){
                                }else {
                                    indexData.status = 1;
                                    MovieRecordManager.getInstance().updateDownloadStatus(indexData);
                                    sendMessage(indexData,6);
                                }
                            }
                            taskMap.putAll(copy);
                            if (taskMap.size() != 0) {
                                startNextTask();  //自动开始下载下个任务
                            } else {
                                stopSelf();
                            }
                        }

                    }
                }
            } else if (intent.getAction().equals(ACTION_RETRY_FAILED)) {
                // The in-memory pass needs a non-null extra, but the database pass after it runs
                // regardless.
                String movieIds = intent.getStringExtra(EXTRA_KEY);
                LinkedHashMap<String, DownloadInfo> copy = new LinkedHashMap<>();
                if(movieIds != null && taskMap != null){
                    copy.putAll(taskMap);
                    for (DownloadInfo indexData : copy.values()) {
                        //循环将全部失败的下载等待重新下载
                        if(movieIds.equals(500)){
                            if(indexData.status == 500 || indexData.status == 800){

                                // 置为下载等待
                                indexData.status = 1;
                                sendMessage(indexData,8);
                            }
                        }else{
                            // In this case every task not currently downloading returns to waiting
                            // and is saved, including paused ones.
                            if(indexData.status != 2){
                                // 置为下载等待
                                indexData.status = 1;
                                MovieRecordManager.getInstance().updateDownloadStatus(indexData);
                            }
                        }

                    }
                    taskMap.putAll(copy);
                    if (taskMap.size() != 0) {
                        startNextTask();  //自动开始下载下个任务
                    }
                }
                // Every unfinished row in both tables is reset to waiting, even rows that are not
                // in taskMap.
                DataBase liteOrm = LiteOrmHelper.getInstance();
                ArrayList<DownloadItem> downs = liteOrm.query(DownloadItem.class);
                ArrayList<DownloadItem3> downs3 = liteOrm.query(DownloadItem3.class);
                for (DownloadItem item: downs) {
                    if(item.type != 6){
                        item.setDownStatus(1);
                        liteOrm.update(item);
                    }
                }
                for (DownloadItem3 item: downs3) {
                    if(item.type != 6){
                        item.setDownStatus(1);
                        liteOrm.update(item);
                    }
                }
                MovieRecordManager.getInstance().notifyDataChanged();
                MovieDownloadManager.getInstance().startNextPending();

                // Message code 769 with no task announces the retry.
                sendMessage(null,769);
            } else if (intent.getAction().equals(ACTION_DELETE_TASK)) {
                // The entry leaves taskMap at once, so startNextTask and the listener ignore it.
                // Stopping the engine and refreshing happen on the pool thread, after which
                // message code 7 goes out with no task.
                taskMap.remove(extraInfo.movieId);
                ThreadUtils.runOnPool(new Runnable() {
                    @Override
                    public void run() {
                        //通过MovieId移除下载引擎中的任务
                        DownloadEngine.stop(extraInfo.movieId);

                        MovieRecordManager.getInstance().notifyDataChanged();
                        MovieDownloadManager.getInstance().startNextPending();
                        //返回消息，更新UI
                        sendMessage(null,7);

                    }
                });

            } else if (intent.getAction().equals(ACTION_DELETE_TASKS)) {
                // The list extra holds DownloadInfo objects. Each id is removed from taskMap here,
                // and from DataHolder and the engine on the pool thread. Unlike the single delete,
                // the manager refresh runs on this thread straight away and can run before the
                // engine jobs stop.
                List<DownloadInfo> tasks = (List<DownloadInfo>) intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (DownloadInfo downloadInfo : tasks) {
                    taskMap.remove(downloadInfo.movieId);
                }

                ThreadUtils.runOnPool(new Runnable() {
                    @Override
                    public void run() {
                        for(int i=0; i<tasks.size(); i++){
                            DownloadInfo downloadInfo = tasks.get(i);
                            DataHolder.getInstance().removeTaskDownMap(downloadInfo.movieId);
                            //通过MovieId移除下载引擎中的任务
                            DownloadEngine.stop(downloadInfo.movieId);
                        }

                    }
                });

                MovieRecordManager.getInstance().notifyDataChanged();
                MovieDownloadManager.getInstance().startNextPending();
            } else if (intent.getAction().equals(ACTION_START_NEXT)) {
                // Lets a caller restart the queue without any other change.
                startNextTask();
            }else if (intent.getAction().equals(ACTION_STOP_ALL)) {
                LinkedHashMap<String, DownloadInfo> copy = new LinkedHashMap<>();
                copy.putAll(taskMap);
                for (DownloadInfo indexData : copy.values()) {
                    // Stop-all keeps paused tasks at 300 and marks every other task 800, then
                    // stops every engine job. Afterwards it sends message code 9 and a broadcast
                    // carrying the ACTION_STOP_ALL action.
                    if(indexData.status != 300){
                        indexData.status = 800;
                    }
                    DownloadEngine.stop(indexData.movieId);

                    MovieRecordManager.getInstance().updateDownloadStatus(indexData);
                }
                taskMap.putAll(copy);
                sendMessage(null,9);
                sendStatusBroadcast(ACTION_STOP_ALL,StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (intent.getAction().equals(ACTION_RESET_PAUSED)) {
                LinkedHashMap<String, DownloadInfo> copy = new LinkedHashMap<>();
                copy.putAll(taskMap);
                for (DownloadInfo indexData : copy.values()) {
                    // Every task except paused ones goes back to waiting (1), and every engine job
                    // is stopped. No startNextTask follows, so nothing restarts until another
                    // command arrives.
                    if(indexData.status != 300){
                        indexData.status = 1;
                    }
                    DownloadEngine.stop(indexData.movieId);

                    MovieRecordManager.getInstance().updateDownloadStatus(indexData);
                }
                taskMap.putAll(copy);
            } else if (intent.getAction().equals(ACTION_REFRESH_NOTIFICATION)) {
                refreshForegroundNotification();
            } else if (intent.getAction().equals(ACTION_STOP_SERVICE)) {
                // stopSelf ends the service whatever taskMap holds.
                stopSelf();
            } else if (intent.getAction().equals(ACTION_SET_URL)) {
                //替换下载任务的url
                try {
                    // Replaces a task's url without touching its status. An id not in taskMap
                    // leaves taskInfo null, and the resulting NullPointerException is caught by
                    // the empty catch, so the request has no effect.
                    if(extraInfo!=null && extraInfo.url!=null){
                        DownloadInfo taskInfo = taskMap.get(extraInfo.movieId);
                        taskInfo.url = extraInfo.url;
                        MovieRecordManager.getInstance().updateDownloadStatus(taskInfo);
                    }
                } catch (Exception e) {
                }
            } else if (intent.getAction().equals(ACTION_PRIORITIZE_TASK)) {
                // 插入下载
                DownloadInfo downloadInfo = taskMap.get(extraInfo.movieId);
                LinkedHashMap<String, DownloadInfo> copy = new LinkedHashMap<>();
                copy.putAll(taskMap);
                // Prioritizing first moves every other downloading task to 111 with message code
                // 18 and stops it. startNextTask treats 111 like waiting, so those tasks resume
                // after the prioritized one ends.
                for (DownloadInfo indexData : copy.values()) {
                    // 只能有一个是下载中状态，其余下载中的任务置为插队等待
                    if(indexData.status == 2 && !indexData.movieId.equals(extraInfo.movieId)){
                        indexData.status = 111;
                        MovieRecordManager.getInstance().updateDownloadStatus(indexData);
                        sendMessage(indexData,18);
                        // 停止正在下载中的任务
                        DownloadEngine.stop(indexData.movieId);
                    }
                }
                // A task already in the map is marked 2, saved and announced before the engine
                // starts.
                if(downloadInfo != null) {
                    downloadInfo.status = 2;
                    MovieRecordManager.getInstance().updateDownloadStatus(downloadInfo);
                    sendMessage(downloadInfo,18);
                    startDownload(extraInfo);
                }else{
                    // 任务不在内存中，从数据库中处理
                    DataBase liteOrm = LiteOrmHelper.getInstance();
                    // For a task not in the map the database is the source: every row with status
                    // 2 in either table becomes 111 and is announced with a DownloadInfo built
                    // from the row.
                    ArrayList<DownloadItem> downs = liteOrm.query(DownloadItem.class);
                    ArrayList<DownloadItem3> downs3 = liteOrm.query(DownloadItem3.class);
                    for (DownloadItem item: downs) {
                        if(item.getDownStatus() == 2){
                            item.setDownStatus(111);
                            liteOrm.update(item);
                            DownloadInfo downloadInfo1 = fromDownloadItem(item);
                            sendMessage(downloadInfo1,18);
                        }
                    }
                    for (DownloadItem3 item: downs3) {
                        if(item.getDownStatus() == 2){
                            item.setDownStatus(111);
                            liteOrm.update(item);
                            DownloadInfo downloadInfo1 = fromDownloadItem3(item);
                            sendMessage(downloadInfo1,18);
                        }
                    }
                    // 再设置为下载中
                    extraInfo.status = 2;
                    MovieRecordManager.getInstance().updateDownloadStatus(extraInfo);;
                    liteOrm.query(QueryBuilder.create(DownloadItem3.class).whereIn("tvId", extraInfo.movieId));
                    sendMessage(extraInfo,18);
                    // The prioritized task joins taskMap already marked 2, so startNextTask will
                    // not start another task in the meantime.
                    taskMap.put(extraInfo.movieId, extraInfo);
                    startDownload(extraInfo);
                }
            } else if (intent.getAction().equals(ACTION_SHOW_FOREGROUND)) {
                // 展示前台服务通知
                showForegroundNotification();
            } else if (intent.getAction().equals(ACTION_HIDE_FOREGROUND)) {
                // 停止前台服务通知
                stopForegroundService();
            }
        }
        //没有任务时停止服务
        if (taskMap == null || taskMap.size() < 1) {
            // This check runs after every action, so any action that leaves taskMap empty stops
            // the service.
            stopSelf();
        }
        // Service's default return is START_STICKY, so the system may recreate the service after
        // killing it and call this with a null intent, which skips the dispatch above.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Scans both tables for a row marked downloading (2) with an empty downUrl, stopping at the
     * first hit. The update and resume branches use it to avoid starting work while such a row
     * exists.
     */
    private boolean hasRunningTaskWithoutUrl() {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        ArrayList<DownloadItem> downs = liteOrm.query(DownloadItem.class);
        ArrayList<DownloadItem3> downs3 = liteOrm.query(DownloadItem3.class);

        boolean flag = false;
        for (DownloadItem item: downs) {
            // 查看当前正在下载的，链接是否为空
            if(item.getDownStatus() == 2 && TextUtils.isEmpty(item.downUrl)){
                flag= true;
                break;
            }
        }
        if(flag){return flag;}
        for (DownloadItem3 item3:downs3) {
            if(item3.getDownStatus() == 2 && TextUtils.isEmpty(item3.downUrl)){
                flag= true;
                break;
            }
        }
        return flag;
    }

    /**
     * Builds a minimal DownloadInfo from a DownloadItem row for the prioritize messages. type,
     * videoType and posterUrl are not set.
     */
    private DownloadInfo fromDownloadItem(DownloadItem downloadItem) {
            DownloadInfo downloadInfo = new DownloadInfo();

            downloadInfo.status = downloadItem.downStatus;
            downloadInfo.name = downloadItem.fileName;
            downloadInfo.url = downloadItem.downUrl;
            downloadInfo.movieId = downloadItem.getMovie_id();
            downloadInfo.path = downloadItem.path;
            downloadInfo.videoFrom = 0;
            downloadInfo.rights = downloadItem.getSpare3();

        return downloadInfo;
    }

    /**
     * Same conversion for DownloadItem3, keyed by tvId and with videoFrom 2.
     */
    private DownloadInfo fromDownloadItem3(DownloadItem3 downloadItem) {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.status = downloadItem.downStatus;
        downloadInfo.name = downloadItem.fileName;
        downloadInfo.url = downloadItem.downUrl;
        downloadInfo.movieId = downloadItem.getTvId();
        downloadInfo.path = downloadItem.path;
        downloadInfo.videoFrom = 2;
        downloadInfo.rights = downloadItem.getSpare3();
        return downloadInfo;
    }

    /**
     * Recounts unfinished work from the database. Rows of type 6 are skipped, as are statuses 8
     * and 300, and everything else counts. For example, type-3 rows with statuses 1, 2 and 300
     * plus one type-6 row give 2. While foregroundRunning is false nothing is recounted and the
     * last stored value is returned.
     */
    public int countUnfinishedTasks() {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        ArrayList<DownloadItem> downs = liteOrm.query(DownloadItem.class);
        ArrayList<DownloadItem3> downs3 = liteOrm.query(DownloadItem3.class);

        // 遍历 数据库中的数据 计算未完成个数
        if (foregroundRunning) {
            unfinishedCount = 0;
            for(int k = 0; k < downs.size(); k++){
                DownloadItem downloadItem = downs.get(k);
                if(downloadItem.type == 6){
                    //已经下载完成的任务跳过
                }else {
                    if(downloadItem.downStatus == 8 || downloadItem.downStatus == 300){
                    }else {
                        unfinishedCount++;
                    }
                }
            }
            for(int k = 0; k < downs3.size(); k++){
                DownloadItem3 downloadItem = downs3.get(k);
                if(downloadItem.type == 6){
                    //已经下载完成的任务跳过
                }else {
                    if(downloadItem.downStatus == 8 || downloadItem.downStatus == 300){
                    }else {
                        unfinishedCount++;
                    }
                }
            }

            // initialUnfinishedCount takes the first non-zero count and then stays fixed; a zero
            // count leaves it open for the next recount.
            if (initialUnfinishedCount == 0) {
                initialUnfinishedCount = unfinishedCount;
            }
        }
        return unfinishedCount;
    }

    //生成前台服务通知
    private Notification buildNotification() {
        // Recounts like countUnfinishedTasks, then builds an ongoing, non-auto-cancel notification
        // whose text shows unfinishedCount and finishedCount. Tapping it opens MainActivity as
        // single-top with StringConstants.NOTIFICATION_ACTION.
        DataBase liteOrm = LiteOrmHelper.getInstance();
        ArrayList<DownloadItem> downs = liteOrm.query(DownloadItem.class);
        ArrayList<DownloadItem3> downs3 = liteOrm.query(DownloadItem3.class);

        if (foregroundRunning) {
            unfinishedCount = 0;
            for(int k = 0; k < downs.size(); k++){
                DownloadItem downloadItem = downs.get(k);
                if(downloadItem.type != 6){
                    if(downloadItem.downStatus != 8 && downloadItem.downStatus != 300){
                        unfinishedCount++;
                    }
                }
            }
            for(int k = 0; k < downs3.size(); k++){
                DownloadItem3 downloadItem = downs3.get(k);
                if(downloadItem.type != 6){
                    if(downloadItem.downStatus != 8 && downloadItem.downStatus != 300){
                        unfinishedCount++;
                    }
                }
            }
            if (initialUnfinishedCount == 0) {
                initialUnfinishedCount = unfinishedCount;
            }
        }
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.setAction(StringConstants.NOTIFICATION_ACTION);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // The request code is notificationId, which this method increments at the end, so each
            // call uses a new code. On older versions FLAG_CANCEL_CURRENT replaces any earlier
            // PendingIntent with the same code.
            pendingIntent = PendingIntent.getActivity(this, notificationId, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, notificationId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        String str = UiHelper.getString3(R.string.app_name);
        String a = TextFormatter.format(StringDecoder.getInstance().getString(157), unfinishedCount, finishedCount);
        // This assignment is what later lets cancelNotification act.
        notificationManager = (NotificationManager) getSystemService("notification");
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Channel "2" has default importance and no sound, so the frequent refreshes stay
            // silent. Creating it again on each call only updates the existing channel.
            NotificationChannel notificationChannel = new NotificationChannel("2", str, 3);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
            (notificationBuilder = new NotificationCompat.Builder(this)).setChannelId("2")
                    .setContentTitle(StringDecoder.getInstance().getString(171))
                    .setContentIntent(pendingIntent)
                    .setContentText(a)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.l14session_head)
                    .build();
            notification = notificationBuilder.build();
        } else {
            // Before Android O there are no channels, so priority is set on the builder instead.
            notification = new NotificationCompat.Builder(this)
                    .setContentTitle(StringDecoder.getInstance().getString(171))
                    .setContentIntent(pendingIntent)
                    .setContentText(a)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.l14session_head)
                    .build();
        }
        // Incremented after the build, so on Android O and later refreshForegroundNotification has
        // already read the previous value as the foreground id.
        notificationId++;
        return notification;
    }

    /**
     * Writes the finished state into whichever table holds the id. The first matching row gets
     * type 6 and the task's status, is marked read, and gets the current time in spare2; for tasks
     * of type 4 the given path is stored as the address. Each updated table triggers
     * EventReporter.onDownloadFinished, then message code 5 and the manager refreshes follow.
     */
    private void markCompleted(DownloadInfo downloadInfo, String path) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        ArrayList<DownloadItem> downs = liteOrm.query(QueryBuilder.create(DownloadItem.class).whereIn("movie_id", downloadInfo.movieId));
        if (downs != null && downs.size() > 0) {
            DownloadItem downloadItem = downs.get(0);
            // 应该修改原先表数据
            downloadItem.type = 6;
            downloadItem.downStatus = downloadInfo.status;
            downloadItem.setRead(true);
            downloadItem.setSpare2(System.currentTimeMillis());
            if(downloadInfo.type == 4){
                downloadItem.setAddress(path);
            }
            liteOrm.update(downloadItem, ConflictAlgorithm.Replace);
            EventReporter.onDownloadFinished();
        }
        ArrayList<DownloadItem3> downs3 = liteOrm.query(QueryBuilder.create(DownloadItem3.class).whereIn("tvId", downloadInfo.movieId));
        if (downs3 != null && downs3.size() > 0) {
            DownloadItem3 downloadItem = downs3.get(0);
            downloadItem.type = 6;
            downloadItem.downStatus = downloadInfo.status;
            downloadItem.setRead(true);
            downloadItem.setSpare2(System.currentTimeMillis());
            if(downloadInfo.type == 4){
                downloadItem.setAddress(path);
            }
            liteOrm.update(downloadItem, ConflictAlgorithm.Replace);
            EventReporter.onDownloadFinished();
        }
        sendMessage(downloadInfo,5);
        MovieRecordManager.getInstance().notifyDataChanged();
        MovieDownloadManager.getInstance().startNextPending();
    }

    /**
     * Fetches the poster only when path and movieId are both non-empty and the local poster file
     * (path plus a StringDecoder suffix) does not exist yet. The fetch runs on the io scheduler,
     * and the empty subscriber ignores results and errors, so a failed poster never changes the
     * task.
     */
    private void savePoster(DownloadInfo downloadInfo) {
        if (!downloadInfo.path.isEmpty() && !downloadInfo.movieId.isEmpty()) {
            File file = new File(downloadInfo.path + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!file.exists()) {
                AppRepository.getInstance().saveImageToLocal2(downloadInfo.posterUrl, downloadInfo.path).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<File>() {
                    @Override
                    public void onNext(File file) {
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
            }
        }
    }

    /**
     * Reports a finished download. The size field is whatever FileSizeUtil.getAvailableSize
     * returns for the folder holding the file, not the file's own size. Series ids (containing @@)
     * use event type 14 with fields from the DownloadItem3 row; all others use type 13.
     */
    private void reportDownloadFinished(DownloadInfo downloadInfo) {

        String filePath = downloadInfo.getDownloadFilePath();

        File file = new File(filePath);
        File parentFile = file.getParentFile();
        // getParentFile gives the download folder that the size query runs against.
        long mbyte = FileSizeUtil.getAvailableSize(parentFile);

        if(!TextUtils.isEmpty(downloadInfo.movieId) && downloadInfo.movieId.contains("@@")){
            String series_id = "";
            String classify_name = "";
            String trace_id = "";
            String list_id = "";
            String tvid = "";
            List<DownloadItem3> downloadItem3s = MovieDownloadManager.getInstance().findTasksByKey(downloadInfo.movieId);
            if(downloadItem3s!=null && downloadItem3s.size()>0){
                DownloadItem3 downloadItem3 = downloadItem3s.get(0);
                series_id = MovieDownloadManager.getInstance().getTvIdBase(downloadItem3.getTvId());
                classify_name = downloadItem3.title;
                trace_id = MovieDownloadManager.getInstance().getSecondPart(downloadItem3.getList_id());
                tvid = downloadItem3.title;
                list_id = MovieDownloadManager.getInstance().getFirstPart(downloadItem3.getList_id());
            }
            EventReporter.reportMixedRecord(list_id, StringDecoder.decode(new byte[]{}, new byte[]{}), mbyte+"", downloadInfo.isAudio?1:2, downloadInfo.videoType, 0, 14, series_id, classify_name, trace_id, tvid,downloadInfo.url);
        }else {
            EventReporter.reportMixedRecord(downloadInfo.movieId+"", StringDecoder.decode(new byte[]{}, new byte[]{}), mbyte+"", downloadInfo.isAudio?1:2, downloadInfo.videoType, 0, 13, "", "", "", "",downloadInfo.url);
        }
    }

    /**
     * Allows at most one entry in status 2: if any entry is already downloading, it returns at
     * once. Otherwise it walks entries in insertion order and starts the first with status 1 or
     * 111 that DownloadEngine allows and accepts. That entry is marked 2 and saved, message code 6
     * goes out, and its poster is fetched. For example, with A:300, B:1 and C:111, B is tried
     * first, and if the engine refuses B, C is tried next.
     */
    private void startNextTask() {
        if (taskMap == null || taskMap.size() < 1) {
            stopSelf();
            return;
        }
        LinkedHashMap<String, DownloadInfo> copy = new LinkedHashMap<>();
        copy.putAll(taskMap);

        for (DownloadInfo indexData : copy.values()) {
            if(indexData.status == 2){
                // 已有任务为下载中，无需在开始下载
                return;
            }
        }
        for (DownloadInfo indexData : copy.values()) {
            if(indexData.status == 1 || indexData.status == 111){
                // 只会有一个任务进入下载中
                if(!DownloadEngine.canStart(indexData.movieId)){
                    // An entry the engine refuses but still holds in its queue is stopped there,
                    // so it leaves the engine and stays waiting in taskMap.
                    if(DownloadEngine.isQueued(indexData.movieId)){
                        DownloadEngine.stop(indexData.movieId);
                    }
                    continue;
                }
                    boolean kDown = startDownload(indexData);
                    // If the start fails, the entry keeps its status and the loop tries the next
                    // candidate. If no candidate starts, nothing changes.
                    if(!kDown){
                        continue;
                    }
                    indexData.status = 2;
                    MovieRecordManager.getInstance().updateDownloadStatus(indexData);
                    sendMessage(indexData,6);
                    savePoster(indexData);
                break;
            }
        }
        taskMap.putAll(copy);
    }

    // 重命名为缓存文件并更新数据库
    private void renameToCacheFile(DownloadInfo downloadInfo) {
        // markCompleted receives getCashFilePath, stored as the address for type 4 tasks, whatever
        // renameTo returns.
        File file = new File(downloadInfo.getDownloadFilePath());
        downloadInfo.name = Pattern.compile("").matcher(downloadInfo.name).replaceAll("");
        file.renameTo(new File(downloadInfo.getCashFilePath()));
        markCompleted(downloadInfo, downloadInfo.getCashFilePath());
    }

    /**
     * True after showForegroundNotification has run and until stopForegroundService clears it.
     */
    public final boolean isForegroundStarted() {
        return this.foregroundStarted;
    }

    /**
     * Broadcasts the given action with the value under the StringDecoder extra key. It is used for
     * the add-task error and for stop-all.
     */
    private void sendStatusBroadcast(String action,Serializable status) {
        // 发广播
        Intent intent = new Intent();
        // 设置action
        intent.setAction(action);
        // 设置数据
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),status);
        // 发送广播
        sendBroadcast(intent);
    }

    /**
     * Binder handed out by onBind. getService returns the running instance, so bound clients in
     * the same process can call its public methods directly.
     */
    public final class LocalBinder extends Binder {
        @NotNull
        public final DownloadService getService() {
            return DownloadService.this;
        }
    }
}
