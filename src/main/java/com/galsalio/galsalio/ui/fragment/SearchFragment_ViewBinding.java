/*
 * Binds the SearchFragment's annotated view fields by id and routes clicks on the clear-history
 * view to its onClickListener. unbind releases the same views so the fragment stops holding them.
 * Only one instance is used per inflated view.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.view.FlowLabelLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View clearHistoryView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted name is
    // used in the error message.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.dEgV, "field 'flowLayout'", FlowLabelLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.dbdp, "field 'llHistory'", LinearLayout.class);
    target.ly_tab_bg = Utils.findRequiredViewAsType(source, R.id.dDbN, "field 'ly_tab_bg'", LinearLayout.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.ddeO, "field 'tv_history'", TextView.class);
    target.tv_jiantou = Utils.findRequiredViewAsType(source, R.id.daHw, "field 'tv_jiantou'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dfHm, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.djGj, "field 'mViewPager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.dnxZ, "method 'onClickListener'");
    clearHistoryView = view;
    // The debouncing wrapper drops rapid repeat taps, so clearHitory runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.llHistory = null;
    target.ly_tab_bg = null;
    target.tv_history = null;
    target.tv_jiantou = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
