/*
 * Turns Firebase data messages into local notifications by reading a type code from the message
 * data and sending it to one of three static handlers. Each handler builds PushMessage objects
 * from the message itself, from stored preferences, or from local watch history, downloads and
 * favourites, and passes them to NotificationHelper. Preferences read and written through SpUtils2
 * hold the last pushed movie, TV entry and movie id, so what is shown depends on earlier pushes.
 * Both showContinueWatching and showRecommendations do their lookups on the RxJava io scheduler
 * and post the notifications on the Android main thread.
 */
package com.galsalio.galsalio.service;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.data.bean.EpisodeInfo;
import com.galsalio.galsalio.data.bean.DownloadRecord;
import com.galsalio.galsalio.data.bean.CollectItem;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.data.bean.PushMessage;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.receiver.NotifyFlags;
import com.galsalio.galsalio.ui.notifications.NotificationHelper;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.MovieListUtil;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PushMessageService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
    }

    /**
     * Handles type codes "3" and "4". The token "3" takes the movie branch, which uses
     * LAST_MOVIE_PUSH and NEW_MOVIE_PUSH, and every other token, including "4", takes the TV
     * branch with the TV keys. If no new stored entry exists, or it equals the last one shown, the
     * notification is built from the message's own extras. Otherwise the stored entry is shown
     * once and recorded as last shown.
     */
    public static void handleVideoMessage(String token, RemoteMessage rm) {
        if (TextUtils.equals(token, "3")) {
            String oldVideo = SpUtils2.getString2(App.getAppContext(), PreferenceKeys.LAST_MOVIE_PUSH, "");
            String newVideo = SpUtils2.getString2(App.getAppContext(), PreferenceKeys.NEW_MOVIE_PUSH, "");
            // An empty stored value, or one equal to the last shown value, means nothing new is
            // queued, so the incoming message's data is used, with its movie id as the Firebase
            // id.
            if (TextUtils.isEmpty(newVideo) || TextUtils.equals(oldVideo, newVideo)) {
                Intent intent = rm.toIntent();
                PushMessage pm = NotificationHelper.getInstance(App.getAppContext()).bundleToPushMessage(intent.getExtras());
                pm.setFb_Id(pm.getMid());
                NotificationHelper.getInstance(App.getAppContext()).notifyWithImage(pm, token, StringDecoder.getInstance().getText(1378));
            } else {
                // The value is saved as last shown before it is parsed, so a malformed entry is
                // not tried again on the next message.
                SpUtils2.putString2(App.getAppContext(), PreferenceKeys.LAST_MOVIE_PUSH, newVideo);
                // stored as id@@name@@url
                String[] params = newVideo.split("@@");
                // split drops trailing empty parts, so "7@@Name@@" yields two elements and
                // params[2] throws, which onMessageReceived swallows. A leading "@@" leaves
                // params[0] empty, and nothing is shown.
                if (!TextUtils.isEmpty(params[0])) {
                    PushMessage pm = new PushMessage();
                    pm.setCtype("1");
                    pm.setMid(params[0]);
                    pm.setFb_Id(params[0]);
                    pm.setMname(params[1]);
                    pm.setUrl(params[2]);
                    pm.setFlag(NotifyFlags.MOVIE);
                    NotificationHelper.getInstance(App.getAppContext()).notifyWithImage(pm, token, StringDecoder.getInstance().getText(1378));
                }
            }
        } else {
            String oldTv = SpUtils2.getString2(App.getAppContext(), PreferenceKeys.LAST_TV_PUSH, "");
            String newTv = SpUtils2.getString2(App.getAppContext(), PreferenceKeys.NEW_TV_PUSH, "");
            if (TextUtils.isEmpty(newTv) || TextUtils.equals(oldTv, newTv)) {
                Intent intent = rm.toIntent();
                PushMessage pm = NotificationHelper.getInstance(App.getAppContext()).bundleToPushMessage(intent.getExtras());
                // The TV path uses the message's TV id as the Firebase id, where the movie path
                // uses its movie id.
                pm.setFb_Id(pm.getTTid());
                NotificationHelper.getInstance(App.getAppContext()).notifyWithImage(pm, token, StringDecoder.getInstance().getText(1373));
            } else {
                SpUtils2.putString2(App.getAppContext(), PreferenceKeys.LAST_TV_PUSH, newTv);
                // stored as id@@name@@url
                String[] params = newTv.split("@@");
                if (!TextUtils.isEmpty(params[0])) {
                    PushMessage pm = new PushMessage();
                    pm.setCtype("2");
                    pm.setTTid(params[0]);
                    pm.setFb_Id(params[0]);
                    pm.setTTname(params[1]);
                    pm.setUrl(params[2]);
                    pm.setFlag(NotifyFlags.TV);
                    NotificationHelper.getInstance(App.getAppContext()).notifyWithImage(pm, token, StringDecoder.getInstance().getText(1373));
                }
            }
        }
    }

    /**
     * Merges play history with download history converted to watch records, sorts them with
     * MovieListUtil.sortRecords and looks only at the first record. The lookup runs on the io
     * scheduler, and a non-null result is shown on the main thread with the default image.
     */
    public static void showContinueWatching(RemoteMessage rm) {
        Observable.create(new Observable.OnSubscribe<PushMessage>() {
            @Override
            public void call(Subscriber<? super PushMessage> subscriber) {
                PushMessage pm = null;
                try {
                    ArrayList<WatchHistory> temp = new ArrayList<>();
                    ArrayList<WatchHistory> temp2 = MovieRecordManager.getInstance().getPlayHistory();
                    if (null != temp2 && temp2.size() > 0) {
                        temp.addAll(temp2);
                    }
                    ArrayList<WatchHistory> temp3 = MovieListUtil.toWatchRecords(MovieDownloadManager.getInstance().getHistory());
                    if (null != temp3 && temp3.size() > 0) {
                        temp.addAll(temp3);
                    }
                    if (temp.size() > 0) {
                        MovieListUtil.sortRecords(temp);
                        // The first record is skipped when its progress ratio is 0.9 or more, or
                        // when its videofrom is 3. For example, 5400 of 6000 gives exactly 0.9 and
                        // nothing is shown, while 3000 of 6000 gives 0.5 and goes on.
                        WatchHistory wr = temp.get(0);
                        // only unfinished records are suggested
                        if (!((float) wr.playProgress / (float) wr.totalPlayProgress < 0.9) || wr.videofrom == 3)
                            ;
                        else {
                            // LAST_PUSH_MOVIE_ID alternates. If the top record was the one last
                            // pushed, the key is cleared and nothing is shown, so the same record
                            // is suggested at most every second time in a row.
                            if (TextUtils.equals(SpUtils2.getString2(App.getAppContext(), PreferenceKeys.LAST_PUSH_MOVIE_ID, ""), temp.get(0).movieId)) {
                                SpUtils2.putString2(App.getAppContext(), PreferenceKeys.LAST_PUSH_MOVIE_ID, "");
                            } else {
                                SpUtils2.putString2(App.getAppContext(), PreferenceKeys.LAST_PUSH_MOVIE_ID, temp.get(0).movieId);
                                pm = new PushMessage();
                                pm.setCtype("4");
                                pm.setFb_Id(wr.movieId);
                                // Only videofrom 0 and 2 fill in title, poster and flag. Any other
                                // value leaves the message with just its type "4" and its Firebase
                                // id.
                                if (wr.videofrom == 0) {
                                    pm.setMname(wr.getTitle());
                                    pm.setUrl(wr.getPostUrl());
                                    pm.setMid(wr.movieId);
                                    pm.setFlag(NotifyFlags.MOVIE);
                                } else if (wr.videofrom == 2) {
                                    pm.setTTname(wr.getTitle());
                                    pm.setUrl(wr.postUrl);
                                    pm.setTTid(wr.movieId);
                                    pm.setFlag(NotifyFlags.TV);
                                    // TV messages carry the season name and episode name joined by
                                    // a space.
                                    pm.setTTeps(wr.sName + " " + wr.eName);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }

                // Any exception inside the try leaves pm null, and the main-thread action then
                // shows nothing.
                subscriber.onNext(pm);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PushMessage>() {
            @Override
            public void call(PushMessage pm) {
                if (null != pm) {
                    NotificationHelper.getInstance(App.getAppContext()).notifyWithDefaultImage(pm);
                }
            }
        });
    }

    /**
     * Builds a map from id to PushMessage out of favourites, the download list and recent play
     * history. It then keeps only the ids named in the message's JSON recommendation list, in that
     * list's order. The notification text depends on t: "5" uses text 1376 and any other value
     * uses text 1374.
     */
    public static void showRecommendations(final String t, RemoteMessage rm) {
        Observable.create(new Observable.OnSubscribe<List<PushMessage>>() {
            @Override
            public void call(Subscriber<? super List<PushMessage>> subscriber) {
                List<EpisodeInfo> recomList = null;
                try {
                    // A missing or unparsable value leaves recomList null, so the result list
                    // stays empty and nothing is shown.
                    recomList = JSON.parseArray(rm.getData().get(StringDecoder.decode(new byte[]{}, new byte[]{})), EpisodeInfo.class);
                } catch (Exception e) {
                }
                List<PushMessage> results = new ArrayList<>();
                // Keys are ids after stripSuffix for favourites and downloads, and raw movie ids
                // for play history. A later source with the same key replaces the earlier entry.
                Map<String, PushMessage> maps = new HashMap<>();
                //favorite
                ArrayList<DownloadRecord> collcets = MovieRecordManager.getInstance().getFavorites();
                if (null != collcets) {
                    for (DownloadRecord ci : collcets) {
                        // The size is checked before each insert, so the map can reach 201
                        // entries. Replacing an existing key doesn't grow it.
                        if (maps.size() > 200) break;
                        PushMessage pmf = new PushMessage();
                        if (ci.videofrom == 0) {
                            pmf.setMname(ci.getTitle());
                            pmf.setUrl(ci.postUrl);
                            pmf.setMid(MovieDownloadManager.getInstance().stripSuffix(ci.movieId));
                            pmf.setFlag(NotifyFlags.MOVIE);
                            maps.put(MovieDownloadManager.getInstance().stripSuffix(ci.movieId), pmf);
                        } else if (ci.videofrom == 2) {
                            pmf.setTTname(ci.getTitle());
                            pmf.setUrl(ci.postUrl);
                            pmf.setTTid(MovieDownloadManager.getInstance().stripSuffix(ci.movieId));
                            pmf.setFlag(NotifyFlags.TV);
                            maps.put(MovieDownloadManager.getInstance().stripSuffix(ci.movieId), pmf);
                        }
                    }
                }

                //download list
                ArrayList<CollectItem> dlRecords = MovieRecordManager.getInstance().getDownloadList();
                if (null != dlRecords) {
                    for (CollectItem dlr : dlRecords) {
                        if (maps.size() > 200) break;
                        PushMessage pmd = new PushMessage();
                        // Downloads whose path equals the decoded value are treated as movies.
                        // Others count only when videofrom is 2.
                        if (TextUtils.equals(dlr.path, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            pmd.setMname(dlr.getTitle());
                            pmd.setUrl(dlr.postUrl);
                            pmd.setMid(MovieDownloadManager.getInstance().stripSuffix(dlr.movieId));
                            pmd.setFlag(NotifyFlags.MOVIE);
                            maps.put(MovieDownloadManager.getInstance().stripSuffix(dlr.movieId), pmd);
                        } else if (dlr.videofrom == 2) {
                            pmd.setTTname(dlr.getTitle());
                            pmd.setUrl(dlr.postUrl);
                            pmd.setTTid(MovieDownloadManager.getInstance().stripSuffix(dlr.movieId));
                            pmd.setFlag(NotifyFlags.TV);
                            maps.put(MovieDownloadManager.getInstance().stripSuffix(dlr.movieId), pmd);
                        }
                    }
                }

                //play record local
                ArrayList<WatchHistory> temp = new ArrayList<>();
                // These lists are read outside any try block. An exception here ends the stream in
                // the empty error handler, so no notification appears.
                ArrayList<WatchHistory> temp2 = MovieRecordManager.getInstance().getPlayHistory();
                ArrayList<WatchHistory> temp3 = MovieListUtil.toWatchRecords(MovieDownloadManager.getInstance().getHistory());
                if (null != temp2)
                    temp.addAll(temp2);
                if (null != temp3)
                    temp.addAll(temp3);
                if (temp.size() > 0) {
                    MovieListUtil.sortRecords(temp);
                    for (WatchHistory wr : temp) {
                        if (maps.size() > 200) break;
                        // Records with videofrom 3 are always included as movies. Others need more
                        // than 60,000 ms of progress and a save time within 3 * 7 * 24 * 60 * 60 *
                        // 1000 = 1,814,400,000 ms, a value that still fits in an int. A record
                        // saved 22 days ago is left out.
                        PushMessage pmp = new PushMessage();
                        if (wr.videofrom == 3) {
                            pmp.setMname(wr.getTitle());
                            pmp.setUrl(wr.getPostUrl());
                            pmp.setMid(wr.movieId);
                            pmp.setFlag(NotifyFlags.MOVIE);
                            maps.put(wr.movieId, pmp);
                        } else {
                            // watched more than a minute, within the last three weeks
                            if (wr.playProgress > 60 * 1000 && System.currentTimeMillis() - wr.savedate.getTime() < 3 * 7 * 24 * 60 * 60 * 1000) {
                                if (wr.videofrom == 0) {
                                    pmp.setMname(wr.getTitle());
                                    pmp.setUrl(wr.getPostUrl());
                                    pmp.setMid(wr.movieId);
                                    pmp.setFlag(NotifyFlags.MOVIE);
                                    maps.put(wr.movieId, pmp);
                                } else if (wr.videofrom == 2) {
                                    pmp.setTTname(wr.getTitle());
                                    pmp.setUrl(wr.postUrl);
                                    pmp.setTTid(wr.movieId);
                                    pmp.setFlag(NotifyFlags.TV);
                                    maps.put(wr.movieId, pmp);
                                }
                            }
                        }
                    }
                }
                if (null != recomList && recomList.size() > 0) {
                    for (EpisodeInfo ei : recomList) {
                        // Recommendations whose id isn't in the map are skipped. If the same id
                        // appears twice, the same object is added twice and holds the later
                        // entry's values.
                        PushMessage pmi = maps.get(ei.getId());
                        if (null != pmi) {
                            pmi.setTTeps(ei.getEps());
                            pmi.setEid(ei.getEid());
                            pmi.setSid(ei.getSid());
                            // A non-empty episode id makes the message type "6", with that episode
                            // id as its Firebase id. Otherwise it is type "5" and uses the stored
                            // movie id.
                            if (!TextUtils.isEmpty(ei.getEid())) {
                                pmi.setFb_Id(ei.getEid());
                                pmi.setCtype("6");
                            } else {
                                pmi.setCtype("5");
                                pmi.setFb_Id(pmi.getMid());
                            }
                            results.add(pmi);
                        }
                    }
                }
                subscriber.onNext(results);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<PushMessage>>() {
            @Override
            public void call(List<PushMessage> results) {
                // Each matching recommendation gets its own notification, all with the same type
                // token and text.
                if (results.size() > 0) {
                    for (PushMessage pm : results) {
                        NotificationHelper.getInstance(App.getAppContext()).notifyWithImage(pm, t, TextUtils.equals(t, "5") ? StringDecoder.getInstance().getText(1376) : StringDecoder.getInstance().getText(1374));
                    }
                }
            }
        }, new Action1<Throwable>() {
            // Errors are consumed here, so a failure produces no notification and is not raised as
            // an unhandled error.
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageSent(@NonNull String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Exceptions thrown by the synchronous part of any handler are caught and dropped, so a
        // malformed message is ignored.
        try {
            String t = remoteMessage.getData().get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing key, or any value other than "1" to "6", falls through with no action.
            if (TextUtils.equals(t, "1") || TextUtils.equals(t, "2")) {
                showContinueWatching(remoteMessage);
            } else if (TextUtils.equals(t, "3") || TextUtils.equals(t, "4")) {
                handleVideoMessage(t, remoteMessage);
            } else if (TextUtils.equals(t, "5") || TextUtils.equals(t, "6")) {
                showRecommendations(t, remoteMessage);
            }
        } catch (Exception e) {
        }
    }
}
