/*
 * Drives the settings screen: it shows rows that depend on login, opens other pages and reacts to
 * taps that all arrive through one onAction method. Views are injected through @BindView, and
 * onViewCreated caches the activity and runs initView. onResume then refreshes the login rows each
 * time the screen comes back. Taps either navigate into HostActivity, open the sign-out or
 * clear-cache dialogs, or set the background-play flag in DataSource. A main-thread RxBus
 * subscription keeps the last user header bitmap carried by EventMessage events.
 */
package com.galsalio.galsalio.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.DataSource;
import com.galsalio.galsalio.data.event.EventMessage;
import com.galsalio.galsalio.mvc.model.UserInfo;
import com.galsalio.galsalio.ui.activity.HostActivity;
import com.galsalio.galsalio.ui.activity.PageType;
import com.galsalio.galsalio.ui.dialogs.ChoiceDialog;
import com.galsalio.galsalio.ui.dialogs.NoticeDialog;
import com.galsalio.galsalio.ui.popwindow.ShareOptionsPopup;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.ui.widget.QuickSwitch;
import com.galsalio.galsalio.util.CacheManager;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.StringCipher;
import com.galsalio.galsalio.util.ToastUtils;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.view.CircleImageView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SettingFragment extends BaseFragment {

    Dialog dialog;
    @BindView(R.id.diwH)
    SwitchCompat mSwitchActivate;
    @BindView(R.id.djoS)
    QuickSwitch switchQuick;
    @BindView(R.id.dHQl)
    View view_down_dot;
    @BindView(R.id.dLMK)
    View ly_ads_isshow;
    @BindView(R.id.dacV)
    RelativeLayout rl_pro_info;
    @BindView(R.id.dIyd)
    TextView tv_user_name;
    @BindView(R.id.ddjp)
    TextView tv_power_bg;
    @BindView(R.id.dbhZ)
    TextView tv_pro;
    @BindView(R.id.dFwb)
    TextView tv_login;
    @BindView(R.id.dCwM)
    TextView tv_sign_out;
    @BindView(R.id.dhra)
    LinearLayout ll_login;
    @BindView(R.id.dNiP)
    TextView tv_search;
    @BindView(R.id.dbvt)
    RelativeLayout rl_share;
    @BindView(R.id.dEpG)
    CircleImageView civ_user_head;
    @BindView(R.id.dEWc)
    RelativeLayout rl_quick;
    @BindView(R.id.dkKU)
    RelativeLayout rl_guide_widget;
    @BindView(R.id.dFOV)
    IconImageView iv_s_icon_setting_widget;
    @BindView(R.id.dMGv)
    IconImageView iv_s_icon_setting_widget_bg;
    /**
     * Activity cached in onViewCreated; the profile and share taps use it instead of calling
     * getActivity().
     */
    private FragmentActivity context;
    private boolean isOnResume;
    /**
     * Last header bitmap received on the event bus; in this class it is written only by
     * subscribeEvents.
     */
    private Bitmap chooseHeader;


    /**
     * Starts HostActivity with the page's getValue() under BUNDLE_KEY_PAGE; the fragment must be
     * attached, since getActivity() is null otherwise.
     */
    private void gotoDetail(PageType legacyPageType) {
        Intent intent = new Intent(getActivity(), HostActivity.class);
        intent.putExtra(HostActivity.BUNDLE_KEY_PAGE, legacyPageType.getValue());
        getActivity().startActivity(intent);
    }

    private void gotoDetailNew(PageType legacyPageType) {
        Intent intent = new Intent(getActivity(), HostActivity.class);
        intent.putExtra(HostActivity.BUNDLE_KEY_PAGE, legacyPageType.getValue());
        getActivity().startActivity(intent);
    }

    //前往应用商店
    private void gotoGP() {
        // The view URI is the StringCipher.decode result with this app's package name appended;
        // startActivity throws ActivityNotFoundException if no app can handle it.
        String packageName = getContext().getPackageName();
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringCipher.decode( new byte[] {}, new byte[] {})+ packageName )));
    }

    /**
     * Looks the login views up again from the root view and always hides the ads block, so it
     * needs the inflated view that onViewCreated passes in.
     */
    private void initView(View v) {
        ll_login = (LinearLayout) v.findViewById(R.id.dhra);
        tv_login = (TextView) v.findViewById(R.id.dFwb);
        tv_sign_out = (TextView) v.findViewById(R.id.dCwM);
        ly_ads_isshow.setVisibility(View.GONE);

    }

    /**
     * True exactly when DataSource.isDowbload() is false; the feedback tap and the widget-guide
     * row both branch on this condition.
     */
    private boolean isExamine() {
        return !DataSource.isDowbload();
    }

    /**
     * Confirming clears the cache through CacheManager and shows a success toast; cancelling does
     * nothing.
     */
    private void showClearCacheDialog() {
        NoticeDialog noticeDialog = new NoticeDialog(getContext());
        noticeDialog.setListener(new NoticeDialog.OnNoticeListener() {
            @Override
            public void onConfirm() {
                CacheManager.clearCache();
                ToastUtils.showToast(getContext(), UiHelper.getString3(R.string.setting_delete_success));
            }

            @Override
            public void onCancel() {
            }
        });
        if (!noticeDialog.isShowing()) {
            noticeDialog.show();
        }
    }

    @OnClick({R.id.dCwM, R.id.dBBb, R.id.dlKN, R.id.dcUP, R.id.dFTv, R.id.dFwb, R.id.dgdS, R.id.dbvt, R.id.dacV, R.id.dLSI, R.id.dogj, R.id.diwH, R.id.dkKU})
    public void onAction(View v) {
        switch (v.getId()) {
            case R.id.dkKU:
                NavigationHelper.openWidgetGuide(getActivity());
                break;
            case R.id.dCwM:
                EventReporter.noOpHookD("7");
                // The dialog logs out on any choice, because onChoice reads neither index nor obj;
                // it then redraws the login rows.
                ChoiceDialog choiceDialog = new ChoiceDialog(getActivity());
                choiceDialog.setOnChoiceListener(new ChoiceDialog.OnChoiceListener() {
                    @Override
                    public void onChoice(int index, Object obj) {
                        UserSession.logout(true);
                        setLoginStateUI();
                    }
                });
                choiceDialog.show();
                break;
            case R.id.dFwb:
                EventReporter.noOpHookD("10");
                NavigationHelper.openSearch(getActivity(), "2");
                break;
            case R.id.diwH:
                // CompoundButton toggles its checked state before the click listener runs, so the
                // flag takes the state the user now sees.
                DataSource.playBackground = mSwitchActivate.isChecked();
                break;
            case R.id.dLSI:
            case R.id.dogj:
                showClearCacheDialog();
                EventReporter.noOpHookD("19");
                break;
            case R.id.dacV:
                // Opens the profile page through the cached activity whatever the login state;
                // both branches below report the same tag.
                Intent profile = new Intent(getActivity(), HostActivity.class);
                profile.putExtra(HostActivity.BUNDLE_KEY_PAGE, PageType.PROFILE.getValue());
                context.startActivity(profile);
                if (UserSession.isLoggedIn()) {
                    EventReporter.noOpHookD("20");
                } else {
                    EventReporter.noOpHookD("20");
                }
                break;
            case R.id.dbvt:
                // The popup gets one decoded text and a second decoded prefix joined to the
                // package name; this fragment keeps no reference to the instance.
                new ShareOptionsPopup(getActivity(), StringCipher.decode( new byte[] {}, new byte[] {}), StringCipher.decode( new byte[] {}, new byte[] {}) + context.getPackageName());
                break;
            case R.id.dcUP:
                EventReporter.noOpHookD("4");
                gotoDetail(PageType.ABOUT);
                break;
            case R.id.dgdS:
                EventReporter.noOpHookD("6");
                // Opens the plain feedback page when isExamine() is true, otherwise the FAQ
                // variant.
                if (isExamine() ) {
                    gotoDetail(PageType.FEEDBACK);
                } else {
                    gotoDetailNew(PageType.FEEDBACK_FAQ);
                }
                break;
            case R.id.dlKN:
                gotoGP();
                EventReporter.noOpHookD("2");
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here keeps the login rows current after the user returns from another screen.
        isOnResume = true;
        setLoginStateUI();
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        context = getActivity();
        initView(v);
    }

    /**
     * 根据登入的状态，去判断显示的内容
     */
    public void setLoginStateUI() {
        // Returns early when the fragment is detached, or when the views are not yet bound or have
        // been cleared by unbind, since the fields used below would be null.
        if (!isAdded()) return;
        if (ll_login == null || tv_sign_out == null) return;
        // When isDowbload is false the widget guide row is hidden, and nothing in this method
        // makes it visible again.
        if (!DataSource.isDowbload()) {
            rl_guide_widget.setVisibility(View.GONE);
        }
        rl_quick.setVisibility(View.VISIBLE);
        // Logged in: the avatar loads with a placeholder drawable, the sign-out and profile rows
        // show and the name is filled in. Logged out: only the login row shows.
        if (UserSession.isLoggedIn()) {
            UserInfo userInfo = UserSession.getCurrentUser();
            ImageLoader.loadImage(mActivity, civ_user_head, userInfo.user_face,R.drawable.b1final_gentlest);
            ll_login.setVisibility(View.GONE);
            tv_sign_out.setVisibility(View.VISIBLE);
            rl_pro_info.setVisibility(View.VISIBLE);
            tv_user_name.setText(userInfo.user_name);
        } else {
            ll_login.setVisibility(View.VISIBLE);
            tv_sign_out.setVisibility(View.GONE);
            rl_pro_info.setVisibility(View.GONE);
        }
        // rl_quick always ends hidden, because this line overrides the VISIBLE set above in both
        // branches.
        rl_quick.setVisibility( View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v0current_gentlest;
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {
        iv_s_icon_setting_widget.setMyImageDrawable(65);
        iv_s_icon_setting_widget_bg.setMyImageDrawable(209);
        tv_power_bg.setText(StringCipher.getInstance().getString(609));
        tv_sign_out.setText(StringCipher.getInstance().getString(333));
        tv_pro.setText(StringCipher.getInstance().getString(492));
        tv_login.setText(StringCipher.getInstance().getString(231));
        tv_search.setText(StringCipher.getInstance().getString(274));

    }

    @Override
    protected Subscription subscribeEvents() {
        // Bus events are handled on the main thread. An event equal to the decoded string is
        // ignored, an EventMessage replaces chooseHeader with its header bitmap, and any other
        // object is dropped.
        return RxBus.getInstance()
                .toObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            if (o.equals(StringCipher.decode( new byte[] {}, new byte[] {}))) {

                            } else {
                                if (o instanceof EventMessage) {
                                    chooseHeader = ((EventMessage) o).getUserHeader();
                                }
                            }
                        }
                    }
                ).subscribe(RxBus.defaultSubscriber());
    }
}
