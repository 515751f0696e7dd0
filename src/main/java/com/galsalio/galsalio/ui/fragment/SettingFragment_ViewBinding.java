/*
 * Wires the settings layout into a SettingFragment. Required views are looked up by id and cast
 * into the fragment's fields, and thirteen tap targets get a debouncing listener that forwards to
 * onAction. Each tap target is also kept in a private field here so that unbind can detach its
 * listener later. unbind reverses all of this, nulling the fragment's fields and the stored views,
 * and may run only once per binding.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.ui.widget.QuickSwitch;
import com.galsalio.galsalio.view.CircleImageView;

public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null marks the binding as released.
     */
    private SettingFragment target;
    /**
     * These views are kept only so unbind can remove their listeners; some, like gpView or
     * feedbackView, have no matching field in the fragment.
     */
    private View switchActivateView;
    private View loginView;
    private View signOutView;
    private View guideWidgetView;
    private View gpView;
    private View aboutView;
    private View otherClickView;
    private View feedbackView;
    private View clearCacheView;
    private View clearCacheAltView;
    private View otherClickView2;
    private View proInfoView;
    private View shareView;

    @UiThread
    public SettingFragment_ViewBinding(SettingFragment mineFragment, View view) {
        this.target = mineFragment;
        // findRequiredView followed by castView is used instead of findRequiredViewAsType because
        // the same raw view also needs a click listener.
        View switchActivate = Utils.findRequiredView(view, R.id.diwH, "field 'mSwitchActivate' and method 'onAction'");
        mineFragment.mSwitchActivate = Utils.castView(switchActivate, R.id.diwH, "field 'mSwitchActivate'", SwitchCompat.class);
        this.switchActivateView = switchActivate;
        // The debouncing listener ignores a tap that arrives before clicks are re-enabled after
        // the previous one, so a fast double tap reaches onAction once. Each listener captures the
        // fragment, which is why unbind detaches it.
        switchActivate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mineFragment.onAction(v);
            }
        });
        // Views with no click binding are assigned directly and need no stored reference here.
        mineFragment.switchQuick = Utils.findRequiredViewAsType(view, R.id.djoS, "field 'switchQuick'", QuickSwitch.class);
        mineFragment.view_down_dot = Utils.findRequiredView(view, R.id.dHQl, "field 'view_down_dot'");
        mineFragment.ly_ads_isshow = Utils.findRequiredView(view, R.id.dLMK, "field 'ly_ads_isshow'");
        // rl_pro_info is both a field and a tap target, like the switch and the login, sign-out,
        // share and guide-widget views.
        View proInfo = Utils.findRequiredView(view, R.id.dacV, "field 'rl_pro_info' and method 'onAction'");
        mineFragment.rl_pro_info = Utils.castView(proInfo, R.id.dacV, "field 'rl_pro_info'", RelativeLayout.class);
        this.proInfoView = proInfo;
        proInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mineFragment.onAction(v);
            }
        });
        mineFragment.tv_user_name = Utils.findRequiredViewAsType(view, R.id.dIyd, "field 'tv_user_name'", TextView.class);
        mineFragment.tv_power_bg = Utils.findRequiredViewAsType(view, R.id.ddjp, "field 'tv_power_bg'", TextView.class);
        // tv_pro is a plain field; setViewText in the fragment fills its text.
        mineFragment.tv_pro = Utils.findRequiredViewAsType(view, R.id.dbhZ, "", TextView.class);
        View login = Utils.findRequiredView(view, R.id.dFwb, "field 'tv_login' and method 'onAction'");
        mineFragment.tv_login = Utils.castView(login, R.id.dFwb, "field 'tv_login'", TextView.class);
        this.loginView = login;
        login.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mineFragment.onAction(v);
            }
        });
        View signOut = Utils.findRequiredView(view, R.id.dCwM, "field 'tv_sign_out' and method 'onAction'");
        mineFragment.tv_sign_out = Utils.castView(signOut, R.id.dCwM, "field 'tv_sign_out'", TextView.class);
        this.signOutView = signOut;
        signOut.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mineFragment.onAction(v);
            }
        });
        mineFragment.ll_login = Utils.findRequiredViewAsType(view, R.id.dhra, "field 'll_login'", LinearLayout.class);
        mineFragment.tv_search = Utils.findRequiredViewAsType(view, R.id.dNiP, "field 'tv_search'", TextView.class);
        View share = Utils.findRequiredView(view, R.id.dbvt, "field 'rl_share' and method 'onAction'");
        mineFragment.rl_share = Utils.castView(share, R.id.dbvt, "field 'rl_share'", RelativeLayout.class);
        this.shareView = share;
        share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mineFragment.onAction(v);
            }
        });
        mineFragment.civ_user_head = Utils.findRequiredViewAsType(view, R.id.dEpG, "field 'civ_user_head'", CircleImageView.class);
        mineFragment.rl_quick = Utils.findRequiredViewAsType(view, R.id.dEWc, "field 'rl_quick'", RelativeLayout.class);
        // The guide-widget row is clickable, but setLoginStateUI may set it to GONE, and a GONE
        // view receives no taps.
        View guideWidget = Utils.findRequiredView(view, R.id.dkKU, "field 'rl_guide_widget' and method 'onAction'");
        mineFragment.rl_guide_widget = Utils.castView(guideWidget, R.id.dkKU, "field 'rl_guide_widget'", RelativeLayout.class);
        this.guideWidgetView = guideWidget;
        guideWidget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mineFragment.onAction(v);
            }
        });
        mineFragment.iv_s_icon_setting_widget = Utils.findRequiredViewAsType(view, R.id.dFOV, "field 'iv_s_icon_setting_widget'", IconImageView.class);
        mineFragment.iv_s_icon_setting_widget_bg = Utils.findRequiredViewAsType(view, R.id.dMGv, "field 'iv_s_icon_setting_widget_bg'", IconImageView.class);
        // From here on the views are bound only to onAction: they are stored in this binding, not
        // in the fragment.
        View gp = Utils.findRequiredView(view, R.id.dlKN, "method 'onAction'");
        this.gpView = gp;
        gp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mineFragment.onAction(v);
            }
        });
        View about = Utils.findRequiredView(view, R.id.dcUP, "method 'onAction'");
        this.aboutView = about;
        about.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mineFragment.onAction(v);
            }
        });
        // Taps on this view and on dBBb reach onAction, which has no case for either id.
        View otherClick = Utils.findRequiredView(view, R.id.dFTv, "method 'onAction'");
        this.otherClickView = otherClick;
        otherClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mineFragment.onAction(v);
            }
        });
        View feedback = Utils.findRequiredView(view, R.id.dgdS, "method 'onAction'");
        this.feedbackView = feedback;
        feedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mineFragment.onAction(v);
            }
        });
        // Both cache views share one case in onAction, so either one opens the clear-cache dialog.
        View clearCache = Utils.findRequiredView(view, R.id.dLSI, "method 'onAction'");
        this.clearCacheView = clearCache;
        clearCache.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mineFragment.onAction(v);
            }
        });
        View clearCacheAlt = Utils.findRequiredView(view, R.id.dogj, "method 'onAction'");
        this.clearCacheAltView = clearCacheAlt;
        clearCacheAlt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mineFragment.onAction(v);
            }
        });
        View otherClick2 = Utils.findRequiredView(view, R.id.dBBb, "method 'onAction'");
        this.otherClickView2 = otherClick2;
        otherClick2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mineFragment.onAction(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragment mineFragment = this.target;
        // A null target means the bindings were already cleared; target is cleared before anything
        // else, so any repeated call throws here.
        if (mineFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // With these fields null, the null guard in setLoginStateUI makes it return early
            // after unbind.
            mineFragment.mSwitchActivate = null;
            mineFragment.switchQuick = null;
            mineFragment.view_down_dot = null;
            mineFragment.ly_ads_isshow = null;
            mineFragment.rl_pro_info = null;
            mineFragment.tv_user_name = null;
            mineFragment.tv_power_bg = null;
            mineFragment.tv_pro = null;
            mineFragment.tv_login = null;
            mineFragment.tv_sign_out = null;
            mineFragment.ll_login = null;
            mineFragment.tv_search = null;
            mineFragment.rl_share = null;
            mineFragment.civ_user_head = null;
            mineFragment.rl_quick = null;
            mineFragment.rl_guide_widget = null;
            mineFragment.iv_s_icon_setting_widget = null;
            mineFragment.iv_s_icon_setting_widget_bg = null;
            // Listeners are removed before the references are dropped, so the views stop holding
            // anonymous listeners that point back to the fragment. Each stored view is non-null
            // here because the constructor always sets all thirteen.
            this.switchActivateView.setOnClickListener(null);
            this.switchActivateView = null;
            this.proInfoView.setOnClickListener(null);
            this.proInfoView = null;
            this.loginView.setOnClickListener(null);
            this.loginView = null;
            this.signOutView.setOnClickListener(null);
            this.signOutView = null;
            this.shareView.setOnClickListener(null);
            this.shareView = null;
            this.guideWidgetView.setOnClickListener(null);
            this.guideWidgetView = null;
            this.gpView.setOnClickListener(null);
            this.gpView = null;
            this.aboutView.setOnClickListener(null);
            this.aboutView = null;
            this.otherClickView.setOnClickListener(null);
            this.otherClickView = null;
            this.feedbackView.setOnClickListener(null);
            this.feedbackView = null;
            this.clearCacheView.setOnClickListener(null);
            this.clearCacheView = null;
            this.clearCacheAltView.setOnClickListener(null);
            this.clearCacheAltView = null;
            this.otherClickView2.setOnClickListener(null);
            this.otherClickView2 = null;
        }
    }
}
