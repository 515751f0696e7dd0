/*
 * Keeps process-wide playlist state and a map of app and device attributes, and sends one
 * multipart user-info upload. When the class first loads, the static block subscribes to the RxBus
 * so that `favoritePlayList` follows every `SongFavoriteEvent`, then fills `common` once.
 * `pushUserInfo` turns its arguments into request parts and creates `NetApi` on first use. It
 * attaches a timing listener to the caller's callback and enqueues the call, and the same `common`
 * map goes with each request.
 */
package com.galsalio.galsalio.data;

import android.os.Build;
import android.text.TextUtils;

import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.data.bean.Song;
import com.galsalio.galsalio.data.bean.PushUserInfoResponse;
import com.galsalio.galsalio.data.bean.PlayList;
import com.galsalio.galsalio.data.event.ICallback;
import com.galsalio.galsalio.data.event.SongFavoriteEvent;
import com.galsalio.galsalio.util.AppInfoUtils;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.ShareUtils;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.UiHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class DataSource {
    /**
     * Filled once in the static block and sent as extra parts with every `pushUserInfo` call, so
     * values read at class load are never refreshed, including the stored token and the ad flag.
     */
    public static Map<String, String> common;

    public static PlayList recentPlayList;
    /**
     * Changed by the RxBus subscriber below whenever a `SongFavoriteEvent` arrives.
     */
    public static PlayList favoritePlayList = new PlayList();
    // Global playlist.
    public static PlayList playList = new PlayList();
    /**
     * Holds the subscription made when the class loads.
     */
    private static CompositeSubscription mSubscriptions = new CompositeSubscription();
    public static boolean playBackground = true;
    // Created on first use: the base URL (the backend setting) may not be set when this class loads.
    private static NetApi sNetApi;

    static {
        // Events are observed on the main thread, so this subscriber changes `favoritePlayList`
        // only there. Objects of any other type pass through without effect.
        mSubscriptions.add(RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object instanceof SongFavoriteEvent) {
                            SongFavoriteEvent event = (SongFavoriteEvent) object;
                            Song song = event.song;
                            // The event carries the song's new state: true adds it to the
                            // favorites list, false removes it.
                            if (song.favorite) {
                                favoritePlayList.addSong(song);
                            } else {
                                favoritePlayList.removeSong(song);
                            }
                        }
                    }
                }).subscribe(RxBus.defaultSubscriber()));

        // Built while the class initializes, so `App.getInstance()` and the stored preferences
        // must already be usable the first time `DataSource` is touched.
        common = new HashMap<>();
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + AppInfoUtils.getVersionCode(App.getInstance()));
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtils.getVersionName(App.getInstance()));
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtils.getPackageName(App.getInstance()));
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getScreenSize(App.getInstance()));
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getScreenDensity(UiHelper.getAppContext()));
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtils.getDeviceModel());
        // The stored value defaults to "". When it is empty, the current time in milliseconds is
        // sent under the same key, so that entry is never missing.
        String imei = (String) SpUtils.get(App.getInstance(), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(imei)) {
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
        } else {
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + System.currentTimeMillis());
        }
        // A token or serial number that was never saved is sent as "".
        String mFirebaseToken = SpUtils2.getString(App.getAppContext(), StringConstants.FIREBASE_TOKEN, "");
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mFirebaseToken);
        String mSerialno = SpUtils2.getString(App.getInstance(), StringConstants.SERIAL_NO, "");
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSerialno);
        // Sends "1" on a tablet and "0" otherwise.
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.isTablet() ? "1" : "0");
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getScreenWidth());
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getScreenHeight());
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + StoragePaths.appId);
        // The ad state is sampled once here, so later changes to ad settings are not reflected in
        // `common`.
        if (AdManager.getInstance().isAnyAdEnabled()) {
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
        } else {
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "0");
        }
    }

    /**
     * Returns false when the download flag was never stored.
     */
    public static boolean isDowbload() {
        return SpUtils2.getBoolean(App.getInstance(), StringConstants.DOWNLOAD_ENABLED, false);
    }

    /**
     * Preconditions: `userAvatar` and `callback` must be non-null, because `isEmpty()` and
     * `setListener` are called on them directly. The call runs asynchronously, and its result and
     * any failure reach `callback`.
     */
    public static void pushUserInfo(String userId, String remark, String userPhone, String name, String userAvatar, int userType, String accountNo, ICallback<PushUserInfoResponse> callback) {
        // Taken before the parts are built, so the reported duration covers building the request
        // as well as the network round trip.
        long startTime = System.currentTimeMillis();

        HashMap<String, RequestBody> params = new HashMap<>();
        //转为RequestBody类型再放入Map中
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, userId));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, remark));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, userPhone));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, name));

        // A null or empty `accountNo` leaves that part out entirely.
        if (!TextUtils.isEmpty(accountNo)) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, accountNo));
        }
        // `userType` goes as decimal text, e.g. 2 becomes "2".
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, String.valueOf(userType)));

        // Stays null when there is no avatar; Retrofit leaves a null `@Part` out of the request.
        MultipartBody.Part body = null;

        // An empty path sends no file part, and the path is not checked for existence before the
        // body is created.
        if (!userAvatar.isEmpty()) {
            File file = new File(userAvatar);
            RequestBody requestFile = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), file);

            body = MultipartBody.Part.createFormData(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getName(), requestFile);

        }
        // Created on the first upload and reused afterward, so the base URL is read only once.
        if (sNetApi == null) {
            sNetApi = NetApi.Creator.getNetApi();
        }
        Call<PushUserInfoResponse> call = sNetApi.pushUserInfo(params, body, common);

        // Registered before `enqueue` so the listener is in place before any response can arrive.
        callback.setListener(new ICallback.OnGetResponseTime() {
            @Override
            public void onResponseTime(long endTime) {

                // Elapsed milliseconds are turned into seconds: a start of 1000 and an end of 2350
                // give 1.35.
                String time = TextFormatter.format(StringDecoder.decode(new byte[]{}, new byte[]{}), ((double) endTime - startTime) / 1000.0);

                // Reports the request URL, its form parameters and the formatted duration.
                EventReporter.reportResponseTime(call.request().url().toString(), ShareUtils.buildFormParams(call), time);
            }
        });

        call.enqueue(callback);
    }
}
