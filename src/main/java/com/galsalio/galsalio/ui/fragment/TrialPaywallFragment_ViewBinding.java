/*
 * Binds TrialPaywallFragment's three views and sends clicks on each to onViewClicked through
 * debouncing listeners. The clickable views are kept in their own fields, so unbind can remove the
 * listeners as well as null the fragment's fields. unbind throws if it runs twice.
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

public class TrialPaywallFragment_ViewBinding implements Unbinder {
  private TrialPaywallFragment target;

  /**
   * Kept apart from the target's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View bgClickView;
  private View closeClickView;
  private View chooseClickView;

  @UiThread
  public TrialPaywallFragment_ViewBinding(TrialPaywallFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dMBq, "field 'iv_bg' and method 'onViewClicked'");
    target.iv_bg = Utils.castView(view, R.id.dMBq, "", ImageView.class);
    bgClickView = view;
    // DebouncingOnClickListener drops a repeat click that comes before the next main-thread pass,
    // so a fast double tap on the buy area calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dNdS, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.dNdS, "field 'iv_close'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dekM, "field 'tv_choose' and method 'onViewClicked'");
    target.tv_choose = Utils.castView(view, R.id.dekM, "field 'tv_choose'", TextView.class);
    chooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrialPaywallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.iv_close = null;
    target.tv_choose = null;

    // Removing the listeners stops clicks from reaching the fragment after unbind.
    bgClickView.setOnClickListener(null);
    bgClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    chooseClickView.setOnClickListener(null);
    chooseClickView = null;
  }
}
