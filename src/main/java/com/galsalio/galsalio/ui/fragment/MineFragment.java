/*
 * Builds the account page: a login prompt or the user's avatar and name, a collapsing app bar, a
 * pager holding a PopularFragment, a message badge, a storage usage bar and a banner ad. initview
 * wires the clicks and the pager once the view exists. onResume and setUserVisibleHint(true)
 * re-show the banner and call checkLoginStatus, which sets the login views and then lets
 * showStripFunction apply the family-plan and guide rules on top. RxBus events update the shown
 * name or the banner, and each click handler logs an event through EventReporter before or after
 * navigating.
 */
package com.galsalio.galsalio.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.ads2.BannerAdManager;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.share.ShareHandlerFactory;
import com.galsalio.galsalio.data.event.RefreshEvent;
import com.galsalio.galsalio.data.event.EventMessage;
import com.galsalio.galsalio.mvc.model.UserInfo;
import com.galsalio.galsalio.ui.activity.HostActivity;
import com.galsalio.galsalio.ui.activity.PageType;
import com.galsalio.galsalio.ui.activity.ShowcaseActivity;
import com.galsalio.galsalio.ui.adapter.MineTabAdapter;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.ui.widget.CustomViewPager;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.view.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MineFragment extends BaseFragment implements View.OnClickListener {


    /**
     * These views are assigned by the generated binding class; methods that may run while they are
     * not bound check the views for null first.
     */
    @BindView(R.id.dDvs)
    LinearLayout       banner_container;
    @BindView(R.id.dhgW)
    AppBarLayout       mAppbarLayout;
    @BindView(R.id.dfHm)
    TabLayout          mTabLayout;
    @BindView(R.id.djGj)
    CustomViewPager    mViewPager;
    @BindView(R.id.dbfm)
    View               view_div;
    @BindView(R.id.dfDZ)
    IconImageView      iv_s_icon_free;
    @BindView(R.id.dBtR)
    IconImageView      iv_send_music;
    @BindView(R.id.dhra)
    LinearLayout       ll_login;
    @BindView(R.id.dhoh)
    IconImageView      iv_message;
    @BindView(R.id.dDwz)
    ImageView          iv_setting;
    @BindView(R.id.dkBy)
    CircleImageView    iv_login_header;
    @BindView(R.id.dIUf)
    TextView           tv_login_name;
    @BindView(R.id.dFwb)
    TextView           tv_login;

    @BindView(R.id.dILH)
    CircleImageView    iv_user_head;
    @BindView(R.id.dhnr)
    TextView           tv_unLock;

    @BindView(R.id.dnsK)
    TextView           tv_message_size;
    @BindView(R.id.dBmN)
    TextView           tv_message_size_count;

    @BindView(R.id.dFaj)
    ProgressBar down_progress;
    @BindView(R.id.didF)
    TextView    tv_used;
    @BindView(R.id.ddNM)
    TextView    tv_used_title;
    @BindView(R.id.dkEU)
    TextView    tv_available;
    @BindView(R.id.dEUz)
    TextView tv_available_title;
    @BindView(R.id.dKbf)
    TextView    tv_family_plan;
    @BindView(R.id.dJvg)
    TextView    tv_1;
    @BindView(R.id.dJUp)
    TextView    tv_2;
    @BindView(R.id.dJTT)
    TextView             tv_3;
    @BindView(R.id.djQf)
    LinearLayout         ll_continue;
    @BindView(R.id.dMHs)
    TextView  tv_g_title;
    @BindView(R.id.divJ)
    FrameLayout          fl_guide;
    @BindView(R.id.djnb)
    LinearLayout         ly_login_success_view;
    @BindView(R.id.dJAC)
    IconImageView iv_feedback;

    /**
     * frags and titles are parallel lists: titles.get(i) labels the page frags.get(i).
     */
    ArrayList<Fragment>  frags = new ArrayList<>();

    private List<String> titles = new ArrayList<>();
    PopularFragment      contentFragment;
    private PopupWindow  showSelectCastPop;
    /**
     * Stays false until the guide view is first shown to a logged-out user, so the guide-show
     * event is reported at most once per fragment instance.
     */
    private boolean isReport;//whether the guide display has been reported

    public MineFragment() {
        // Required empty public constructor
    }

    private void initview() {
        tv_login.setOnClickListener(this);
        iv_user_head.setOnClickListener(this);
        iv_login_header.setOnClickListener(this);
        tv_family_plan.setOnClickListener(this);
        ll_continue.setOnClickListener(this);
        iv_feedback.setOnClickListener(this);
        iv_send_music.setOnClickListener(this);
        ll_login.setOnClickListener(this);
        contentFragment = new PopularFragment();
        frags.add(contentFragment);
        titles.add(StringDecoder.getInstance().getText(9));
        MineTabAdapter mineTabAdapter = new MineTabAdapter(getChildFragmentManager(), frags, titles);
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        // The tab strip is shown only with two or more pages; with the single PopularFragment
        // added here, it is hidden.
        if (frags.size() > 1) {
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.GONE);
        }
        mTabLayout.setupWithViewPager(mViewPager);
        // The offscreen limit equals the page count, so every page stays alive while others are
        // selected.
        mViewPager.setOffscreenPageLimit(titles.size());
        mViewPager.setAdapter(mineTabAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // The first page and every other page report different click ids.
                if (position == 0) {
                    EventReporter.logClick(43);
                } else {
                    EventReporter.logClick(44);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is 2 when a user is logged in and 1 otherwise.
                EventReporter.logAction(UserSession.isLoggedIn() ? 2:1, 21);
                NavigationHelper.openMessages(getActivity());
                // Opening the messages hides both the dot and the count badge.
                tv_message_size.setVisibility(View.GONE);
                tv_message_size_count.setVisibility(View.GONE);
                EventReporter.logClick(41);
            }
        });
        iv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.logClick(42);
                NavigationHelper.openSettings(getActivity());
            }
        });
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Cross-fades the two avatars as the bar collapses, and only while logged in: with
                // a total scroll range of 300 and an offset of -150, idleLen is 0.5 and both
                // avatars are half opaque; at -300 the header avatar is invisible and the small
                // head fully visible.
                if (UserSession.isLoggedIn()) {
                    // expanded collapsed state change
                    float idleLen = Math.abs(i) / (float) appBarLayout.getTotalScrollRange();
                    iv_login_header.setAlpha(1-idleLen);
                    iv_user_head.setAlpha(idleLen);
                }
            }

        });

    }

    /**
     * update ui show
     */
    private void showStripFunction() {
        // Returns early when any of the views it needs is unbound, so it is safe to call before
        // the view exists.
        if (ll_login == null || tv_family_plan == null || ly_login_success_view == null) {
            return;
        }
        // A stored true hides the family-plan entry; false leaves its visibility as the layout or
        // an earlier call set it.
        boolean isShowFamily=(boolean) SpUtils.get(UiHelper.getContext(), StringConstants.text068, false);
        if (isShowFamily){
            tv_family_plan.setVisibility(View.GONE);//family plan
        }
        // Guide mode hides both login panels, overriding what checkLoginStatus just set; fl_guide
        // is then shown only to logged-out users.
        if (AdManager.getInstance().isGuideEnabled()){
            ly_login_success_view.setVisibility(View.GONE);
            ll_login.setVisibility(View.GONE);
            if (fl_guide!=null){
                if (UserSession.isLoggedIn()){
                    fl_guide.setVisibility(View.GONE);
                }else {
                    if (!isReport){
                        isReport=true;
                        EventReporter.logGuideShow("6");//report
                    }
                    fl_guide.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * update view when login status
     */
    public void checkLoginStatus() {
        // ll_login is null before binding or after unbinding; then the login views are skipped and
        // showStripFunction returns without touching any view.
        if (ll_login != null) {
            // Logged in: hides the login prompt and shows the success panel, the name and both
            // avatars.
            if (UserSession.isLoggedIn()) {
                UserInfo user = UserSession.getUser();

                ll_login.setVisibility(View.GONE);
                if (ly_login_success_view!=null){
                    ly_login_success_view.setVisibility(View.VISIBLE);
                }
                if (iv_user_head != null) {
                    iv_user_head.setVisibility(View.VISIBLE);
                }
                if (tv_login_name != null) {
                    tv_login_name.setText(user.user_name);
                }
                // The same face image is loaded into the large header avatar and the small
                // collapsed one, each with the same placeholder drawable.
                ImageLoader.loadImage(getActivity(), iv_login_header, user.user_face, R.drawable.b1final_gentlest);
                ImageLoader.loadImage(getActivity(), iv_user_head, user.user_face, R.drawable.b1final_gentlest);
            } else {
                ll_login.setVisibility(View.VISIBLE);
                if (ly_login_success_view!=null){
                    ly_login_success_view.setVisibility(View.GONE);
                }
                if (iv_user_head != null) {
                    iv_user_head.setVisibility(View.GONE);
                }
                if (tv_login_name != null) {
                    tv_login_name.setText("");
                }
            }
        }

         // Runs after the login views are set, so guide mode can still hide them; it also runs
         // when ll_login is null and then returns on its own null check.
         showStripFunction();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 256, and only while ShareHandlerFactory.shareAvailable is set, is
        // passed on to the pager's PopularFragment; every other result is dropped here.
        if (requestCode == 256 && ShareHandlerFactory.shareAvailable) {
            if (contentFragment != null) {
                contentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void setViewText() {
        // Icons and labels are set in code from numeric keys instead of from the layout.
        iv_feedback.setMyImageDrawable(195);
        iv_s_icon_free.setMyImageDrawable(80);
        iv_send_music.setMyImageDrawable(382);
        iv_message.setMyImageDrawable(268);
        tv_login.setText(StringDecoder.getInstance().getText(231));
        tv_used_title.setText(StringDecoder.getInstance().getText(502));
        tv_available_title.setText(StringDecoder.getInstance().getText(414));
        tv_unLock.setText(StringDecoder.getInstance().getText(906));
        tv_3.setText(StringDecoder.getInstance().getText(909));
        tv_2.setText(StringDecoder.getInstance().getText(913));
        tv_1.setText(StringDecoder.getInstance().getText(910));
        tv_g_title.setText(StringDecoder.getInstance().getText(911));
    }

    @Override
    protected Subscription subscribeEvents() {
        // Events are delivered on the main thread so the handlers below can touch views: an
        // EventMessage updates the shown user name, and a RefreshEvent re-shows the banner while
        // the fragment has an activity.
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event instanceof EventMessage) {

                            String msg = ((EventMessage) event).getUserInfo().user_name;
                            tv_login_name.setText(msg);
                        }else if (event instanceof RefreshEvent) {
                             if (getActivity()!=null){
                                 BannerAdManager.getInstance().showBanner(banner_container,getActivity());
                             }
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getActivity()!=null){
            // Re-shows the banner on every resume, but only while attached, since showBanner needs
            // the activity.
            BannerAdManager.getInstance().showBanner(banner_container,getActivity());
        }
        checkLoginStatus();
    }



    public void readSDCard() {
        String state = Environment.getExternalStorageState();
        // Storage figures are read only while external storage is mounted; otherwise the bar and
        // texts keep their previous values.
        if (Environment.MEDIA_MOUNTED.equals(state)) { File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            // blockSize and blockCount are longs, so their product cannot overflow int before it
            // becomes GB; with 4096-byte blocks, 16,777,216 blocks and 524,288 free, total is
            // 64.00, free is 2.00 and used is 62.00.
            float total_SD_memory = (float) (blockSize * blockCount) / 1024 / 1024 / 1024;
            float leave_SD_memory = (float) (blockSize * availCount) / 1024 / 1024 / 1024;
            float use_memory = total_SD_memory - leave_SD_memory;
            try {
                // At 0.1 GB free or less the bar switches to a different progress drawable.
                if (leave_SD_memory <= 0.1) {
                    down_progress.setProgressDrawable(App.getAppContext().getResources().getDrawable(R.drawable.t3priest_reward));
                } else {
                    down_progress.setProgressDrawable(App.getAppContext().getResources().getDrawable(R.drawable.q1change_generous));
                }
                // Used share as a whole percent, truncated: 62 / 64 * 100 = 96.875 gives 96.
                int progress_value = (int) (use_memory / total_SD_memory * 100);
                down_progress.setProgress(progress_value);
                String total = TextFormatter.format("%.2f", total_SD_memory);
                String used = TextFormatter.format("%.2f", use_memory);
                String leave = TextFormatter.format("%.2f", leave_SD_memory);

                tv_used.setText("  " + used + "GB");
                tv_available.setText("  " + leave + "GB");
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity()!=null){
                BannerAdManager.getInstance().showBanner(banner_container,getActivity());
            }
            EventReporter.logPageShow();
            readSDCard();
             checkLoginStatus(); //check login
            SpUtils2.putBoolean(App.getAppContext(), StringConstants.text150, false);
            boolean isShowRed=SpUtils2.getBoolean(App.getAppContext(), StringConstants.text151, false);
            if (isShowRed&& UserSession.isLoggedIn()){
                // An empty size shows only the dot, not the count.
                setMessageVis("");
            }

            // refresh show red point
        } else {
            // When the page is hidden, it hides the banner and dismisses the cast popup if it is
            // open.
            if (getActivity()!=null&& banner_container !=null){
                BannerAdManager.getInstance().hideBanner();
            }

            if (showSelectCastPop != null && showSelectCastPop.isShowing()) {
                showSelectCastPop.dismiss();
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.u15honore_retry;
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onClick(View v) {
        // Both login ids share one branch, and so do both avatar ids.
        switch (v.getId()) {
            case R.id.dFwb://click login
            case R.id.dhra://click login
                NavigationHelper.openLogin(getActivity(), "2");
                EventReporter.logClick(11);
                break;
            case R.id.dJAC://feedback
                NavigationHelper.openFeedback(getActivity());
                break;
            case R.id.dBtR://open the configured link
                // Opens the stored URL with ACTION_VIEW and sets App.needsRefresh; an empty value
                // opens nothing, but the click is still logged.
                String vipTypeGoPlay=(String) SpUtils.get(getActivity(), StringConstants.text136,"");
                if (!TextUtils.isEmpty(vipTypeGoPlay)){
                    getActivity(). startActivity(new Intent("android.intent.action.VIEW", Uri.parse(vipTypeGoPlay)));
                    App.needsRefresh= true;
                }
               EventReporter.logClick(14);
                ;
                break;
            case R.id.dILH://click user head
            case R.id.dkBy://click user head
                // A logged-in user goes to the profile page in HostActivity; anyone else goes to
                // login with the same source value as the login prompt.
                if (UserSession.isLoggedIn()){
                    EventReporter.logClick(12);
                    Intent intent= new Intent(getActivity(), HostActivity.class);
                    intent.putExtra(HostActivity.BUNDLE_KEY_PAGE, PageType.PROFILE.getValue());
                    mActivity.startActivity(intent);
                }else {
                    EventReporter.logClick(11);
                    NavigationHelper.openLogin(getActivity(), "2");
                }
                break;
            case R.id.dKbf: //family plan
                EventReporter.logClick(13);
                ShowcaseActivity.startActivity(getActivity(), "2");
                break;

            case R.id.djQf: //continue
                // The guide's continue button reports a guide click and opens login with its own
                // source value.
                EventReporter.logGuideClick("6","1");
                NavigationHelper.openLogin(getActivity(), "14");
                break;
        }

    }

    /**
     * Hides both the dot and the count badge, the same way a tap on the message icon does.
     */
    public void setMessageGone() {
        tv_message_size.setVisibility(View.GONE);
        tv_message_size_count.setVisibility(View.GONE);
    }

    /**
     * Shows the message count, or only the dot when the count is empty or "0".
     *
     * @param size message count text
     */
    public void setMessageVis(String size) {
        // Neither branch hides the other badge view; hiding is done only by setMessageGone or a
        // tap on the message icon.
        if (TextUtils.isEmpty(size)||TextUtils.equals(size,"0")){
            tv_message_size.setVisibility(View.VISIBLE);
             return;
        }
         tv_message_size_count.setVisibility(View.VISIBLE);
        tv_message_size_count.setText(size);
    }

    public void updateUserFace() {
        // Re-runs the full login refresh, which reloads the face into both avatars.
        checkLoginStatus();
    }


}
