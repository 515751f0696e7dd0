/*
 * Binds BoardTabFragment's view fields. The constructor looks up each view by its id inside the
 * given root and assigns it to the matching field, and unbind sets all of them back to null. One
 * instance binds one target once; after unbind it cannot be used again.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galsalio.galsalio.R;

public class BoardTabFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and also serves as the guard against a second unbind.
   */
  private BoardTabFragment target;

  @UiThread
  public BoardTabFragment_ViewBinding(BoardTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class. The string names the field in that error message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dfHm, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.djGj, "field 'mViewPager'", ViewPager.class);
    target.fl_loading = Utils.findRequiredViewAsType(source, R.id.deHq, "field 'fl_loading'", FrameLayout.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.delV, "field 'ly_progress'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEZh, "field 'btn_retry'", Button.class);
    target.tv_see_all_top = Utils.findRequiredViewAsType(source, R.id.doPJ, "field 'tv_see_all_top'", TextView.class);
    target.iv_tr = Utils.findRequiredViewAsType(source, R.id.dCdd, "", ImageView.class);
    target.iv_close_tab = Utils.findRequiredViewAsType(source, R.id.dMjk, "field 'iv_close_tab'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardTabFragment target = this.target;
    // A second unbind call fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of a layout that is being torn
    // down.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.fl_loading = null;
    target.ly_progress = null;
    target.btn_retry = null;
    target.tv_see_all_top = null;
    target.iv_tr = null;
    target.iv_close_tab = null;
  }
}
