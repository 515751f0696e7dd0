package com.galsalio.galsalio.ui.activity;

import com.galsalio.galsalio.data.bean.SearchResponse;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.litesuits.orm.db.DataBase;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.base.BaseActivity2;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.billing.BillingManager;
import com.galsalio.galsalio.billing.PurchaseManager;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.ads2.BannerAdManager;
import com.galsalio.galsalio.ads2.InterstitialAdManager;
import com.galsalio.galsalio.ads2.InterstitialAdManager2;
import com.galsalio.galsalio.ads2.RewardedAdManager;
import com.galsalio.galsalio.b.feedback.FeedbackSyncManager;
import com.galsalio.galsalio.b.network.ConfigKeys;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.share.ShareHandlerFactory;
import com.galsalio.galsalio.data.AppRepository;
import com.galsalio.galsalio.data.DataSource;
import com.galsalio.galsalio.data.bean.AdConfigResponse;
import com.galsalio.galsalio.data.bean.ConfigResponse;
import com.galsalio.galsalio.data.bean.DownloadItem;
import com.galsalio.galsalio.data.bean.DownloadItem3;
import com.galsalio.galsalio.data.bean.EventType;
import com.galsalio.galsalio.data.bean.FeedbackRecord;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.data.bean.NoticeListResponse;
import com.galsalio.galsalio.data.bean.NoticeResponse;
import com.galsalio.galsalio.data.bean.NoticeResponse2;
import com.galsalio.galsalio.data.bean.PushMessage;
import com.galsalio.galsalio.data.bean.RedPointInfo;
import com.galsalio.galsalio.data.bean.ValidateResponse;
import com.galsalio.galsalio.data.bean.YoutubeBaseUrlResponse;
import com.galsalio.galsalio.data.db.LiteOrmHelper;
import com.galsalio.galsalio.data.event.ConfigReadyEvent;
import com.galsalio.galsalio.data.event.CountEvent;
import com.galsalio.galsalio.data.event.EventMessage;
import com.galsalio.galsalio.data.event.NoticeChangedEvent;
import com.galsalio.galsalio.data.event.SearchTagsEvent;
import com.galsalio.galsalio.data.event.SilentEvent;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.downservice.movieservice.DownloadService;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.receiver.NetWorkReceiver;
import com.galsalio.galsalio.receiver.PushFlags;
import com.galsalio.galsalio.receiver.RedPointReceiver;
import com.galsalio.galsalio.ui.adapter.MainPagerAdapter;
import com.galsalio.galsalio.ui.dialogs.CodeGiftDialog;
import com.galsalio.galsalio.ui.dialogs.DownloadPromptDialog;
import com.galsalio.galsalio.ui.dialogs.FeedbackDialog;
import com.galsalio.galsalio.ui.dialogs.PrivacyNoticeDialog;
import com.galsalio.galsalio.ui.dialogs.PromoDialog;
import com.galsalio.galsalio.ui.dialogs.ToastDialog;
import com.galsalio.galsalio.ui.dialogs.UpgradeDialog;
import com.galsalio.galsalio.ui.fragment.MineFragment;
import com.galsalio.galsalio.ui.fragment.PricingFragment;
import com.galsalio.galsalio.ui.fragment.ShortVideoFragment;
import com.galsalio.galsalio.ui.fragment.TabbedMovieFragment;
import com.galsalio.galsalio.ui.fragment.BrowserFragment;
import com.galsalio.galsalio.ui.fragment.HomeTabFragment;
import com.galsalio.galsalio.ui.fragment.FeedbackDetailFragment;
import com.galsalio.galsalio.ui.widget.CustomViewPager;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.ui.fragment.SearchHomeFragment;
import com.galsalio.galsalio.ui.fragment.PopularMoviesFragment;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.ClickGuard;
import com.galsalio.galsalio.util.FileUtils;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.MovieListUtil;
import com.galsalio.galsalio.util.NotificationActionHandler;
import com.galsalio.galsalio.util.NotificationPermissionUtils;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.ShareUtils;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.TimeUtils;
import com.galsalio.galsalio.util.ToastUtils;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.util.WeakContextHandler;
import com.galsalio.galsalio.util.ScreenWakeUtils;
import com.galsalio.galsalio.ui.notifications.NotificationHelper;
import com.galsalio.galsalio.ui.notifications.NotificationTypes;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import me.jessyan.autosize.AutoSizeCompat;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity2 {
    public static final String KEY_TITLE = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    public static boolean isForeground = false;
    public static String Refresh_UI=StringDecoder.decrypt(new byte[]{}, new byte[]{});
    public static int currentIndex = 0;
    String cId, cName;
    public static String type_video;
    private CallbackManager callbackManager;
    String action;
    int type;
    @BindView(R.id.dEZh)
    Button btn_retry;
    RedPointReceiver receiver;
    CodeGiftDialog dialog;
    private String TAG = MainActivity.class.getSimpleName();
    public Toolbar toolbar;
    com.android.billingclient.api.BillingClient billingClient;
    @BindView(R.id.dgeu)
    IconImageView meTab;
    @BindView(R.id.dbrF)
    TextView tvMeDownedNew;
    @BindView(R.id.dgwY)
    TextView tvReadPointMassageBox;

    private HomeTabFragment myMovieFragment;
    private MineFragment mineFragment;
    private TabbedMovieFragment exploreFragment;
    private ShortVideoFragment shortVideoFragment;
    private PricingFragment removeADFragment2;
    private PopularMoviesFragment deviceStorageFragment;
    private SearchHomeFragment searchInputFragment;
    private List<Fragment> pages;
    private CountDownTimer countDownTimer;

    @BindView(R.id.dbpE)
    RelativeLayout fl_record;


    private Context mcontext = this;
    @BindView(R.id.djGj)
    public CustomViewPager mViewPager;
    @BindView(R.id.dIsc)
    public TextView title;
    @BindView(R.id.dMqL)
    ImageView ivMine;
    @BindView(R.id.diec)
    LinearLayout iv_movie_screen;
    @BindView(R.id.disM)
    TextView tv_explore_flag;
    @BindView(R.id.doJj)
    IconImageView iv_share;
    @BindView(R.id.dBTG)
    TextView tv_record_txt;
    @BindView(R.id.dKtx)
    TextView tv_record_go;
    @BindView(R.id.dMba)
    IconImageView iv_movie_tv_history;
    @BindView(R.id.dCfN)
    RelativeLayout mRlTv;
    @BindView(R.id.dNTE)
    RelativeLayout mRlRight;
    @BindView(R.id.dJnA)
    RelativeLayout mLlSetting;
    @BindView(R.id.dkuz)
    IconImageView iv_code_gift;
    @BindView(R.id.dnsK)
    TextView tv_message_size;
    @BindView(R.id.dlMh)
    View ll_botton_view;
    @BindView(R.id.dHUT)
    TextView tv_main_search;

    @BindView(R.id.dbUl)
    LinearLayout ll_normal;
    @BindView(R.id.dIof)
    LinearLayout ll_examine;
    @BindView(R.id.dgTx)
    LinearLayout ll_home_examine1;
    @BindView(R.id.dgsP)
    LinearLayout ll_home_examine2;
    //首页
    @BindView(R.id.dCum)
    IconImageView action_home_movie;
    @BindView(R.id.dilu)
    RelativeLayout rl_home_movie;

    @BindView(R.id.dJVl)
    View view_chromecast_cover;
    @BindView(R.id.dlBi)
    MediaRouteButton mMediaRouteButton;
    @BindView(R.id.dKXX)
    RelativeLayout rl_home_cast;


    @BindView(R.id.dGwp)
    RelativeLayout rl_movie_to_music_click;

    @BindView(R.id.dBlR)
    TextView tv_home_movie;

    @BindView(R.id.dbNV)
    RelativeLayout ll_short_video;
    //短视频
    @BindView(R.id.dLQH)
    IconImageView action_short_video;
    @BindView(R.id.dBXn)
    TextView tv_home_examine1;

    @BindView(R.id.dJrD)
    TextView tv_m_to_m_redpoint;
    @BindView(R.id.dHuP)
    TextView tv_m_to_m_text;
    @BindView(R.id.dByQ)
    TextView tv_home_examine2;
    @BindView(R.id.doIc)
    TextView tv_has_local_music_home2;

    @BindView(R.id.dDwH)
    IconImageView iv_s_icon_movie_to_music_open;
    //短视频
    @BindView(R.id.dLII)
    TextView tv_short_video;
    @BindView(R.id.dKAW)
    RelativeLayout ll_me;
    //设置
    @BindView(R.id.dajY)
    IconImageView action_setting;
    @BindView(R.id.dhFv)
    TextView tv_setting;

    @BindView(R.id.diYm)
    IconImageView iv_icon_message;

    @BindView(R.id.ddwz)
    IconImageView iv_icon_setting;
    @BindView(R.id.dCNq)
    IconImageView action_tv;
    @BindView(R.id.ddbX)
    TextView tv_tv;
    @BindView(R.id.ddKL)
    IconImageView action_home_examine2;

    @BindView(R.id.dLMW)
    LinearLayout mIvIconTask;

    @BindView(R.id.dCXc)
    IconImageView iv_edit_search;
    @BindView(R.id.djyo)
    IconImageView action_remove;
    @BindView(R.id.dFFn)
    TextView tv_remove;
    @BindView(R.id.ddJO)
    IconImageView action_home_examine1;

    @BindView(R.id.dLEJ)
    TextView tv_filter;

    @BindView(R.id.dgJH)
    TextView tv_mine;
    @BindView(R.id.dCsg)
    FrameLayout fl_notice;

    @BindView(R.id.ddqS)
    LinearLayout tv_movie_gosearch;

    private boolean isClickSetting = false;
    private int currentId = 0;
    private boolean feedbackIsShow = false;
    private int tagIndex = 0;
    private boolean notificationEnabled = NotificationPermissionUtils.isEnabled(UiHelper.getContext());
    private boolean isPlaying = false;
    private int quickSearchSource = 1;
    private int movie_switch_source = 1;
    private String RESS_S = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    @SuppressLint("NonConstantResourceId")
    @OnClick({2131362532, 2131362516, 2131362824, 2131363254, 2131362133, 2131363115, 2131363146, 2131363037})
    public void onAction(View view) {
        int index = 0;
        if (isExamine()) { //审核模式
            index = getExamineId(view, index);
        } else {
            index = getNormalId(view, index);
        }
        if (mViewPager != null && mViewPager.getAdapter() != null
                && mViewPager.getAdapter().getCount() > index) {
            mViewPager.setCurrentItem(index, false);
        }
        if (ClickGuard.isAllowed()) {
            if (currentId == index) {
                org.greenrobot.eventbus.EventBus.getDefault().post(StringConstants.EVENT_TAB_RECLICK);
            }
        }
        currentId = index;
    }

    private int getNormalId(View view, int index) {
        switch (view.getId()) {
            case R.id.dKAW:
                index = 3;
                tvMeDownedNew.setVisibility(View.GONE);
                tvReadPointMassageBox.setVisibility(View.GONE);
                break;
            case R.id.dbNV:
                index = 2;
                break;
            case R.id.dilu:
                index = 0;
                break;
            case R.id.dfCd:
                index = 4;
                break;
            case R.id.dJnA:
                index = 1;
                break;
        }
        return index;
    }

    private int getExamineId(View view, int index) {
        switch (view.getId()) {
            case R.id.dgsP:
                index = 1;
                break;
            case R.id.dgTx:
                index = 0;
                break;
        }
        return index;
    }

    /**
     * 是否为审核模式
     *
     * @return
     */
    private boolean isExamine() {
        return !DataSource.isDowbload();
    }

    @OnClick(2131362965)
    public void goSearchMovie() {
        UserSession.setEntryType(0);
        int currentItem = mViewPager.getCurrentItem();
        PagerAdapter adapter = mViewPager.getAdapter();
        int searchSource = 0;
        if (adapter instanceof MainPagerAdapter) {
            searchSource = ((MainPagerAdapter) adapter).getItem(currentItem) instanceof TabbedMovieFragment ? 7 : 5;
        }
        NavigationHelper.openSearch(this, searchSource, tv_main_search.getText().toString());
        int pageType = 3;
        if (currentIndex == 0 && myMovieFragment != null) {
            EventReporter.reportPageClick(myMovieFragment.getTabFragmentPageName(), "1");
            if (myMovieFragment.getTabFragmentPage() != 0) {
                pageType = 1;
            }
        }
        if (quickSearchSource != 6) {
            EventReporter.reportSearchClick(2, "", "", "", "", pageType);
        }
        quickSearchSource = 1;
    }

    @OnClick(2131363528)
    public void onMainClick(View view) {
        switch (view.getId()) {
            case R.id.doJj:
                if (currentIndex == 0 || currentIndex == 1) {
                    if (myMovieFragment != null) {
                        EventReporter.reportPageClick(myMovieFragment.getTabFragmentPageName(), "2");
                    }
                }
                ShareUtils.share(MainActivity.this, StringDecoder.decrypt(new byte[]{}, new byte[]{}), "", 3, "");
                EventReporter.reportShare("1");
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.y25controls_default;
    }

    private final SessionManagerListener<CastSession> mSessionManagerListener = new SessionListener();

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //状态栏透明和间距处理
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0x00000000);
        }
        super.onCreate(savedInstanceState);
        initChromecast();
        initKochava();
        App.currentActivity = MainActivity.this;
        RewardedAdManager.showing = false;
        InterstitialAdManager2.canShow = true;
        InterstitialAdManager.canShow = true;
        App.isReady = true;
        SpUtils.put(UiHelper.getContext(), StringConstants.KEY_MAIN_STATE, 1);
        SpUtils.put(UiHelper.getContext(), StringConstants.KEY_MAIN_FLAG, Boolean.TRUE);
        initGooglePay();
        handleIntent(getIntent());
        SpUtils.put(UiHelper.getContext(), StringConstants.KEY_MAIN_OPENED, Boolean.TRUE);
        App.prefs.setFlag(StringConstants.KEY_MAIN_STARTED, Boolean.TRUE);
        callbackManager = CallbackManager.Factory.create();
        initToolbar();
        initHomepages();
        initRedPointReceiver();
        getAdTimeTimes();
        getYoutubeBaseUrl();
        getGoogleAndFBDeepLinkData();
        initReceiver();
        initAllDownload();
        initAD();
        initNavitaion(getIntent());
        getShareData();
        showHistoryRecord();
        showNoticeDialog();
        getkey(this);
        showDeepLinkDialog();

        showFeedbackMsgDialog();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        if (intent != null) {
            int targetIndex = intent.getIntExtra(StringConstants.EXTRA_TAB_INDEX, 0);
            if (targetIndex < mViewPager.getChildCount() && targetIndex != 0) {
                mViewPager.setCurrentItem(targetIndex, false);
            }
        }
        initNavitaion(intent);
    }

    @Override
    protected void setViewText() {
        iv_share.setMyImageDrawable(163);
        iv_movie_tv_history.setMyImageDrawable(242);
        action_tv.setMyImageDrawable(171);
        action_home_movie.setMyImageDrawable(387);
        iv_s_icon_movie_to_music_open.setMyImageDrawable(391);
        iv_icon_message.setMyImageDrawable(268);
        action_setting.setMyImageDrawable(310);
        meTab.setMyImageDrawable(138);
        action_remove.setMyImageDrawable(2);
        iv_icon_setting.setMyImageDrawable(380);
        iv_edit_search.setMyImageDrawable(196);
        iv_code_gift.setMyImageDrawable(390);

        tv_setting.setText(StringDecoder.getInstance().getText(718));
        tv_mine.setText(StringDecoder.getInstance().getText(539));
        tv_tv.setText(StringDecoder.getInstance().getText(802));
        tv_filter.setText(StringDecoder.getInstance().getText(252));
        if ((int) SpUtils.get(mcontext, StringConstants.KEY_SEARCH_HINT_TYPE, 0) == 1) {
            tv_home_movie.setText(StringDecoder.getInstance().getText(764));
            tv_main_search.setText(StringDecoder.getInstance().getText(184));
        } else {
            tv_main_search.setText(StringDecoder.getInstance().getText(195));
            tv_home_movie.setText(StringDecoder.getInstance().getText(764));
        }
        tv_record_go.setHint(StringDecoder.getInstance().getText(702));
        tv_short_video.setText(StringDecoder.getInstance().getText(1229));
        tv_m_to_m_text.setText(StringDecoder.getInstance().getText(1227));
    }

    private void initGooglePay() {
        com.android.billingclient.api.PurchasesUpdatedListener purchasesUpdatedListener = new com.android.billingclient.api.PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult,
                          List<Purchase> purchases) {
            }
        };
        billingClient = com.android.billingclient.api.BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        //准备
        billingClient.startConnection(new com.android.billingclient.api.BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    //进行查询
                    billingClient.showInAppMessages(MainActivity.this, InAppMessageParams.newBuilder()
                            .addAllInAppMessageCategoriesToShow().build(), new InAppMessageResponseListener() {
                        @Override
                        public void onInAppMessageResponse(@NonNull com.android.billingclient.api.InAppMessageResult messageResult) {
                        }
                    });

                    List<String> skuList = new ArrayList<>();
                    skuList.add(UiHelper.getString(R.string.year_id));
                    skuList.add(UiHelper.getString(R.string.week_id));
                    SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
                    paramsBuilder.setSkusList(skuList).setType("subs");
                    billingClient.querySkuDetailsAsync(paramsBuilder.build(), new com.android.billingclient.api.SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                            System.out.println();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    SkuDetails product = list.get(i);
                                    if (product != null) {
                                        if (TextUtils.equals(product.getSku(), UiHelper.getString(R.string.year_id))) {
                                            StoragePaths.tempName = product.getPrice();
                                        }
                                        if (TextUtils.equals(product.getSku(), UiHelper.getString(R.string.week_id))) {
                                            StoragePaths.tempPath = product.getPrice();
                                        }
                                    }
                                }
                            }
                            billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(@NonNull BillingResult purchasesResult,
                                              @NonNull List<Purchase> list) {
                                    ThreadUtils.runOnUi(new Runnable() {
                                        @Override
                                        public void run() {
                                            BillingManager.savePurchases(list);
                                            PurchaseManager.getInstance().updateVipState(MainActivity.this, list.size() > 0, true, null);
                                            if (list.size() > 0) {
                                                AdManager.getInstance().setVipUnlocked(true);
                                                getDLInfo();
                                                for (int i = 0; i < list.size(); i++) {
                                                    String productDetail = (String) list.get(i).getSkus().get(0);
                                                    if (TextUtils.equals(productDetail, UiHelper.getString(R.string.week_id))) {
                                                        AdManager.getInstance().defaultType = "1";
                                                    } else if (TextUtils.equals(productDetail, UiHelper.getString(R.string.year_id))) {
                                                        AdManager.getInstance().defaultType = "3";
                                                    } else if (TextUtils.equals(productDetail, UiHelper.getString(R.string.month_0))) {
                                                        AdManager.getInstance().defaultType = "2";
                                                    } else if (TextUtils.equals(productDetail, UiHelper.getString(R.string.family_adfree_week_id))) {
                                                        AdManager.getInstance().defaultType = "4";
                                                    } else if (TextUtils.equals(productDetail, UiHelper.getString(R.string.family_adfree_month_id))) {
                                                        AdManager.getInstance().defaultType = "5";
                                                    } else if (TextUtils.equals(productDetail, UiHelper.getString(R.string.family_adfree_year_id))) {
                                                        AdManager.getInstance().defaultType = "6";
                                                    }
                                                }
                                            } else {
                                                AdManager.getInstance().setVipUnlocked(false);
                                            }
                                            if (AdManager.getInstance().isAnyAdEnabled() && !(boolean) SpUtils.get(MainActivity.this, StringConstants.KEY_VIP_PAGE_SHOWN, false) &&
                                                    DataSource.isDowbload()) {
                                                SubscriptionActivity.startMyActivity(MainActivity.this, 1, 1);
                                                SpUtils.put(MainActivity.this, StringConstants.KEY_VIP_PAGE_SHOWN, Boolean.TRUE);
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                if (AdManager.getInstance().isAnyAdEnabled() && !(boolean) SpUtils.get(MainActivity.this, StringConstants.KEY_VIP_PAGE_SHOWN, false) &&
                        DataSource.isDowbload()) {
                    SubscriptionActivity.startMyActivity(MainActivity.this, 1, 1);
                    SpUtils.put(MainActivity.this, StringConstants.KEY_VIP_PAGE_SHOWN, Boolean.TRUE);
                }
            }
        });

    }

    public void changeSearchTags() {
        if (StoragePaths.urlList != null && StoragePaths.urlList.size() > 0) {
            if (tagIndex < StoragePaths.urlList.size()) {
                tv_main_search.setText(StoragePaths.urlList.get(tagIndex));
            } else {
                tv_main_search.setText(StoragePaths.urlList.get(tagIndex % StoragePaths.urlList.size()));
            }
        }
        tagIndex++;
    }

    private void updateSearchData() {
        StoragePaths.urlList.clear();
        StoragePaths.urlList.addAll(StoragePaths.defaultUrls);
        List<String> hotWords = com.hdl.m3u8.e.b.c(this, StringConstants.KEY_SEARCH_HOT_WORDS);
        List<String> historyWords = com.hdl.m3u8.e.b.c(this, StringConstants.KEY_SEARCH_HISTORY_WORDS);
        if (hotWords.size() > 0) {
            StoragePaths.urlList.addAll(hotWords);
        }
        if (historyWords.size() > 0) {
            StoragePaths.urlList.addAll(historyWords);
        }
        // 去重
        StoragePaths.urlList = StoragePaths.urlList.stream().distinct().collect(Collectors.toList());
    }

    private void initNormalSelect(int selectId) {
        resetNormalUi();
        switch (selectId) {
            case 0://首页
                action_home_movie.setMyImageDrawable(387);
                tv_home_movie.setTextColor(ContextCompat.getColor(this, R.color.afe));
                break;
            case 1: //设置
                action_setting.setMyImageDrawable(375);
                tv_setting.setTextColor(ContextCompat.getColor(this, R.color.afe));
                break;
            case 2: //短视频
                action_short_video.setMyImageDrawable(161);
                tv_short_video.setTextColor(ContextCompat.getColor(this, R.color.afe));
                break;

            case 4:
                action_remove.setMyImageDrawable(105);
                tv_remove.setTextColor(ContextCompat.getColor(this, R.color.afe));
                break;

            case 3: //我的
                meTab.setMyImageDrawable(200);
                tv_mine.setTextColor(ContextCompat.getColor(this, R.color.afe));
                break;
        }
    }

    private void resetNormalUi() {
        action_home_examine1.setMyImageDrawable(79);
        action_home_examine2.setMyImageDrawable(61);
        action_home_movie.setMyImageDrawable(79);
        action_remove.setMyImageDrawable(2);
        meTab.setMyImageDrawable(138);
        action_setting.setMyImageDrawable(310);
        action_short_video.setMyImageDrawable(240);

        tv_setting.setTextColor(ContextCompat.getColor(this, R.color.aiw));
        tv_short_video.setTextColor(ContextCompat.getColor(this, R.color.aiw));
        tv_remove.setTextColor(ContextCompat.getColor(this, R.color.aiw));
        tv_mine.setTextColor(ContextCompat.getColor(this, R.color.aiw));
        tv_tv.setTextColor(ContextCompat.getColor(this, R.color.aiw));
        tv_home_movie.setTextColor(ContextCompat.getColor(this, R.color.aiw));
        tv_home_examine1.setTextColor(ContextCompat.getColor(this, R.color.aiw));
        tv_home_examine2.setTextColor(ContextCompat.getColor(this, R.color.aiw));
    }

    private void getGoogleAndFBDeepLinkData() {
        //Facebook init
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();

        if (!TextUtils.isEmpty((String) SpUtils.get(this, StringConstants.KEY_DEEP_LINK, ""))) {
            return;
        }
        //Firebase DynamicLinks
        com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance()
                .getDynamicLink(this.getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<com.google.firebase.dynamiclinks.PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(com.google.firebase.dynamiclinks.PendingDynamicLinkData pendingDynamicLinkData) {
                        Uri targetUri = null;
                        if (pendingDynamicLinkData != null) {
                            targetUri = pendingDynamicLinkData.getLink();
                        }
                        if (targetUri != null) {
                            SpUtils.put(MainActivity.this, StringConstants.KEY_FROM_LINK, Boolean.TRUE);
                            if (TextUtils.isEmpty((String) SpUtils.get(MainActivity.this, StringConstants.KEY_DEEP_LINK, ""))) {
                                SpUtils.put(MainActivity.this, StringConstants.KEY_DEEP_LINK, targetUri.toString());
                                RxBus.getDefault().post(new ConfigReadyEvent());
                            }
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                });
        //Facebook  Deep Link
        AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                if (appLinkData != null) {
                    Uri targetUri = appLinkData.getTargetUri();
                    if (targetUri != null) {
                        if (TextUtils.isEmpty((String) SpUtils.get(MainActivity.this, StringConstants.KEY_DEEP_LINK, ""))) {
                            SpUtils.put(MainActivity.this, StringConstants.KEY_DEEP_LINK, targetUri.toString());
                            showDeepLinkDialog();
                            RxBus.getDefault().post(new ConfigReadyEvent());
                        }
                    }
                }
            }
        });
    }

    private void showDeepLinkDialog() {
        if (!DataSource.isDowbload()) {
            return;
        }
        if (SpUtils2.getBoolean2(this, StringConstants.KEY_DEEP_LINK_SHOWN, false)) {
            return;
        }
        String fubaurl = (String) SpUtils.get(this, StringConstants.KEY_DEEP_LINK, "");
        if (TextUtils.isEmpty(fubaurl)) {
            return;
        }
        Uri uri = Uri.parse(fubaurl);
        String videoUrl = uri.getQueryParameter("");
        if (TextUtils.isEmpty(videoUrl)) {
            String[] regex = fubaurl.split("&");
            if (regex.length > 1) {
                videoUrl = regex[1];
            }
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            String videoName = uri.getQueryParameter(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            String cateUrl = uri.getQueryParameter(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            ImageLoader.loadWithCallback(this, videoUrl, new ShareImageCallback(this, videoName, cateUrl));
        }
    }

    private void initExaminePage() {
        ll_normal.setVisibility(View.GONE);
        ll_examine.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.GONE);

        List<Fragment> pages = new ArrayList<>();
        action_home_examine1.setMyImageDrawable(387);
        action_home_examine2.setMyImageDrawable(61);
        tv_home_examine1.setTextColor(ContextCompat.getColor(this, R.color.afe));
        tv_home_examine1.setText(UiHelper.getString(R.string.Trailer));

        if (deviceStorageFragment == null) {
            deviceStorageFragment = new PopularMoviesFragment();
        }
        pages.add(deviceStorageFragment);
        if (searchInputFragment == null) {
            searchInputFragment = SearchHomeFragment.newInstance("");
            pages.add(searchInputFragment);
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        final List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (final Fragment fragment : fragments) { // 跳过 MiniControllerFragment，其它一律清理，避免和新建 Fragment 重叠
                if (TextUtils.equals(fragment.getClass().getSimpleName(), MiniControllerFragment.class.getSimpleName())) {
                    continue;
                }
                transaction.remove(fragment);
            }
            transaction.commit();
        }

        mViewPager.setOffscreenPageLimit(pages.size());
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), pages));

        title.setVisibility(View.VISIBLE);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                iv_icon_setting.setVisibility(View.GONE);
                tv_movie_gosearch.setVisibility(View.GONE);
                iv_movie_screen.setVisibility(View.GONE);

                currentIndex = position;
                synSelect(position);
                initTabPos(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initTabPos(0);
        if (TextUtils.equals(AdManager.getInstance().primaryResolution, AdManager.getInstance().unitKeyA)) {
            mViewPager.setCurrentItem(1);
        }
    }

    private void initExamineTabPos(int index) {
        ivMine.setImageResource(R.drawable.u15publish_effect);
        tv_home_examine2.setText(UiHelper.getString(R.string.MSearch));
        title.setVisibility(View.VISIBLE);
        mRlRight.setVisibility(View.GONE);
        iv_code_gift.setVisibility(View.GONE);
        mIvIconTask.setVisibility(View.GONE);
        ivMine.setVisibility(View.VISIBLE);
        if (index == 0) {
            title.setText(UiHelper.getString(R.string.Trailer));
        } else if (index == 1) {
            title.setText(UiHelper.getString(R.string.text_audio));
        }
    }

    private void initHomepages() {
        int uiTestIndex = getIntent().getIntExtra(StringConstants.EXTRA_ENTRY_INDEX, 1);
        if (uiTestIndex == 7) {
            EventReporter.reportEntry(2, 5);
        }
        if (isExamine()) {
            initExaminePage(); //初始化谷歌审核页
        } else {
            initNormalPage(); //初始化正式版本
        }
    }

    private void initNormalPage() {
        if (SpUtils2.getBoolean2(App.getAppContext(), StringConstants.KEY_MSG_BOX_POINT, false)) {
            tvReadPointMassageBox.setVisibility(View.VISIBLE);
        }
        ll_normal.setVisibility(View.VISIBLE);
        ll_examine.setVisibility(View.GONE);

        getMessageData();

        pages = new ArrayList<>();
        iv_movie_tv_history.setVisibility(View.VISIBLE);
        boolean isAdReady = (boolean) SpUtils.get(mcontext, StringConstants.KEY_AD_READY, false);
        AdManager.getInstance().setAdReady(isAdReady);

        rl_home_movie.setVisibility(View.VISIBLE);
        mLlSetting.setVisibility(View.VISIBLE);
        if (myMovieFragment == null) {
            myMovieFragment = HomeTabFragment.newInstance(true);
        }
        pages.add(myMovieFragment);
        if (exploreFragment == null) {
            exploreFragment = TabbedMovieFragment.newInstance(showtype != 0);
        }
        pages.add(exploreFragment);
        if (shortVideoFragment == null) {
            shortVideoFragment = ShortVideoFragment.newInstance("", 0, 1);
        }
        pages.add(shortVideoFragment);
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        pages.add(mineFragment);
        if (removeADFragment2 == null) {
            removeADFragment2 = PricingFragment.newInstance(false, 7, "");
        }
        pages.add(removeADFragment2);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        final List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (final Fragment fragment : fragments) {
                // 跳过 MiniControllerFragment，其它一律清理，避免和新建 Fragment 重叠
                if (TextUtils.equals(fragment.getClass().getSimpleName(), MiniControllerFragment.class.getSimpleName())) {
                    continue;
                }
                transaction.remove(fragment);
            }
            transaction.commit();
        }
        mViewPager.setOffscreenPageLimit(pages.size());
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), pages));

        title.setVisibility(View.VISIBLE);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                iv_icon_setting.setVisibility(View.GONE);
                tv_movie_gosearch.setVisibility(View.GONE);
                iv_movie_screen.setVisibility(View.GONE);
                currentIndex = position;
                synSelect(position);
                initTabPos(position);
                setToolbarBg(pages.get(position));
                UserSession.setEntryType(0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        initTabPos(0);
        if (TextUtils.equals(AdManager.getInstance().primaryResolution, AdManager.getInstance().unitKeyA)) {
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem(0);
                }
            });
        }
    }

    private void initTabPos(int position) {
        if (isExamine()) {
            initExamineTabPos(position);
        } else {
            initNormalTabPos(position);
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void initNormalTabPos(int position) {
        fl_notice.setVisibility(View.GONE);
        ivMine.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
        setExploreFlag();
        if (position == 0) {
            iv_code_gift.setVisibility(View.GONE);
            iv_movie_tv_history.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            title.setText(UiHelper.getString(R.string.app_name));
            ivMine.setVisibility(View.GONE);
            mIvIconTask.setVisibility(View.GONE);
            rl_movie_to_music_click.setVisibility(View.GONE);
            mRlRight.setVisibility(View.VISIBLE);

            tv_movie_gosearch.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            tv_explore_flag.setVisibility(View.GONE);
            iv_code_gift.setVisibility(View.GONE);
            iv_movie_tv_history.setVisibility(View.GONE);
            mRlRight.setVisibility(View.GONE);
            mIvIconTask.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            rl_movie_to_music_click.setVisibility(View.GONE);
            title.setText(StringDecoder.getInstance().getText(124));
            mRlRight.setVisibility(View.VISIBLE);
            tv_movie_gosearch.setVisibility(View.VISIBLE);

            iv_movie_screen.setVisibility(View.GONE);
        } else if (position == 2) {
            iv_code_gift.setVisibility(View.GONE);
            fl_notice.setVisibility(View.VISIBLE);
            tvMeDownedNew.setVisibility(View.GONE);
            iv_movie_tv_history.setVisibility(View.GONE);
            title.setText(StringDecoder.getInstance().getText(539));
            title.setVisibility(View.VISIBLE);
            rl_movie_to_music_click.setVisibility(View.GONE);
            mRlRight.setVisibility(View.GONE);
            mIvIconTask.setVisibility(View.GONE);
            ivMine.setVisibility(View.VISIBLE);
            iv_icon_setting.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        } else if (position == 3) {
            iv_code_gift.setVisibility(View.GONE);
            fl_notice.setVisibility(View.VISIBLE);
            tvMeDownedNew.setVisibility(View.GONE);
            tvReadPointMassageBox.setVisibility(View.GONE);
            iv_movie_tv_history.setVisibility(View.GONE);
            title.setText(StringDecoder.getInstance().getText(539));

            rl_movie_to_music_click.setVisibility(View.GONE);

            title.setVisibility(View.VISIBLE);
            mRlRight.setVisibility(View.GONE);
            mIvIconTask.setVisibility(View.GONE);
            ivMine.setVisibility(View.VISIBLE);
            iv_icon_setting.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        } else if (position == 4) {
            showCodeGift();
            fl_notice.setVisibility(View.GONE);
            tvMeDownedNew.setVisibility(View.GONE);
            iv_movie_tv_history.setVisibility(View.GONE);
            title.setText("");
            title.setVisibility(View.VISIBLE);
            mRlRight.setVisibility(View.GONE);
            mIvIconTask.setVisibility(View.GONE);
            ivMine.setVisibility(View.GONE);
            iv_icon_setting.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            if (UserSession.isLoggedIn()) {
                if (!SpUtils2.getBoolean2(App.getAppContext(), StringConstants.KEY_MUSIC_BOUND, true)) {
                    if (AdManager.getInstance().isAnyAdEnabled()) {
                        rl_movie_to_music_click.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void initExamineSelect(int position) {
        resetNormalUi();
        switch (position) {
            case 0:
                action_home_examine1.setMyImageDrawable(387);
                tv_home_examine1.setTextColor(ContextCompat.getColor(this, R.color.afe));

                break;
            case 1:
                action_home_examine2.setMyImageDrawable(365);
                tv_home_examine2.setTextColor(ContextCompat.getColor(this, R.color.afe));

                break;
            default:
                break;
        }
    }

    private void initRedPointReceiver() {
        //1.注册广播, 需要发送的地方一样,为RedPointReceiver.ACTION
        receiver = new RedPointReceiver();
        IntentFilter filter = new IntentFilter(RedPointReceiver.ACTION);
        registerReceiver(receiver, filter);
    }

    private void unregRedPointReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    private void synSelect(int position) {
        if (isExamine()) {
            initExamineSelect(position);
        } else {
            initNormalSelect(position);
        }
    }

    private void releaseAdSourse() {
        InterstitialAdManager2.getInstance().destroy();
        BannerAdManager.getInstance().destroy();
        InterstitialAdManager.getInstance().destroy();
        AdManager.getInstance().released = true;
    }

    private void getMessageData() {
        try {

            if (SpUtils2.getBoolean2(UiHelper.getContext(), StringConstants.KEY_MIGRATE_NOTICES, true)) {
                AppRepository.getInstance().noticeList().map(new Func1<List<NoticeListResponse.DataBean>, List<NoticeResponse.DataBean>>() {
                    @Override
                    public List<NoticeResponse.DataBean> call(List<NoticeListResponse.DataBean> dataBeans) {
                        List<NoticeResponse.DataBean> latestDataBeans = new ArrayList<>();
                        if (dataBeans != null) {
                            if (dataBeans.size() >= 31) {
                                latestDataBeans.addAll(MovieListUtil.convertNotices(dataBeans.subList(0, 30)));
                            } else {
                                latestDataBeans.addAll(MovieListUtil.convertNotices(dataBeans));
                            }
                        }
                        return latestDataBeans;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<NoticeResponse.DataBean>>() {
                    @Override
                    public void call(List<NoticeResponse.DataBean> dataBeans) {
                        if (dataBeans.size() > 0) {
                            AppRepository.getInstance().insertNoticesNew(dataBeans).subscribeOn(Schedulers.io()).
                                    observeOn(AndroidSchedulers.mainThread()).subscribe();

                        }
                        LiteOrmHelper.getInstance().deleteAll(NoticeListResponse.DataBean.class);
                        SpUtils2.putBoolean2(UiHelper.getContext(), StringConstants.KEY_MIGRATE_NOTICES, false);
                    }
                });
            }
            long syncTime = ScreenUtils2.getSyncTime();
            if (System.currentTimeMillis() - syncTime < 60 * 1000 * 60) { //一个小时
                if (SpUtils2.getBoolean2(UiHelper.getContext(), StringConstants.KEY_FIRST_NOTICE_SYNC, true)) {
                    SpUtils2.putBoolean2(UiHelper.getContext(), StringConstants.KEY_FIRST_NOTICE_SYNC, false);
                    return;
                }
            }
            long lastSendTime = SpUtils2.getLong2(this, StringConstants.KEY_LAST_PUSH_TIME, 0);
            //get messages again
            HttpApi.submitReport(ScreenUtils2.getSyncTime() / 1000 + "", lastSendTime + "", "", "", "", new ResponseCallback() {
                @Override
                public void onSuccess(int status, String message) {
                    NoticeResponse noticeResponse = JsonUtils.fromJson2(message, NoticeResponse.class);
                    if (noticeResponse != null && noticeResponse.getData() != null) {
                        List<NoticeResponse.DataBean> data = noticeResponse.getData().getPush();
                        if (data != null && data.size() > 0) {
                            SpUtils2.putLong2(MainActivity.this.getApplicationContext(), StringConstants.KEY_LAST_PUSH_TIME, data.get(0).getPush_time());
                            List<NoticeResponse.DataBean> ads = new ArrayList<>();
                            for (NoticeResponse.DataBean dataBean : data) {
                                if (!TextUtils.equals(dataBean.getFlag(), PushFlags.FLAG_SILENT) && !TextUtils.equals(dataBean.getFlag(), PushFlags.FLAG_HIDDEN)) {
                                    ads.add(dataBean);
                                }
                            }
                            if (ads.size() > 0) {
                                AppRepository.getInstance().insertNoticesNew(ads).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                                RxBus.getDefault().post(new CountEvent(ads.size()));
                            }
                        }
                    }
                }

                @Override
                public void onFailed(int status, String message) {

                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof EventMessage) {
                    if (mineFragment != null) {
                        mineFragment.checkLoginStatus();
                    }
                } else if (o instanceof CountEvent) {
                    int num = ((CountEvent) o).mCount;
                    if (num == 0) {
                        if (SpUtils2.getBoolean2(App.getAppContext(), StringConstants.KEY_MSG_BOX_POINT, true)) {
                            if (UserSession.isLoggedIn()) {
                                tvReadPointMassageBox.setVisibility(View.VISIBLE);
                            }
                        }
                        if (SpUtils2.getBoolean2(App.getAppContext(), StringConstants.KEY_MSG_POINT, true)) {
                            if (UserSession.isLoggedIn()) {
                                if (mineFragment != null) {
                                    mineFragment.setMessageVis("");
                                }
                            }
                        }
                    } else {
                        tvReadPointMassageBox.setVisibility(View.VISIBLE);
                        if (mineFragment != null) {
                            mineFragment.setMessageVis(num + "");
                        }
                    }
                } else if (o instanceof NoticeChangedEvent) {
                    tvReadPointMassageBox.setVisibility(View.GONE);
                    if (mineFragment != null) {
                        mineFragment.setMessageGone();
                    }
                } else if (o.equals(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
                } else if (o instanceof SilentEvent) {
                } else if (o.equals(EventType.REFRESH_SCAN)) {
                    initRedPointLocal();
                } else if (o.equals(EventType.TIME_SLEEP_TIME_START)) {
                } else if (o.equals(StringConstants.EVENT_DOWNLOAD_NEW)) {
                    if (mViewPager != null && mViewPager.getCurrentItem() == 3) {
                        tvMeDownedNew.setVisibility(View.GONE);
                    } else {
                        tvMeDownedNew.setVisibility(View.VISIBLE);
                    }
                } else if (o.equals(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
                    finish();
                } else if (o instanceof RedPointInfo) {
                    if (((RedPointInfo) o).isHasPoint()) {
                        if (mViewPager != null && mViewPager.getCurrentItem() == 3) {
                            tvMeDownedNew.setVisibility(View.GONE);
                        } else {
                            tvMeDownedNew.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (o instanceof SearchTagsEvent) {
                    changeSearchTags();
                } else if (o instanceof ConfigReadyEvent) {
                    loadBusinessMode();
                } else if (o.equals(ConfigKeys.EVENT_SHOW_INTERSTITIAL)) {
                    showInterstitialAD();
                } else if (o.equals(ConfigKeys.EVENT_SHOW_DIALOG)) {
                    if (isForeground) {
                        new ToastDialog(MainActivity.this).show();
                    }
                } else if (o.equals(ConfigKeys.EVENT_PURCHASE_PROMO)) {
                    if (PurchaseManager.getInstance().promoShown) {
                        PurchaseManager.getInstance().showPromo(MainActivity.this, PurchaseManager.getInstance().promoUrl, !TextUtils.isEmpty(PurchaseManager.getInstance().promoUrl));
                    }
                } else if (o.equals(ConfigKeys.EVENT_CHECK_MUSIC)) {
                    checkBindMusicStatus();
                }
            }
        }).subscribe(RxBus.mainThread());
    }

    private void checkBindMusicStatus() {
        if (UserSession.isLoggedIn()) {
            if (AdManager.getInstance().isAnyAdEnabled()) {
                HttpApi.fetchRanking(UserSession.getUser().uid,0, new ResponseCallback() {
                    @Override
                    public void onSuccess(int status, String message) {
                        ValidateResponse inforesponse = null;
                        inforesponse = JsonUtils.fromJson2(message, ValidateResponse.class);

                        if (inforesponse != null) {
                            if (inforesponse.data.status != 1) {
                                SpUtils2.putBoolean2(App.getAppContext(), StringConstants.KEY_MUSIC_BOUND, false);
                                long music_free_times = (long) SpUtils.get(App.getAppContext(), StringConstants.KEY_MUSIC_FREE_TIME, 0L);
                                long currentTimeMillis = System.currentTimeMillis();
                                if (music_free_times != 0L && currentTimeMillis >= 30L * 24 * 60 * 60 * 1000 + music_free_times) {
                                    rl_movie_to_music_click.setVisibility(View.GONE);
                                    tv_m_to_m_redpoint.setVisibility(View.GONE);
                                } else {

                                    if (music_free_times == 0) { //第一次
                                        SpUtils.put(App.getAppContext(), StringConstants.KEY_MUSIC_FREE_TIME, currentTimeMillis);
                                    }
                                    if (currentIndex == 3) {
                                        rl_movie_to_music_click.setVisibility(View.VISIBLE);
                                    }
                                    if (!(boolean) SpUtils.get(App.getAppContext(), StringConstants.KEY_MUSIC_ENTRY_CLICKED, false)) {
                                        tv_has_local_music_home2.setVisibility(View.VISIBLE);
                                        tv_m_to_m_redpoint.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_has_local_music_home2.setVisibility(View.GONE);
                                        tv_m_to_m_redpoint.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                SpUtils2.putBoolean2(App.getAppContext(), StringConstants.KEY_MUSIC_BOUND, true);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int status, String message) {
                        System.out.println();
                    }
                });
            }
        }
    }

    private void initRedPointLocal() {
        SpUtils2.getInt2(App.getInstance().getApplicationContext(), StringConstants.KEY_RED_POINT, -1);
    }

    private void getAdTimeTimes() {
        HttpApi.fetchSettings(
                new ResponseCallback() {
                    @Override
                    public void onSuccess(int status, String message) {
                        AdConfigResponse adConfigResponse = JsonUtils.fromJson2(message, AdConfigResponse.class);
                        AdConfigResponse.DataBean dataBean = adConfigResponse.data;
                        if (dataBean != null) {
                            com.galsalio.galsalio.util.FileUtils.placeholder = dataBean.initjs;
                            setCMDJS();
                            if (dataBean.brand_ad == 1) {
                                AdManager.getInstance().setDialogShown(true);
                            } else {
                                AdManager.getInstance().setDialogShown(false);
                            }

                            if (dataBean.cmdbtn == 0) {
                                AdManager.getInstance().setPendingShow(false);
                            } else {
                                AdManager.getInstance().setPendingShow(true);
                            }

                            AdManager.getInstance().adShowCount = dataBean.xcd_availble;
                            AdManager.getInstance().configBean = dataBean.playlist_reg;
                            AdManager.getInstance().intervalSeconds = dataBean.banner_ad_secs;
                            AdManager.getInstance().showCounter = dataBean.mreward;
                            AdManager.getInstance().shortIntervalSeconds = dataBean.mbanner_secs;
                            AdManager.getInstance().adUnitIds = dataBean.myd;
                            AdManager.getInstance().maxCountA = dataBean.ad_play_sec;
                            AdManager.getInstance().maxCountB = dataBean.line_sw_sec;

                            AdManager.getInstance().timeoutSeconds = dataBean.play_lock_tlimit;

                            AdManager.getInstance().currentAdUnit = dataBean.c1;
                            AdManager.getInstance().adUnitList = dataBean.tel1;
                            AdManager.getInstance().timeA = dataBean.k5;
                            AdManager.getInstance().timeB = dataBean.k8;
                            AdManager.getInstance().dataList = dataBean.i2;
                            AdManager.getInstance().dataBean3 = dataBean.l2;
                            if (dataBean.whale_regular != null) {
                                AdManager.getInstance().setOrderLists(dataBean.whale_regular);
                            }

                            SpUtils.put(MainActivity.this, StringConstants.KEY_INTER_AD_SECS, dataBean.inter_screen_ad_secs);
                            AdConfigResponse.HeadLinkBean headLink = dataBean.head_link;
                            if (headLink != null) {
                                String url17 = headLink.link_3;
                                if (url17 != null) {
                                    type_video = url17;
                                }
                            }
                            com.android.player.config.PlayerConfig.preload = dataBean.preload;

                        }
                    }

                    @Override
                    public void onFailed(int status, String message) {
                        SpUtils.put(MainActivity.this, StringConstants.KEY_INTER_AD_SECS, 0);
                    }
                }
        );
    }

    private void initNavitaion(Intent intent) {
        action = intent.getAction();
        type = intent.getIntExtra(StringConstants.EXTRA_TYPE, 0);
        navigationMap.put(StringConstants.ACTION_MSG_BOX, navigatemsgBox);
        navigationMap.put(StringConstants.ACTION_DOWNLOADING, navigateDownloadding);
        loadEverything();

        if (intent.getIntExtra(StringConstants.EXTRA_NOTIFY_TYPE, -1) == 1007) {
            PushMessage pushMessage = (PushMessage) intent.getSerializableExtra(StringConstants.EXTRA_PUSH_MESSAGE);
            NotificationHelper.getInstance(App.getAppContext()).cancelNotification(Integer.parseInt(pushMessage.getFb_Id()));
            NotificationActionHandler.handlePushMessage(MainActivity.this,pushMessage);
        }
        else if (intent.getIntExtra(StringConstants.EXTRA_NOTIFY_TYPE, -1) == 1006) {
            NotificationHelper.getInstance(App.getAppContext()).cancelAll();

            String movieID = intent.getStringExtra(NotificationTypes.notifStrJ);
            String movieName = intent.getStringExtra(NotificationTypes.notifStrK);

            EventReporter.reportCollectNotify(movieID, "", "", "1", TextUtils.isEmpty(movieName) ? "4" : movieName);

            NavigationHelper.openCollection(this, 3);
        } else if (intent.getIntExtra(StringConstants.EXTRA_SEARCH_TYPE, -1) == 1001)//Search 点击
        {
            quickSearchSource = 6;
            boolean isAdReady = (boolean) SpUtils.get(MainActivity.this, StringConstants.KEY_AD_READY, false);
            AdManager.getInstance().setAdReady(isAdReady);

            if (AdManager.getInstance().isAdReady()) {
                goSearchMovie();
            }
        } else if (intent.getIntExtra(StringConstants.EXTRA_SEARCH_TYPE, -1) == 1002)
        {
            NavigationHelper.openSettings(this);
        } else if (intent.getIntExtra(StringConstants.EXTRA_JUMP_TYPE, -1) == 1006)
        {
            NavigationHelper.openCollection(this, 4);
        } else if (intent.getIntExtra(StringConstants.EXTRA_JUMP_TYPE, -1) == 1005)
        {
            EventReporter.reportSearchJump("1", "");
        } else if (intent.getIntExtra(StringConstants.EXTRA_JUMP_TYPE, -1) == 1004)
        {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                SearchResponse.SearceAllSearchMovieDetail searchMovieDetailBean = (SearchResponse.SearceAllSearchMovieDetail) bundle.getSerializable(
                        StringDecoder.decrypt(new byte[]{}, new byte[]{})
                );
                if (searchMovieDetailBean != null) {
                    EventReporter.reportSearchJump("3", searchMovieDetailBean.id);
                    if (TextUtils.equals(searchMovieDetailBean.m_type_2, StringDecoder.decode(StringDecoder.decrypt(new byte[]{}, new byte[]{})))

                    ) {
                        NavigationHelper.openMovieDetail(this, searchMovieDetailBean.id, searchMovieDetailBean.title, 1, 19, "", "", false);
                    }
                    else if (TextUtils.equals(searchMovieDetailBean.m_type_2, StringDecoder.decode(StringDecoder.decrypt(new byte[]{}, new byte[]{})))
                    ) {
                        NavigationHelper.openTvDetail(this, searchMovieDetailBean.id, "", "", 19, 2, searchMovieDetailBean.title, 3, "", "", false);
                    }
                }
            }
        } else if (intent.getIntExtra(StringConstants.EXTRA_JUMP_TYPE, -1) == 1008)
        {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                WatchHistory movieBean = (WatchHistory) bundle.getSerializable(
                        StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                if (movieBean != null) {
                    int mediaType = movieBean.videofrom;
                    if (mediaType == 0) {
                        NavigationHelper.openMovieDetail(this, movieBean.movieId, movieBean.title, 1, 19, "", "", false);
                    }
                    else if (mediaType == 2) {
                        NavigationHelper.openTvDetail(this, movieBean.movieId, "", "", 19, 2, movieBean.title, 3, "", "", false);
                    } else if (mediaType == 3) {
                        NavigationHelper.openVideoDetail(this, movieBean.movieId, movieBean.title);
                    }
                }
            }
        }
        else if (intent.getIntExtra(StringConstants.EXTRA_JUMP_TYPE, -1) == 1001) {
            NavigationHelper.openSearch(this, 14, "");
        } else {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            NotificationActionHandler.handleNotification(MainActivity.this, NotificationHelper.getInstance(App.getAppContext()).bundleToPushMessage(bundle));
        }
    }

    private void initAllDownload() {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                if (DataSource.isDowbload()) {
                    MovieRecordManager.getInstance().resetPlayingState();
                    MovieDownloadManager.getInstance().syncActiveCount();
                    MovieRecordManager.getInstance().resetDownloadTypes();
                    MovieDownloadManager.getInstance().resumeAll();
                    sendAllMStart();
                }
            }
        });
    }

    public void sendAllMStart() {
        DataBase mLite = LiteOrmHelper.getInstance();
        ArrayList<DownloadItem> downloadItems = mLite.query(DownloadItem.class);
        ArrayList<DownloadItem3> downloadItem3s = mLite.query(DownloadItem3.class);
        // 是否存在未完成的下载任务
        boolean isAddTask = false;
        for (DownloadItem d : downloadItems) {
            if (d.type == 3) {
                if (d.downStatus != 8) {
                    isAddTask = true;
                    break;
                }
            }
        }

        for (DownloadItem3 d : downloadItem3s) {
            if (d.type == 3) {
                if (d.downStatus != 8) {
                    isAddTask = true;
                    break;
                }
            }
        }
        if (isAddTask) {
            Intent intent = new Intent(this, DownloadService.class);
            intent.setAction(DownloadService.ACTION_RESUME_ALL);
            intent.putExtra(DownloadService.EXTRA_KEY, DownloadService.ACTION_PAUSE_ALL);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            bindWithService();
        }
    }

    private DownloadService mService;
    private boolean mBound;

    private final void bindWithService() {
        bindService(new Intent(this, DownloadService.class), connection, BIND_IMPORTANT);
    }

    private final void bringServiceToForeground() {
        if (mService != null && !mService.isForegroundStarted()) {
            //开前台Service
            Intent intent = new Intent(this, DownloadService.class);
            intent.setAction(DownloadService.ACTION_SHOW_FOREGROUND);
            ContextCompat.startForegroundService(this, intent);
            mService.showForegroundNotification();
        }
    }

    /**
     * Defines callbacks for service binding, passed to bindService().
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(@NotNull ComponentName className, @NotNull IBinder service) {
            DownloadService.LocalBinder binder = (DownloadService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
            bringServiceToForeground();
        }

        @Override
        public void onServiceDisconnected(@NotNull ComponentName arg0) {
            mBound = false;
        }
    };

    Runnable navigatemsgBox = new Runnable() {
        @Override
        public void run() {
            NavigationHelper.openMessageBox(MainActivity.this);
        }
    };
    Runnable navigateDownloadding = new Runnable() {
        @Override
        public void run() {
            if (pages != null && pages.size() > 0) {
                for (int i = 0; i < pages.size(); i++) {
                    if (pages.get(i) instanceof MineFragment) {
                        mViewPager.setCurrentItem(i,false);
                        break;
                    }
                }
            }

        }
    };

    Map<String, Runnable> navigationMap = new HashMap<>();

    private void loadEverything() {
        Runnable runnable = navigationMap.get(action);
        if (runnable != null) {
            runnable.run();
        }
    }

    private void initChromecast() {
        try {
            int isAvailable = GoogleApiAvailabilityLight.getInstance()
                    .isGooglePlayServicesAvailable(this);
            if (isAvailable == ConnectionResult.SUCCESS) {
                CastButtonFactory.setUpMediaRouteButton(this, mMediaRouteButton);
                mCastContext = CastContext.getSharedInstance(this);
                mCastStateListener = new CastStateListener() {
                    @Override
                    public void onCastStateChanged(int newState) {
                        if (newState != CastState.NO_DEVICES_AVAILABLE) {
                            rl_home_cast.setVisibility(View.VISIBLE);
                        } else {

                            rl_home_cast.setVisibility(View.GONE);
                        }
                    }
                };
                if (view_chromecast_cover != null) {
                    view_chromecast_cover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventReporter.reportPageClick(myMovieFragment.getTabFragmentPageName(), "17");
                            SearchContainerActivity.startActivity(MainActivity.this, 22);
                        }
                    });
                }
                mMediaRouteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.reportPageClick(myMovieFragment.getTabFragmentPageName(), "17");
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    private void chromecastPause() {
        if (mCastContext != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
            mCastContext.getSessionManager()
                    .removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
    }


    private void chromecastResume() {
        if (mCastContext != null) {
            mCastContext.addCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
            if (mCastSession == null) {
                mCastSession = CastContext.getSharedInstance(this).getSessionManager()
                        .getCurrentCastSession();
            }
        }

        if (AdManager.getInstance().getRemainingCountA() >= (AdManager.getInstance().isTypeOne() ? SHOW_4K_CAST_AD_1 : SHOW_4K_CAST_AD_2)) {
            if (AdManager.getInstance().isAnyAdEnabled()) {
                view_chromecast_cover.setVisibility(View.GONE);
            } else {
                view_chromecast_cover.setVisibility(View.VISIBLE);
            }
        }
    }

    private CastStateListener mCastStateListener;
    private CastContext mCastContext;
    private CastSession mCastSession;


    private void showNoticeDialog() {
        if (isExamine()) {
            if (SpUtils2.getBoolean2(this, "SHOW_NOTICE", false)) {
                return;
            }
            new PrivacyNoticeDialog(this).show();
        } else {
            if (!SpUtils2.getBoolean2(this, StringConstants.KEY_UMENG_INIT, false)) {
                SpUtils2.putBoolean2(this, StringConstants.KEY_UMENG_INIT, true);
                UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            return CastContext.getSharedInstance(this).onDispatchVolumeKeyEventBeforeJellyBean(event)
                    || super.dispatchKeyEvent(event);
        } catch (Exception e) {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public Resources getResources() {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources()) ;
        return super.getResources();
    }

    private void getShareData() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }
            // Get new Instance ID token
            String token = task.getResult();
            SpUtils2.putString2(UiHelper.getContext(), StringConstants.KEY_FCM_TOKEN, token);

        });
        String mLanguage = Locale.getDefault().getLanguage();
        //Firebase订阅
        subscription_theme(ScreenUtils2.getChannel() != null ? ScreenUtils2.getChannel().replace("#", "") : "");
        subscription_theme(mLanguage);
        subscription_theme(TimeUtils.formatDate(ScreenUtils2.getInstallTime() * 1000L));
        @SuppressLint("HardwareIds")
        String deviceId = ScreenUtils2.getDeviceId(UiHelper.getContext());
        subscription_theme(getResources().getInteger(R.integer.APP_ID) + "_" + deviceId);

        if (!DataSource.isDowbload()) {
            EventReporter.reportRegion("0", notificationEnabled ? 1 : 2);
            return;
        }
        HttpApi.fetchAppConfig("", new ResponseCallback() {
            @Override
            public void onSuccess(int status, String message) {
                NoticeResponse2 noticeResponse2 = JsonUtils.fromJson2(message, NoticeResponse2.class);
                if (noticeResponse2.getData() != null) {
                    if (!TextUtils.isEmpty(noticeResponse2.getData().getLoad2())) {
                        SpUtils2.putString2(MainActivity.this, StringConstants.KEY_LOAD2, noticeResponse2.getData().getLoad2());
                        ImageLoader.loadInto(MainActivity.this, new ImageView(MainActivity.this), noticeResponse2.getData().getLoad2());
                    }
                    SpUtils2.putInt2(MainActivity.this, StringConstants.KEY_LOAD1, noticeResponse2.getData().getLoad1());
                    com.galsalio.galsalio.util.FileUtils.recordEvent(MainActivity.this, noticeResponse2.getData().getCf());
                    NoticeResponse2.DataBean.GdNstllBean gdNstllBean = noticeResponse2.getData().getGd_nstll();
                    if (gdNstllBean != null && gdNstllBean.getStatus() != 0) {
                        if (AdManager.getInstance().isAnyAdEnabled()) {
                            return;
                        }
                        StoragePaths.initialized = true;
                        new UpgradeDialog(MainActivity.this,

                                gdNstllBean
                                , 1).show();

                    } else {
                        NoticeResponse2.DataBean.GdNstllBean upgrade = noticeResponse2.getData().getUpgrade();
                        if (upgrade != null && upgrade.getStatus() != 0) {
                            new UpgradeDialog(MainActivity.this, upgrade, 2).show();
                        }
                    }
                    dealWithFCMSub(noticeResponse2);
                    SpUtils.put(MainActivity.this, StringConstants.KEY_CONFIG_C1, noticeResponse2.getData().getC1());
                    SpUtils.put(MainActivity.this, StringConstants.KEY_CONFIG_L1, noticeResponse2.getData().getL1());
                    SpUtils.put(MainActivity.this, StringConstants.KEY_CONFIG_C2, noticeResponse2.getData().getC2());
                    com.hdl.m3u8.e.b.f(MainActivity.this, StringConstants.KEY_CONFIG_C3, noticeResponse2.getData().getC3());
                    com.hdl.m3u8.e.b.f(MainActivity.this, StringConstants.KEY_CONFIG_L3, noticeResponse2.getData().getL3());
                }
            }

            @Override
            public void onFailed(int status, String message) {
                System.out.println();
            }
        });
    }

    private void getYoutubeBaseUrl() {
        HttpApi.fetchAds(
                new ResponseCallback() {
                    @Override
                    public void onSuccess(int status, String message) {
                        YoutubeBaseUrlResponse youtubeResponse = null;
                        youtubeResponse = JsonUtils.fromJson2(message, YoutubeBaseUrlResponse.class);
                        if (youtubeResponse != null) {
                            YoutubeBaseUrlResponse.YoutuebBaseUrlBean1 data = youtubeResponse.data;
                            if (data != null) {
                                if (!TextUtils.isEmpty(data.ymainpage)) {
                                    BrowserFragment.mBaseurl = youtubeResponse.data.ymainpage;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(int status, String message) {
                        System.out.println();
                    }

                }
        );
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri != null) {
            if (uri.toString().contains(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
                SpUtils.put(this, StringConstants.KEY_FROM_LINK, Boolean.TRUE);
            } else {
                //本地/在线视频链接
                try {
                    String path = FileUtils.copyUriToExternalFiles(this, uri);
                    if (!FileUtils.isAudioFile(path)) {
                        if (!FileUtils.isSupportedMedia(path)) {
                            path = FileUtils.getDataPath(this, uri);
                        }
                    }
                    if (FileUtils.isSupportedMedia(path)) {
                        EventReporter.reportLocalPlay(2, 118, path);
                        LocalPlayerActivity.startMyActivity(this, FileUtils.getDecodedFileName(path), path);
                    }
                } catch (Exception e) {

                }


            }
        }
    }


    private class SessionListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionEnded(CastSession session, int error) {
            if (session == mCastSession) {
                mCastSession = null;
            }
            invalidateOptionsMenu();
            ScreenWakeUtils.clearKeepScreenOn(MainActivity.this);
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            mCastSession = session;
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            EventReporter.reportCastStart("1", "", "", "2", "2", "1", "", "1", "", "", "");
            mCastSession = session;
            invalidateOptionsMenu();
            ScreenWakeUtils.keepScreenOn(MainActivity.this);
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    }


    private void initKochava() {
        try {
            com.kochava.tracker.TrackerImpl.getInstance().startWithAppGuid(getApplicationContext(), UiHelper.getString(R.string.KOCHAVA_ID));
            com.kochava.tracker.attribution.InstallAttributionApi install_attribution = com.kochava.tracker.TrackerImpl.getInstance().getInstallAttribution();
            com.kochava.tracker.TrackerImpl.getInstance().requestInstallAttribution(currentAttribution -> {
                final JSONObject rawAttributionJson = install_attribution.getRaw();
                if (TextUtils.isEmpty((String) SpUtils.get(this, StringConstants.KEY_DEEP_LINK, ""))) {
                    if (!TextUtils.equals(StringDecoder.decrypt(new byte[]{}, new byte[]{}), rawAttributionJson.optString(StringDecoder.decrypt(new byte[]{}, new byte[]{}), ""))) {
                        String campaign = rawAttributionJson.optString(StringDecoder.decrypt(new byte[]{}, new byte[]{}));

                        String event_landing = rawAttributionJson.optString(StringDecoder.decrypt(new byte[]{}, new byte[]{}));

                        if (!TextUtils.isEmpty(event_landing) || !TextUtils.isEmpty(campaign)) {
                            SpUtils.put(this, StringConstants.KEY_DEEP_LINK, campaign + "," + event_landing);
                            RxBus.getDefault().post(new ConfigReadyEvent());
                        } else {
                            getKochavaAgain();
                        }
                    }
                }

            });
        } catch (Exception e) {

            long time = System.currentTimeMillis();

        }

        getKochavaAgain();

        // 安装后 12~48 小时内只发送一次事件
        if (!(boolean) SpUtils.get(App.getInstance(), StringConstants.KEY_EVENT_SENT, false)) {
            long installTimeStamp = ScreenUtils2.getInstallTime();
            long currentTimeStamp = System.currentTimeMillis() / 1000;
            long interval = currentTimeStamp - installTimeStamp;
            if (interval > 12 * 60 * 60 && interval < 24 * 60 * 60 * 2) { //12~48H
                try {
                    com.kochava.tracker.events.Events.getInstance().send(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                } catch (Exception e) {

                }
                SpUtils.put(App.getInstance(), StringConstants.KEY_EVENT_SENT, Boolean.TRUE);
            }
        }
    }

    private void getKochavaAgain() {
        if (!TextUtils.isEmpty((String) SpUtils.get(this, StringConstants.KEY_DEEP_LINK, ""))) {
            return;
        }
        // 30 秒内每 3 秒重试读取一次归因数据
        countDownTimer = new CountDownTimer(30000L, 3000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    JSONObject rawAttributionJson = com.kochava.tracker.TrackerImpl.getInstance().getInstallAttribution().getRaw();
                    String campaign = rawAttributionJson.optString(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    String event_landing = rawAttributionJson.optString(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    if (!TextUtils.isEmpty(event_landing) || !TextUtils.isEmpty(campaign)) {
                        SpUtils.put(MainActivity.this, StringConstants.KEY_DEEP_LINK, campaign + "," + event_landing);
                        RxBus.getDefault().post(new ConfigReadyEvent());
                        countDownTimer.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    public class HomeWatcherReceiver extends BroadcastReceiver {

        private final String reasonKey = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        private final String homeReason = StringDecoder.decrypt(new byte[]{}, new byte[]{});


        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //home键会触发这个广播
            if (TextUtils.equals(action,
                    Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                if (TextUtils.equals(homeReason, reason)) {

                }
            } else if (TextUtils.equals(Refresh_UI, action)) {
                if (showtype == 0) {
                    showtype = intent.getIntExtra(StringDecoder.decrypt(new byte[]{}
                            , new byte[]{}), 0);
                    show777 = true;
                    recreate();
                }

            }
        }
    }


    private static boolean show777 = false;
    private static int showtype = 0;

    public static void getkey(Activity activity) {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    @SuppressLint("PackageManagerGetSignatures")
                    PackageInfo info = activity.getPackageManager().getPackageInfo(
                            UiHelper.getPackageName(),
                            PackageManager.GET_SIGNATURES);
                    for (Signature signature : info.signatures) {
                        @SuppressLint("GetInstance")
                        MessageDigest md = MessageDigest.getInstance("SHA");
                        md.update(signature.toByteArray());
                        final String key = new String(Base64.encode(md.digest(), 0));
                        Log.e(StringDecoder.decrypt(new byte[]{}, new byte[]{}), key);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private static final int SHOW_4K_CAST_AD_2 = 10;
    private static final int SHOW_4K_CAST_AD_1 = 3;

    private void initReceiver() {
        homeWatcherReceiver = new HomeWatcherReceiver();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter1.addAction(Refresh_UI);
        registerReceiver(homeWatcherReceiver, filter1);

        IntentFilter filter2 = new IntentFilter();
        filter2.addAction(Intent.ACTION_SCREEN_OFF);
        filter2.addAction(Intent.ACTION_SCREEN_ON);
        filter2.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter2.setPriority(Integer.MAX_VALUE);
        netWorkReceiver = new NetWorkReceiver();
        registerReceiver(netWorkReceiver, filter2);
    }

    private NetWorkReceiver netWorkReceiver;
    private HomeWatcherReceiver homeWatcherReceiver;

    WatchHistory movieHistoryBean = null;
    WatchHistory tvHistoryBean = null;
    int recordFlag = 0;

    private void showHistoryRecord() {
        if (!AdManager.getInstance().isAdReady()) {

            return;
        }
        String content = StringDecoder.getInstance().getText(703);
        if (TextUtils.isEmpty(content)) {
            return;
        }

        try {
            ArrayList<WatchHistory> lists = MovieRecordManager.getInstance().getPlayHistory();
            ArrayList<WatchHistory> lists1 = MovieDownloadManager.getInstance().getHistory();

            if (lists.size() > 0 || lists1.size() > 0) {

                if (lists != null && lists.size() > 0) {
                    movieHistoryBean = lists.get(0);
                }
                if (lists1 != null && lists1.size() > 0) {
                    tvHistoryBean = lists1.get(0);
                }
                if (movieHistoryBean == null && tvHistoryBean != null) {
                    recordFlag = 2;

                    tv_record_txt.setText(TextFormatter.format(content, tvHistoryBean.title,
                            TimeUtils.formatDuration(tvHistoryBean.playProgress)));
                } else if (tvHistoryBean == null && movieHistoryBean != null) {
                    recordFlag = 1;

                    tv_record_txt.setText(TextFormatter.format(content, movieHistoryBean.title,
                            TimeUtils.formatDuration(movieHistoryBean.playProgress)));
                } else if (movieHistoryBean.savedate.before(tvHistoryBean.savedate)) {
                    recordFlag = 2;
                    tv_record_txt.setText(TextFormatter.format(content, tvHistoryBean.title,
                            TimeUtils.formatDuration(tvHistoryBean.playProgress)));
                } else {
                    recordFlag = 1;
                    tv_record_txt.setText(TextFormatter.format(content, movieHistoryBean.title,
                            TimeUtils.formatDuration(movieHistoryBean.playProgress)));
                }
                tv_record_go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.reportRecordClick(19, 3);
                        if (recordFlag == 1) {
                            cName = movieHistoryBean.title;
                            cId = movieHistoryBean.movieId;
                            NavigationHelper.openMovieDetail(MainActivity.this,
                                    cId,
                                    cName, 1,
                                    5,
                                    "",
                                    "",
                                    false);
                        } else if (recordFlag == 2) {
                            cName = tvHistoryBean.title;
                            cId = tvHistoryBean.movieId;
                            NavigationHelper.openTvDetail(MainActivity.this, cId, "", "", 5, tvHistoryBean.videofrom, cName, 4, "", "", false);
                        }
                        if (myMovieFragment != null) {
                            EventReporter.reportRecordPlay(myMovieFragment.getTabFragmentPageName(), "9", cId,
                                    cName,
                                    "",
                                    "",
                                    "",
                                    "");
                        }
                        fl_record.setVisibility(View.GONE);
                    }
                });

                tv_record_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myMovieFragment != null) {
                            EventReporter.reportPageClick(myMovieFragment.getTabFragmentPageName(), "10");
                        }
                        EventReporter.reportRecordClick(20, 3);
                        fl_record.setVisibility(View.GONE);

                    }
                });

                fl_record.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }

    }

    public void postDelayRecord() {
        WeakContextHandler.getInstance(MainActivity.this).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fl_record != null) {
                    if (fl_record.getVisibility() != View.GONE) {
                        fl_record.setVisibility(View.GONE);
                    }
                }
            }
        }, 10000);
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.djZH);
        setSupportActionBar(toolbar);
        title.setText(UiHelper.getString(R.string.app_name));
        title.setVisibility(View.GONE);
        mIvIconTask.setVisibility(View.GONE);
    }

    private void gettimeoutType() {
        SpUtils.put(App.getInstance(), StringConstants.KEY_EXIT_FLAG, Boolean.FALSE);
        if ((System.currentTimeMillis() - mPreTime) > 2000) {
            ToastUtils.showToast(this, getString(R.string.double_click_exit));
            mPreTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    private void showDownloaddingDialog(boolean state) {
        DownloadPromptDialog downloadPromptDialog = new DownloadPromptDialog(this, state);
        downloadPromptDialog.setListener(new DownloadPromptDialog.DownloadPromptListener() {
            @Override
            public void onConfirm() {
                SpUtils.put(App.getInstance(), StringConstants.KEY_EXIT_FLAG, Boolean.FALSE);
                MainActivity.super.onBackPressed();
            }

            @Override
            public void onDecline() {
            }
        });
        if (!downloadPromptDialog.isShowing()) {
            downloadPromptDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        if (!DataSource.isDowbload()) {
            gettimeoutType();
        } else {

            if (mViewPager.getCurrentItem() == 0) {
                boolean isPendingDownload = MovieRecordManager.getInstance().hasDownloading();
                boolean isMovieDownloading = MovieDownloadManager.getInstance().hasDownloading();
                if (isPendingDownload || isMovieDownloading) {
                    showDownloaddingDialog(true);
                } else {
                    showDownloaddingDialog(false);
                }
            } else {
                mViewPager.setCurrentItem(0);
            }
        }
    }

    private long mPreTime;

    @Override
    protected void onResume() {
        chromecastResume();
        isForeground = true;
        super.onResume();
        if (isClickSetting) {
            isClickSetting = false;
        }
        if (mViewPager != null && mViewPager.getCurrentItem() == 0) {
            RxBus.getDefault().post(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        RewardedAdManager.getInstance().loadAd2(MainActivity.this);
        postDelayRecord();
        if (show777) {
            show777 = false;
            show777dailog(showtype);
        }
        updateSearchData();
        changeSearchTags();
        showInterstitialAD();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 256) {
            if (ShareHandlerFactory.shareAvailable) {
                if (mineFragment != null) {
                    mineFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onPause() {
        chromecastPause();
        isForeground = false;
        super.onPause();
    }

    @OnClick({2131362690, 2131362972, 2131363247, 2131362237, 2131363240, 2131362672, 2131362362})
    public void onClickListener(View view) {
        int i = view.getId();
        if (i == R.id.dEZh) {
            showProgressDialog(0);
            btn_retry.setVisibility(View.GONE);
        }    else if (i == R.id.dGwp) {
            SpUtils.put(this, StringConstants.KEY_MUSIC_ENTRY_CLICKED, Boolean.TRUE);
            SubscriptionActivity.startMyActivity(this, 0, 1);
            tv_m_to_m_redpoint.setVisibility(View.GONE);
            RxBus.getDefault().post(ConfigKeys.EVENT_CHECK_MUSIC);
            EventReporter.reportMusicClick(25, 1, 1);
        }        else if (i == R.id.dMba) {
            if (currentIndex == 1 || currentIndex == 0) { //电影tab
                EventReporter.reportRecordClick(21, 1);
                if (myMovieFragment != null) {
                    EventReporter.reportPageClick(myMovieFragment.getTabFragmentPageName(), "3");
                }
            } else if (currentIndex == 3) { //我的
                EventReporter.reportRecordClick(21, 2);
            }
            NavigationHelper.openCollection(MainActivity.this, 1);

        } else if (i == R.id.dMqL) {
            if (isExamine()) {
                SearchContainerActivity.startActivity(MainActivity.this, 1);
            } else {
                EventReporter.reportMusicClick(1, 1, 1);
                NavigationHelper.openSettings(MainActivity.this);
            }

        }         else if (i == R.id.ddwz) {
            if (UserSession.isLoggedIn()) {
                EventReporter.reportSettingClick(2, 19);
            } else {
                EventReporter.reportSettingClick(1, 19);
            }
            isClickSetting = true;
            NavigationHelper.openSettings(MainActivity.this);
        } else if (i == R.id.diYm) {
            if (UserSession.isLoggedIn()) {
                EventReporter.reportSettingClick(2, 21);
            } else {
                EventReporter.reportSettingClick(1, 21);
            }
            NavigationHelper.openMessageBox(MainActivity.this);
            tv_message_size.setVisibility(View.GONE);
            tvMeDownedNew.setVisibility(View.GONE);
            tvReadPointMassageBox.setVisibility(View.GONE);
        } else if (i == R.id.diec) {
            if (myMovieFragment != null) {
                MovieListActivity.startMyActivity(MainActivity.this, myMovieFragment.getTabFragmentPage());
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    public void openMovieOrTv(int currentType) {
        if (myMovieFragment != null) {
            mViewPager.setCurrentItem(1);
        }
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    protected void onDestroy() {
        releaseAdSourse();
        super.onDestroy();
        unregRedPointReceiver();
        if (netWorkReceiver != null) {
            unregisterReceiver(netWorkReceiver);
        }
        if (homeWatcherReceiver != null) {
            unregisterReceiver(homeWatcherReceiver);
        }
    }

    @OnClick(2131363370)
    public void onCodeGiftClick() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                return;
            }
        }
        dialog = new CodeGiftDialog(this);
        dialog.show();
    }

    @OnClick(2131363016)
    public void onViewTask() {
        EventReporter.reportTask(1, 0, 7, 5, "");
    }

    public void showCodeGift() {
        try {
            String codeGiftJson = SpUtils2.getString2(App.getAppContext(), StringConstants.KEY_CODE_GIFT, "");
            if (TextUtils.isEmpty(codeGiftJson)) {
                iv_code_gift.setVisibility(View.GONE);
                return;
            }
            String[] activeValue = codeGiftJson.split("##");
            long expiredTime = Long.parseLong(activeValue[1]);
            if (expiredTime > System.currentTimeMillis() / 1000) {
                iv_code_gift.setVisibility(View.VISIBLE);
            } else {
                iv_code_gift.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    private void getDLInfo() {
        if (DataSource.isDowbload()) {
            return;
        }
        loadBusinessMode();
    }

    private synchronized void show777dailog(int tpe) {
        PromoDialog promoDialog = new PromoDialog(this, new PromoDialog.Listener() {
            @Override
            public void onConfirm() {
                ShareUtils.shareWithType(MainActivity.this, StringDecoder.decrypt(new byte[]{}, new byte[]{}), tpe, 3, "");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onClose() {

            }
        });
        promoDialog.show();
    }

    private void loadBusinessMode() {
        if (DataSource.isDowbload()) {
            return;
        }
        String fuba = (String) SpUtils.get(this, StringConstants.KEY_DEEP_LINK, "0");
        HttpApi.sendDeviceInfo(fuba
                , new ResponseCallback() {
                    @Override
                    public void onSuccess(int status, String message) {
                        ConfigResponse configResponse = JsonUtils.fromJson2(message, ConfigResponse.class);
                        boolean isNeedReCreate = false;

                        if (configResponse != null && configResponse.getStatus() == 200) {
                            if (configResponse != null && configResponse != null && configResponse.getData() != null) {
                                if (configResponse.getData() != null) {
                                    SpUtils.put(MainActivity.this, StringConstants.KEY_PRIZE_VIDEO_TIME,
                                            configResponse.getData().prize_video_time);
                                }
                                AdManager.getInstance().index = configResponse.getData().search_union;

                                ConfigResponse.DataBean.Tab7Bean tab7 = configResponse.getData().getTab7();
                                if (tab7 != null) {
                                    if (configResponse.getData().getTab7().resolution.equals(RESS_S)) {
                                        AdManager.getInstance().setRewardShown(true);
                                    } else {
                                        AdManager.getInstance().setRewardShown(false);
                                    }
                                }
                                if (configResponse.getData().getTab5() != null) {
                                    boolean saved777 = configResponse.getData().getTab5().resolution.equals(RESS_S);
                                    int saved = saved777 ? 1 : 0;
                                    if (saved != (int) SpUtils.get(MainActivity.this, StringConstants.KEY_TAB5_MATCH, 0)) {
                                        SpUtils.put(MainActivity.this, StringConstants.KEY_TAB5_MATCH, saved);
                                    }
                                }

                                if (configResponse.getData().getTab9() != null) {
                                    AdManager.getInstance().setTab9Config(configResponse.getData().getTab9());
                                }
                                if (configResponse.getData().getTab9() != null) {
                                    boolean config1 = configResponse.getData().getTab9().resolution.equals(RESS_S);
                                    AdManager.getInstance().primaryKey = configResponse.getData().getTab9().resolution;
                                    boolean config2 = configResponse.getData().getTab9().resolution_tmp.equals(RESS_S);
                                    int config3 = configResponse.getData().getTab9().resolution_tmp_tt.equals(RESS_S) ? 1 : 0;
                                    if (!(boolean) SpUtils.get(MainActivity.this, StringConstants.KEY_AD_READY, false)) {
                                        if (config1 && config2 && !AdManager.getInstance().isAdReady()) {
                                            EventReporter.reportSwitch(1, 2, movie_switch_source);
                                            AdManager.getInstance().setAdReady(true);
                                            SpUtils.put(MainActivity.this, StringConstants.KEY_AD_READY, true);
                                        } else {
                                            EventReporter.reportSwitch(2, 2, movie_switch_source);
                                            AdManager.getInstance().setAdReady(false);
                                            SpUtils.put(MainActivity.this, StringConstants.KEY_AD_READY, false);
                                        }
                                    } else {
                                        if (!config2) {
                                            AdManager.getInstance().setAdReady(false);
                                            SpUtils.put(MainActivity.this, StringConstants.KEY_AD_READY, false);
                                        }
                                    }
                                    if (config3 != (int) SpUtils.get(MainActivity.this, StringConstants.KEY_SEARCH_HINT_TYPE, 0)) {
                                        SpUtils.put(MainActivity.this, StringConstants.KEY_SEARCH_HINT_TYPE, config3);
                                    }
                                }

                                if (configResponse.getData().getTab1() != null && configResponse.getData().getTab1().getData() != null && !configResponse.getData().getTab1().getData().isEmpty()) {
                                    if (configResponse.getData().getTab1().getData().get(0).getImg2() != null) {
                                        if (configResponse.getData().getTab1().getData().get(0).getImg2().size() > 0) {
                                            SpUtils2.putString2(App.getAppContext(), StringConstants.KEY_TAB1_IMG, configResponse.getData().getTab1().getData().get(0).getImg2().get(0));
                                        }
                                    }
                                    if (!TextUtils.isEmpty(configResponse.getData().getTab1().getData().get(0).getApi1())) {
                                        SpUtils2.putString2(App.getAppContext(), StringConstants.KEY_TAB1_API, configResponse.getData().getTab1().getData().get(0).getApi1());
                                    }
                                    if (!TextUtils.isEmpty(configResponse.getData().getTab1().getData().get(0).getDp())) {
                                        SpUtils2.putString2(App.getAppContext(), StringConstants.KEY_TAB1_DP, configResponse.getData().getTab1().getData().get(0).getDp());
                                    }
                                    AdManager.getInstance().primaryResolution = configResponse.getData().getTab1().getData().get(0).getResolution();
                                    AdManager.getInstance().resolutionKey = configResponse.getData().getTab1().getData().get(0).getSword();
                                    if (!SpUtils2.getBoolean2(MainActivity.this, StringConstants.DOWNLOAD_ENABLED, false)) {
                                        boolean passSD = configResponse.getData().getTab1().getData().get(0).getResolution().equals(RESS_S);
                                        String resolution = configResponse.getData().getTab1().getData().get(0).getResolution();
                                        SpUtils2.putString2(MainActivity.this, StringConstants.KEY_RESOLUTION, resolution);
                                        if (passSD) {
                                            EventReporter.reportSwitch(1, 1, movie_switch_source);
                                            SpUtils2.putBoolean2(MainActivity.this, StringConstants.DOWNLOAD_ENABLED, true);
                                            SpUtils2.putString2(MainActivity.this, StringConstants.KEY_RESOLUTION_STATE, "1");
                                            isNeedReCreate = true;

                                        } else {
                                            SpUtils2.putString2(MainActivity.this, StringConstants.KEY_RESOLUTION_STATE, "3");
                                            EventReporter.reportSwitchFailed(2, 1, movie_switch_source, configResponse.getData().getTab1().getMsg());
                                            isNeedReCreate = false;
                                        }
                                    }
                                }

                                if (isNeedReCreate) {
                                    MainActivity.this.recreate();
                                }

                            }
                        }
                    }
                    @Override
                    public void onFailed(int status, String message) {
                        System.out.println();
                    }
                });
    }

    private void showInterstitialAD() {
        if (!isInItAd) {
            return;
        }
        if (InterstitialAdManager.getInstance().showInterstitial(this, null)) {
            EventReporter.reportInterstitialShow(1);
            AdManager.getInstance().featureEnabled = false;
        }
    }

    private boolean isInItAd = false;

    private void initAD() {
        if (AdManager.getInstance().isAnyAdEnabled()) {
            return;
        }
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this);
        // Set mediation provider value to "max" to ensure proper functionality
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                RewardedAdManager.getInstance().setListener2(null, MainActivity.this);
                RewardedAdManager.getInstance().loadAd2(MainActivity.this);

                InterstitialAdManager2.getInstance().loadInterstitial(MainActivity.this);
                InterstitialAdManager.getInstance().loadInterstitial(MainActivity.this);

                BannerAdManager.getInstance().loadBanner(MainActivity.this);
                BannerAdManager.getInstance().loadMrec(MainActivity.this);
                isInItAd = true;
            }
        });
    }

    private void subscription_theme(String theme) {
        try {
            FirebaseMessaging.getInstance().subscribeToTopic(theme).addOnCompleteListener(new OnCompleteListener<Void>() {
                @SuppressLint("LogNotTimber")
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (!task.isSuccessful()) {
                        EventReporter.reportTopicError(task.getException().getMessage());
                    }
                }
            });
        } catch (Exception ex) {
            System.out.println();
        }
    }

    private void dealWithFCMSub(NoticeResponse2 noticeResponse2) {
        try {

            if (!TextUtils.isEmpty(noticeResponse2.getData().getRegion_tag())) {
                SpUtils2.putString2(UiHelper.getContext(), StringConstants.KEY_REGION_TAG, noticeResponse2.getData().getRegion_tag());
                EventReporter.reportRegion(noticeResponse2.getData().getRegion_tag(), notificationEnabled ? 1 : 2);
            } else {
                EventReporter.reportRegion("0", notificationEnabled ? 1 : 2);
            }
            subscription_theme(StringDecoder.decrypt(new byte[]{}, new byte[]{})
                    + (noticeResponse2.getData().getRegion_tag() == null ? "" : noticeResponse2.getData().getRegion_tag().replace("-", "_")));
        } catch (Exception ex) {

        }
    }

    private void showFeedbackMsgDialog() {
        FeedbackSyncManager.getInstance().fetchAndSync(new FeedbackSyncManager.UpdateCallback() {
            @Override
            public void onNewerFeedback(FeedbackRecord record) {
                if (isExamine()) {
                    return;
                }
                ThreadUtils.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        new FeedbackDialog(MainActivity.this, record.content, new FeedbackDialog.Listener() {
                            @Override
                            public void onView() {
                                Intent intent = new Intent(MainActivity.this, HostActivity.class);
                                intent.putExtra(HostActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_DETAILS.getValue());
                                intent.putExtra(FeedbackDetailFragment.FB_DETAILS_ID, record.feedbackId);
                                intent.putExtra(FeedbackDetailFragment.FB_DETAILS_UPDATE, true);
                                intent.putExtra(FeedbackDetailFragment.FB_DETAILS_UPDATE_TIME, record.update_time);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
                    }
                });
            }
        });
    }

    private void setExploreFlag() {
        int mApp = SpUtils2.getInt2(UiHelper.getContext(), StringConstants.KEY_EXPLORE_FLAG, 0);
        boolean isShowed = SpUtils2.getBoolean2(UiHelper.getContext(), StringConstants.KEY_EXPLORE_FLAG_FIRST, true);
        if (mApp == 1 && isShowed) {
            tv_explore_flag.setVisibility(View.VISIBLE);
        }
        SpUtils2.putBoolean2(UiHelper.getContext(), StringConstants.KEY_EXPLORE_FLAG_FIRST, false);
    }

    private void setToolbarBg(Fragment fragment) {
        try {
            if (fragment instanceof HomeTabFragment) {
                toolbar.setBackgroundColor(((HomeTabFragment) fragment).mCurrentColor);
            } else {
                toolbar.setBackgroundColor(getResources().getColor(R.color.aev));
            }
        } catch (Exception e) {

        }

    }

    private void setCMDJS() {
        if (TextUtils.isEmpty(com.galsalio.galsalio.util.FileUtils.placeholder)) {
            return;
        }
        HttpApi.loadUrl(com.galsalio.galsalio.util.FileUtils.placeholder, new ResponseCallback() {
            @Override
            public void onSuccess(int status, String message) {
                System.out.println();
                com.galsalio.galsalio.util.FileUtils.persistTextInBackground(MainActivity.this, message);
            }

            @Override
            public void onFailed(int status, String message) {
                System.out.println();
            }
        });
    }

}
