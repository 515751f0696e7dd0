/*
 * Fills a HomeTabFragment's tab strip, pager, loading, progress, retry and show-all view fields
 * from its inflated view, and clears them again in unbind(). No click listeners are set here, so
 * unbind() only nulls fields, and the binding holds nothing but the target.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class HomeTabFragment_ViewBinding implements Unbinder {
  private HomeTabFragment target;

  /**
   * Must run on the UI thread. Every lookup is required and typed, so a missing id or a different
   * widget class throws at once, and the fields after it stay unset.
   */
  @UiThread
  public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dfHm, "field 'mTabLayout'", TabLayout.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ddcz, "field 'll_tab'", FrameLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.djGj, "field 'mViewPager'", ViewPager.class);
    target.fl_loading = Utils.findRequiredViewAsType(source, R.id.deHq, "field 'fl_loading'", FrameLayout.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.delV, "field 'ly_progress'", LinearLayout.class);
    // btn_retry only gets a field here; this binding sets no click handler on it.
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEZh, "field 'btn_retry'", Button.class);
    target.iv_show_all_tab = Utils.findRequiredViewAsType(source, R.id.dFpp, "field 'iv_show_all_tab'", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment let go of the old view tree.
    target.mTabLayout = null;
    target.ll_tab = null;
    target.mViewPager = null;
    target.fl_loading = null;
    target.ly_progress = null;
    target.btn_retry = null;
    target.iv_show_all_tab = null;
  }
}
