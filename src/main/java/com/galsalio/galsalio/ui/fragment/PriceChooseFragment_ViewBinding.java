/*
 * Connects PriceChooseFragment to its inflated layout. The constructor finds each required view
 * and casts it to its field type. It puts debounced click listeners on the trial row, the choose
 * text and the close view, and all three pass the clicked view to onViewClicked, whose switch
 * tells them apart by id. unbind clears every field and removes the three listeners, and may run
 * only once.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class PriceChooseFragment_ViewBinding implements Unbinder {
  private PriceChooseFragment target;

  /**
   * The three clickable views are held here so unbind can remove their listeners; only the trial
   * row and the choose text are also stored in fragment fields.
   */
  private View view2131363475;

  private View view2131363010;

  private View view2131362727;

  @UiThread
  public PriceChooseFragment_ViewBinding(final PriceChooseFragment target, View source) {
    this.target = target;

    View view;
    target.tvIndTrialPrice = Utils.findRequiredViewAsType(source, R.id.dmdU, "field 'tvIndTrialPrice'", TextView.class);
    target.tvIndTrialBtn = Utils.findRequiredViewAsType(source, R.id.dNMZ, "field 'tvIndTrialBtn'", TextView.class);
    // One lookup serves both the llIndTrial field and the click, so the error message names both
    // uses if the view is absent.
    view = Utils.findRequiredView(source, R.id.dmyL, "field 'llIndTrial' and method 'onViewClicked'");
    target.llIndTrial = Utils.castView(view, R.id.dmyL, "field 'llIndTrial'", LinearLayout.class);
    view2131363010 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // which keeps one tap from starting two purchase flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dekM, "field 'tvChoose' and method 'onViewClicked'");
    target.tvChoose = Utils.castView(view, R.id.dekM, "field 'tvChoose'", TextView.class);
    view2131362727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views: setViewText fills them, and they have no click handling.
    target.t1 = Utils.findRequiredViewAsType(source, R.id.dHgk, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.dHFL, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.dHFO, "field 't3'", TextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.dHey, "field 't4'", TextView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.dHEp, "field 't5'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.doex, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.doed, "field 'tv_title2'", TextView.class);
    target.iv_s_icon_p_bg_new = Utils.findRequiredViewAsType(source, R.id.dHbq, "field 'iv_s_icon_p_bg_new'", IconImageView.class);
    // The close view only gets a listener and no fragment field, so it is reached only through its
    // id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.dNdS, "method 'onViewClicked'");
    view2131363475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceChooseFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndTrialPrice = null;
    target.tvIndTrialBtn = null;
    target.llIndTrial = null;
    target.tvChoose = null;
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;
    target.t5 = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.iv_s_icon_p_bg_new = null;

    // Listeners are detached so the views stop calling into the fragment after unbinding.
    view2131363010.setOnClickListener(null);
    view2131363010 = null;
    view2131362727.setOnClickListener(null);
    view2131362727 = null;
    view2131363475.setOnClickListener(null);
    view2131363475 = null;
  }
}
