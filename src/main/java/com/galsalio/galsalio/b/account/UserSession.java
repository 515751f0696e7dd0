/*
 * Keeps the logged-in account in preferences as a JSON map from uid to UserInfo (USER_MAP) plus
 * the current uid (CURRENT_UID); saveUser merges an account into that map and selects it, logout
 * clears the uid, and isLoggedIn and getCurrentUser parse the map again on every call. It also
 * moves the account's notices, watch history, favorites, downloads and subscriptions between the
 * local managers and the server: fetchNotices pulls notices using a stored date marker,
 * syncUserData pulls the stored lists, and uploadUserData pushes the local ones. Replies arrive
 * through ResponseCallback or RxJava subscribers, and changes are announced on RxBus. Many public
 * methods further down only forward to these under other names.
 */
package com.galsalio.galsalio.b.account;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.network.ConfigKeys;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.data.AppRepository;
import com.galsalio.galsalio.data.bean.CollectItem;
import com.galsalio.galsalio.data.bean.DownloadRecord;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.data.bean.HistoryItem;
import com.galsalio.galsalio.data.bean.HistoryListResponse;
import com.galsalio.galsalio.data.bean.LoginResponse;
import com.galsalio.galsalio.data.bean.NoticeResponse;
import com.galsalio.galsalio.data.bean.UploadItem;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.data.bean.comment.NoticeListResponse;
import com.galsalio.galsalio.data.event.CountEvent;
import com.galsalio.galsalio.data.event.NoticeChangedEvent;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.mvc.model.UserInfo;
import com.galsalio.galsalio.receiver.NotifyFlags;
import com.galsalio.galsalio.util.ArrayUtil;
import com.galsalio.galsalio.util.FacebookLoginHelper;
import com.galsalio.galsalio.util.GoogleSignInHelper;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserSession {

    // Resets the notice markers and deletes stored notices that have a root id.
    public static void resetNotices() {
        // Setting the marker to "0" resets what the next fetchNotices sends, and the three flags
        // cleared here are the new-notice flags that fetchNotices sets for unread notices.
        SpUtils2.putString2(App.getAppContext(), PreferenceKeys.NOTICE_LAST_DATE, "0");
        SpUtils2.putBoolean2(App.getAppContext(), PreferenceKeys.NEW_NOTICE_BADGE, false);
        SpUtils2.putBoolean2(App.getAppContext(), PreferenceKeys.NEW_NOTICE_DOT, false);
        SpUtils2.putBoolean2(App.getAppContext(), PreferenceKeys.NEW_NOTICE_TAB, false);
        RxBus.getDefault().post(new NoticeChangedEvent());
        // The filter runs on the io scheduler and the delete is started from onNext on the main
        // thread; errors from the query are dropped by the empty onError.
        AppRepository.getInstance().noticeListNew().subscribeOn(Schedulers.io())
                .map(new Func1<List<NoticeResponse.DataBean>, List<NoticeResponse.DataBean>>() {
                    @Override
                    public List<NoticeResponse.DataBean> call(List<NoticeResponse.DataBean> dataBeans) {
                        List<NoticeResponse.DataBean> list = new ArrayList<>();
                        if (dataBeans != null) {
                            for (NoticeResponse.DataBean dataBean : dataBeans) {
                                if (!TextUtils.isEmpty(dataBean.getRoot_id())) {
                                    list.add(dataBean);
                                }
                            }
                        }
                        return list;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<NoticeResponse.DataBean>>() {
                    @Override
                    public void onNext(List<NoticeResponse.DataBean> dataBeans) {
                        // An empty filtered list skips the delete call.
                        if (dataBeans.size() > 0) {
                            AppRepository.getInstance().deleteNoticeNew(dataBeans).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * The TypeToken keeps the generic Map<String, UserInfo> type for Gson; Gson returns null for
     * empty input, so an unset USER_MAP yields a null map.
     */
    public static Map<String, UserInfo> parseUserMap(String json) {
        Type userInfoMapType = new TypeToken<Map<String, UserInfo>>() {
        }.getType();
        return new Gson().fromJson(json, userInfoMapType);
    }

    /**
     * status becomes each stored notice's read status: 0 marks them unread and raises the
     * new-notice flags, while syncUserData passes 1 so pulled notices arrive without them. Nothing
     * happens when logged out, and request failures are ignored.
     */
    public static void fetchNotices(final int status) {
        if (!isLoggedIn()) {
            return;
        }
        HttpApi.fetchFavorites(SpUtils2.getString2(App.getAppContext(), PreferenceKeys.NOTICE_LAST_DATE, "0"), new ResponseCallback() {
            @Override
            public void onSuccess(int i, String json) {
                NoticeListResponse response = JsonUtils.fromJson2(json, NoticeListResponse.class);
                if (response != null && response.getData() != null) {
                    List<NoticeResponse.DataBean> list = response.getData().getList();
                    if (list != null && list.size() > 0) {
                        for (NoticeResponse.DataBean bean : list) {
                            // An empty date gives push_time 0; otherwise the date text is parsed
                            // as an int, so "1024" gives 1024.
                            if (TextUtils.isEmpty(bean.getDate())) {
                                bean.setPush_time(0);
                            } else {
                                bean.setPush_time(Integer.parseInt(bean.getDate()));
                            }
                            bean.setCommentReadStatus(status);
                            // The server id is copied into jobid; a_type "1" fills the movie
                            // fields, "2" the TV fields, and any other a_type leaves flag and
                            // those fields unchanged.
                            bean.setJobid(bean.getId());
                            if (TextUtils.equals(bean.getA_type(), "1")) {
                                bean.setFlag(NotifyFlags.FLAG_MOVIE);
                                bean.setMid(bean.getV_id());
                                bean.setMname(bean.getTitle());
                            } else if (TextUtils.equals(bean.getA_type(), "2")) {
                                bean.setFlag(NotifyFlags.FLAG_TV);
                                bean.setTTid(bean.getTid());
                                bean.setTTname(bean.getTitle());
                            }
                        }
                        // The first notice's date becomes the marker sent with the next
                        // fetchNotices request.
                        SpUtils2.putString2(App.getAppContext(), PreferenceKeys.NOTICE_LAST_DATE, list.get(0).getDate());
                        AppRepository.getInstance().insertNoticesNew(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<List<NoticeResponse.DataBean>>() {
                                    @Override
                                    public void call(List<NoticeResponse.DataBean> dataBeans) {
                                        // Only unread fetches (status 0) set the flags;
                                        // CountEvent(0) is posted after the insert here, and right
                                        // away when the reply holds no notices.
                                        if (status == 0) {
                                            SpUtils2.putBoolean2(App.getAppContext(), PreferenceKeys.NEW_NOTICE_BADGE, true);
                                            SpUtils2.putBoolean2(App.getAppContext(), PreferenceKeys.NEW_NOTICE_DOT, true);
                                            SpUtils2.putBoolean2(App.getAppContext(), PreferenceKeys.NEW_NOTICE_TAB, true);
                                            RxBus.getDefault().post(new CountEvent(0));
                                        }
                                    }
                                });

                    } else {
                        RxBus.getDefault().post(new CountEvent(0));
                    }
                } else {
                    RxBus.getDefault().post(new CountEvent(0));
                }
            }

            @Override
            public void onFailed(int i, String msg) {

            }
        });
    }

    /**
     * Returns an empty UserInfo when no account is logged in or parsing throws, otherwise the map
     * entry for CURRENT_UID; USER_MAP is parsed twice, once inside isLoggedIn and once here.
     */
    public static UserInfo getCurrentUser() {
        UserInfo info = new UserInfo();
        try {
            if (isLoggedIn()) {
                String uid = SpUtils2.getString2(App.getAppContext(), PreferenceKeys.CURRENT_UID, "");
                String data = SpUtils2.getString2(App.getAppContext(), PreferenceKeys.USER_MAP, "");
                Map<String, UserInfo> map = parseUserMap(data);
                UserInfo user = map.get(uid);
                return user;
            }
        } catch (Exception unused) {
        }
        return info;
    }

    public static String getCurrentUid() {
        return SpUtils2.getString2(App.getAppContext(), PreferenceKeys.CURRENT_UID, "");
    }

    public static boolean isValEnabled() {
        return getCurrentUser().val == 1;
    }

    /**
     * Needs both preferences non-empty and the uid present as a key: with CURRENT_UID "42" and
     * USER_MAP {"42":{...}} it is true; after logout sets CURRENT_UID to "" it is false although
     * the map still holds "42". Parse errors count as logged out.
     */
    public static boolean isLoggedIn() {
        try {
            String uid = SpUtils2.getString2(App.getAppContext(), PreferenceKeys.CURRENT_UID, "");
            String data = SpUtils2.getString2(App.getAppContext(), PreferenceKeys.USER_MAP, "");

            if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(data)) {

                Map<String, UserInfo> map = parseUserMap(data);

                if (map.containsKey(uid)) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isMasterOne() {
        return TextUtils.equals(getCurrentUser().master, "1");
    }

    public static boolean isMasterTwo() {
        return TextUtils.equals(getCurrentUser().master, "2");
    }

    /**
     * fetchNotices(1) stores pulled notices as read. The profile request waits until
     * MovieRecordManager.refreshAllData reports completion, then its lists are handed to the
     * record and download managers; USER_DATA_SYNCED is posted only when the reply parsed with
     * data, and failures are ignored.
     */
    public static void syncUserData() {

        fetchNotices(1);

        MovieRecordManager.getInstance().refreshAllData(new MovieRecordManager.OnCompleteListener2() {
            @Override
            public void onComplete() {
                HttpApi.fetchUserProfile(new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String data) {
                        HistoryListResponse response = JsonUtils.fromJson2(data, HistoryListResponse.class);
                        if (response != null && response.getData() != null) {
                            HistoryListResponse.DataBean dataBean = response.getData();
                            MovieRecordManager.getInstance().saveHistoryList(dataBean.getMinfo());
                            MovieDownloadManager.getInstance().importHistory(dataBean.getTinfo());
                            MovieRecordManager.getInstance().saveFavoriteList(dataBean.getTab1());
                            MovieRecordManager.getInstance().saveDownloadList(dataBean.getTab2());
                            MovieRecordManager.getInstance().saveSubscriptionList(dataBean.getTab3());
                            RxBus.getDefault().post(PreferenceKeys.USER_DATA_SYNCED);
                        }
                    }

                    @Override
                    public void onFailed(int i, String msg) {

                    }
                });
            }
        });
    }

    /**
     * Collects local records into the five arguments of submitReview: movie play history and TV
     * history as fastjson arrays of UploadItem, where TV items also carry eps_cnts, listId, eName
     * and sName, plus the id lists of downloads, subscriptions and favorites.
     */
    public static void uploadUserData() {
        List<UploadItem> items = new ArrayList();
        List<WatchHistory> list = MovieRecordManager.getInstance().getPlayHistory();
        for (WatchHistory record : list) {
            UploadItem item = new UploadItem();
            item.setId(record.getMovieId());
            item.setAtime(record.totalPlayProgress);
            item.setCtime(record.playProgress);
            items.add(item);
        }

        String moviewp = JSON.toJSONString(items);


        List<UploadItem> items2 = new ArrayList();
        List<WatchHistory> list2 = MovieDownloadManager.getInstance().getHistory();
        for (WatchHistory record : list2) {
            UploadItem item = new UploadItem();
            item.setId(record.getMovieId());
            item.setAtime(record.totalPlayProgress);
            item.setCtime(record.playProgress);
            item.setSid(record.eps_cnts);
            item.setEid(record.listId);
            item.setEt(record.eName);
            item.setSt(record.sName);
            items2.add(item);
        }

        String tvwp = JSON.toJSONString(items2);

        List<CollectItem> tvdownlist = MovieRecordManager.getInstance().getDownloadList();
        List<String> ids3 = new ArrayList<>();
        for (CollectItem item : tvdownlist) {
            ids3.add(item.getMovieId());
        }

        String[] cids3 = ArrayUtil.toStringArray(ids3);

        List<HistoryItem> listl = MovieRecordManager.getInstance().getSubscriptions();
        List<String> ids4 = new ArrayList<>();
        for (HistoryItem item : listl) {
            ids4.add(item.getMovieId());
        }

        String[] mids4 = ArrayUtil.toStringArray(ids4);

        List<DownloadRecord> favorites = MovieRecordManager.getInstance().getFavorites();
        List<String> ids5 = new ArrayList<>();
        for (DownloadRecord dr : favorites) {
            // Favorites with videofrom 2 are sent with their id passed through stripSuffix; the
            // rest go as stored.
            if (dr.videofrom == 2) {
                String sid = MovieDownloadManager.getInstance().stripSuffix(dr.getMovieId());
                ids5.add(sid);
            } else {
                ids5.add(dr.getMovieId());
            }
        }

        String[] cids5 = ArrayUtil.toStringArray(ids5);

        // Argument order is movie history, TV history, favorites, downloads, subscriptions; empty
        // JSON text or a null array is sent as "[]", and Arrays.toString writes ids without
        // quotes, so ids "12" and "34" go out as [12, 34]. Both callbacks ignore the reply.
        HttpApi.submitReview(TextUtils.isEmpty(moviewp) ? "[]" : moviewp,
                TextUtils.isEmpty(tvwp) ? "[]" : tvwp, cids5 == null ? "[]" : Arrays.toString(cids5), cids3 == null ? "[]" : Arrays.toString(cids3),
                mids4 == null ? "[]" : Arrays.toString(mids4), new ResponseCallback() {
                    @Override
                    public void onSuccess(int i, String json) {

                    }

                    @Override
                    public void onFailed(int i, String msg) {

                    }
                });
    }


    /**
     * When res is present its uid and account fields are copied onto cooUser and an empty uid
     * aborts without saving; when res is null, cooUser is stored under its own uid. The account is
     * merged into USER_MAP, keeping other stored accounts, and made current.
     */
    public static void saveUser(LoginResponse res, UserInfo cooUser) {
        String uid = cooUser.uid;
        if (res != null) {
            uid = res.data.uid;
            if (TextUtils.isEmpty(uid)) {
                return;
            }
            cooUser.uid = uid;
            cooUser.fid = res.data.fid;
            cooUser.master = res.data.master;
            cooUser.val = res.data.val;
            cooUser.pid = res.data.pid;
            cooUser.sub = res.data.sub;
            cooUser.pn = res.data.pn;
            cooUser.expires_date_ms = res.data.expires_date_ms;
        }

        try {
            Map<String, UserInfo> map = parseUserMap(SpUtils2.getString2(App.getAppContext(), PreferenceKeys.USER_MAP,""));
            map.put(uid, cooUser);
            String encoded = JsonUtils.mapToJson(map);
            SpUtils2.putString2(App.getAppContext(), PreferenceKeys.USER_MAP, encoded);
            SpUtils2.putString2(App.getAppContext(), PreferenceKeys.CURRENT_UID, uid);
        } catch (Exception unused) {
            // Reached when the stored map cannot be read or parses to null, as an unset USER_MAP
            // does, so a fresh map holding only this account replaces it; a second failure is
            // dropped.
            try {
                Map<String, UserInfo> map = new HashMap<>();
                map.put(uid, cooUser);
                String encoded = JsonUtils.mapToJson(map);
                SpUtils2.putString2(App.getAppContext(), PreferenceKeys.USER_MAP, encoded);
                SpUtils2.putString2(App.getAppContext(), PreferenceKeys.CURRENT_UID, uid);
            } catch (Exception ex) {
            }
        }
    }


    public static void handleLogoutCode(String reason) {
        // Only reason "1" logs out, and only while an account is logged in; logout(true) also
        // posts EVENT_LOGOUT.
        if (TextUtils.equals("1", reason)) {
            if (isLoggedIn()) {
                logout(true);
            }
        }
    }


    public static void logout(boolean finishActivity) {
        // The request is sent with CURRENT_UID before the uid is cleared below; its reply is
        // ignored.
        HttpApi.fetchHotTags(SpUtils2.getString2(App.getAppContext(), PreferenceKeys.CURRENT_UID, ""), new ResponseCallback() {
            @Override
            public void onSuccess(int i, String json) {

            }

            @Override
            public void onFailed(int i, String msg) {

            }
        });

        // Clearing CURRENT_UID alone makes isLoggedIn false; USER_MAP keeps the account, so a
        // later saveUser merges into it.
        SpUtils2.putString2(App.getAppContext(), PreferenceKeys.CURRENT_UID, "");
        SpUtils2.putString2(App.getAppContext(), PreferenceKeys.LOGIN_DATA, "");
        AdManager.getInstance().setRewardUnlocked(false);
        AdManager.getInstance().setPremiumUnlocked(false);
        // finishActivity only controls the EVENT_LOGOUT post; the other steps run either way.
        if (finishActivity) {
            RxBus.getDefault().post(ConfigKeys.EVENT_LOGOUT);
        }
        // An exception in any step silently ends the remaining ones, so a Google sign-out failure
        // skips the Facebook logout, the record refresh and resetNotices.
        try {
            if (GoogleSignInHelper.getInstance(null) != null && GoogleSignInHelper.getInstance(null).isSignedIn()) {
                GoogleSignInHelper.getInstance(null).signOut();
            }
            FacebookLoginHelper.logOut2();
            MovieRecordManager.getInstance().refreshAllData(null);
            resetNotices();
        } catch (Exception e) {
        }
    }

    /**
     * Aliases of getCurrentUser; each call parses USER_MAP again.
     */
    public static UserInfo getUser() {
        return getCurrentUser();
    }

    public static UserInfo getUserInfo() {
        return getCurrentUser();
    }

    public static UserInfo getSessionInfo() {
        return getCurrentUser();
    }

    public static UserInfo getCurrent() {
        return getCurrentUser();
    }

    public static UserInfo getSession() {
        return getCurrentUser();
    }

    public static UserInfo getInstance() {
        return getCurrentUser();
    }

    /**
     * getUserId, getUid and getToken all return CURRENT_UID, which is "" when logged out; getToken
     * returns no separate token.
     */
    public static String getUserId() {
        return getCurrentUid();
    }

    public static String getUid() {
        return getCurrentUid();
    }

    public static String getToken() {
        return getCurrentUid();
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean isVip() {
        // Needs both a logged-in account and val equal to 1.
        return isLoggedIn() && isValEnabled();
    }

    public static boolean isFamilyOwner() {
        return isMasterOne();
    }

    // A subscription is on the account but its expiry time has passed.
    public static boolean hasSubError() {
        // A subscription counts as failed only when sub is "1" and the expiry is positive and
        // past: expires 1000 with a later clock gives true, 0 gives false, and text that does not
        // parse as a long gives false.
        UserInfo user = getCurrentUser();
        if (user == null || !TextUtils.equals(user.sub, "1")) {
            return false;
        }
        long expires;
        try {
            expires = Long.parseLong(String.valueOf(user.expires_date_ms));
        } catch (NumberFormatException e) {
            return false;
        }
        return expires > 0 && expires < System.currentTimeMillis();
    }

    /**
     * Both save methods forward to saveUser unchanged.
     */
    public static void saveLogin(LoginResponse res, UserInfo user) {
        saveUser(res, user);
    }

    public static void saveUserInfo(LoginResponse res, UserInfo user) {
        saveUser(res, user);
    }

    // The server holds no synced data for this account yet: upload the local records.
    public static void markNotSynced() {
        uploadUserData();
    }

    // The server holds this account's data: fetch it into the local records.
    public static void markSynced() {
        syncUserData();
    }

    /**
     * Same as markNotSynced and markSynced respectively.
     */
    public static void syncLocal() {
        uploadUserData();
    }

    public static void syncRemote() {
        syncUserData();
    }

    /**
     * String.valueOf lets an Integer 1 or the text "1" log out; null becomes "null" and does
     * nothing.
     */
    public static void setLogout(Object logout) {
        handleLogoutCode(String.valueOf(logout));
    }

    /**
     * Unlike setLogout this needs no reason code, only true while logged in.
     */
    public static void setLogoutFlag(boolean logout) {
        if (logout && isLoggedIn()) {
            logout(true);
        }
    }

    private static int state;
    private static int entryType;
    private static int launchFlag;
    private static int counter;

    public static void setState(int value) {
        state = value;
    }

    public static void setEntryType(int value) {
        entryType = value;
    }

    public static void setLaunchFlag(int value) {
        launchFlag = value;
    }

    public static void resetCounter(int value) {
        counter = value;
    }

}
