/*
 * Binds VipPurchaseFragment's fields and click handler to views under the given root with
 * ButterKnife's helpers: the constructor finds each required view by id and assigns it to the
 * fragment, and unbind clears them again. The three clickable views (choose text, buy and close)
 * forward clicks to onViewClicked, and their references are kept here so unbind can remove their
 * listeners. A second unbind call throws IllegalStateException.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

/**
 * "新付费Fragment"
 */

public class VipPurchaseFragment_ViewBinding implements Unbinder {
    private VipPurchaseFragment target;

    private View tvChooseView;

    @UiThread
    public VipPurchaseFragment_ViewBinding(final VipPurchaseFragment target, View source) {
        this.target = target;

        target.tvIndTrialPrice = Utils.findRequiredViewAsType(source, R.id.dmdU,
                "field 'tvIndTrialPrice'", TextView.class);
        target.tvIndTrialBtn = Utils.findRequiredViewAsType(source, R.id.dNMZ,
                "field 'tvIndTrialBtn'", TextView.class);
        target.tv_ind_trial_btn_price = Utils.findRequiredViewAsType(source, R.id.dFvH,
                "field 'tv_ind_trial_btn_price'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.dekM,
                "field 'tvChoose' and method 'onViewClicked'");
        target.tvChoose = Utils.castView(view, R.id.dekM,
                "field 'tvChoose'",
                TextView.class);
        tvChooseView = view;

        // DebouncingOnClickListener drops a click arriving before the previous one's re-enable has
        // run on the main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.dMBq, "", ImageView.class);

        target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.doex,
                "field 'tv_title1'", TextView.class);
        target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.doed,
                "field 'tv_title2'", TextView.class);
        target.iv_tri_logo = Utils.findRequiredViewAsType(source, R.id.dhDH,
                "field 'iv_tri_logo'", IconImageView.class);


        view = Utils.findRequiredView(source, R.id.dmyL,
                "method 'onViewClicked'");
        // Kept so unbind can remove this listener.
        this.buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.dNdS,
                "method 'onViewClicked'");
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VipPurchaseFragment target = this.target;
        // target is nulled before the fields are cleared, so any later call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIndTrialPrice = null;
        target.tvIndTrialBtn = null;
        target.tv_ind_trial_btn_price = null;
        target.tvChoose = null;
        target.iv_bg = null;
        target.tv_title1 = null;
        target.tv_title2 = null;
        target.iv_tri_logo = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer reference it.
        tvChooseView.setOnClickListener(null);
        tvChooseView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }

    private View buyView;

    private View closeView;
}
