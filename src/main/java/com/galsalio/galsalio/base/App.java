/*
 * Holds process-wide state for the app and sets up libraries when the process starts. onCreate
 * stores the application as the static context and instance before anything reads them, records
 * the launch time, initializes xUtils and Firebase, registers the activity lifecycle callbacks,
 * creates the notification channel and configures AutoSize. The callbacks count started
 * activities, and the change from none to one is treated as a return to the foreground. At that
 * point an interstitial may be shown and a pending permission report sent. Each resume also sets
 * AdManager's forceShow according to whether the resumed screen is a player screen.
 */
package com.galsalio.galsalio.base;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.google.android.exoplayer2.BasePlayer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.ads2.InterstitialAdManager2;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.ui.activity.MoviePlayActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.activity.PlaceholderActivity;
import com.galsalio.galsalio.ui.widget.app.RecentPlayWidgetProvider;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.AppPreferences;
import com.galsalio.galsalio.util.PermissionUtil;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.UiHelper;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;

import org.xutils.x;

/**
 * 保存app的一些全局属性
 */
public class App extends Application {

    private String tag = App.class.getSimpleName();
    public static AppPreferences prefs;
    public static Activity currentActivity;

    public static boolean isReady;

    public static boolean isPaused;

    /**
     * These three flags are read by the delayed resume-ad task, and that task resets needsRefresh
     * to false every time it runs.
     */
    public static boolean needsRefresh;

    private static Context appContext;
    private static App instance;

    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so it is zero while no
     * activity is between start and stop.
     */
    private static int startedCount; //可见的activity数量


    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            // Only the change from zero to one started activities runs this block, so moving
            // between activities inside the app does not trigger it.
            if (startedCount == 1) {
                // Either the SpUtils2 flag or the SpUtils flag enables the resume ad; both default
                // to false.
                if (SpUtils2.getBoolean(appContext, StringConstants.KEY_RESUME_AD_ENABLED, false) || ((Boolean) SpUtils.get(appContext, StringConstants.KEY_RESUME_AD_ALLOWED, Boolean.FALSE))){
                    // The check runs 500 ms later, so isPaused, isReady and needsRefresh are read
                    // at that point, not at the moment the activity started.
                    ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isPaused && isReady && !needsRefresh) {
                                if (InterstitialAdManager2.getInstance().tryShow(appContext, null)) {
                                    EventReporter.reportAdShown(2);
                                }
                            }
                            // Cleared whether or not an ad was tried, so one refresh request
                            // suppresses at most one resume ad.
                            needsRefresh = false;
                        }
                    }, 500L);
                }

                // 回到前台时，执行仅执行1次的延迟任务
                int sortPageFrom = (int) SpUtils.get(App.getInstance(), StringConstants.KEY_PENDING_REPORT_FROM, 0);
                // Zero means no report is pending. Returning here ends only this callback, after
                // the ad task has already been scheduled.
                if (sortPageFrom == 0) {
                    return;
                }
                if (!PermissionUtil.isPermissionDenied(activity, 2)) {
                    EventReporter.reportPermissionResult(sortPageFrom, 1, 2);
                } else {
                    EventReporter.reportPermissionResult(sortPageFrom, 2, 2);
                }
                // Resetting the stored value to zero makes each pending report go out once.
                SpUtils.put(appContext, StringConstants.KEY_PENDING_REPORT_FROM, 0);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Runs on every resume, so forceShow always reflects the activity that was resumed
            // most recently.
            if (activity instanceof MoviePlayActivity
                    || activity instanceof MoviePlayerActivity
                    || activity instanceof PlaceholderActivity
                    ) {
                AdManager.getInstance().forceShow = true;
            } else {
                AdManager.getInstance().forceShow = false;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The widget is asked to update each time any activity stops, not only when the app
            // leaves the foreground.
            RecentPlayWidgetProvider.requestUpdate(getAppContext());
            startedCount--;
            if (startedCount == 0) {
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * Null until onCreate runs; ThreadUtils, NetworkUtils and ToastUtils all depend on it being
     * set.
     */
    public static Context getAppContext() {
        return appContext;
    }

    public static App getInstance() {
        return instance;
    }

    //当前播放器
    private BasePlayer player;

    public BasePlayer getPlayer() {
        return player;
    }

    //设置当前播放器
    public void setPlayer(BasePlayer player) {
        this.player = player;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The static context must be set before AppPreferences.of reads it through getAppContext
        // on the lines below.
        appContext = this;
        instance = this;
        prefs = AppPreferences.of(App.getAppContext());
        prefs.putLong(StringConstants.KEY_LAUNCH_TIME, System.currentTimeMillis());
        initSdks();
        createNotificationChannel();
        initAutoSize();
        initExtras();
        ScreenUtils2.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext, before any class from a secondary dex file
        // is loaded.
        MultiDex.install(this);
    }

    private void initAutoSize() {
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                // Screen size is re-read from the activity before every adaptation, so a rotation
                // updates both the size and the design dimensions chosen below.
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);
                // 根据设备方向设置参考尺寸
                int orientation = activity.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 设计稿的宽高是 640x360
                    AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360);
                } else {
                    // 设计稿的宽高是 360x640
                    AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640);
                }
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {

            }
        });
    }

    private void initSdks() {
        x.Ext.init(getInstance()); // 初始化
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
    }

    private void initExtras() {
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    public void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = UiHelper.getString(R.string.app_name);
            String description = UiHelper.getString(R.string.notification_channel_description);
            int importance = NotificationManager.IMPORTANCE_LOW;
            // The app name string is used as both the channel id and its visible name.
            NotificationChannel channel = new NotificationChannel(UiHelper.getString(R.string.app_name), name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

}
