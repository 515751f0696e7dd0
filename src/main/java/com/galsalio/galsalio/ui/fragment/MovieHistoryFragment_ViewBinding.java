/*
 * Binds a MovieHistoryFragment's list, progress, retry, select-all, delete and banner views, plus
 * the ll_x_no and ll_x_no_banner groups and their texts, from one inflated view. Only the retry
 * button gets a click handler, which calls retryClick; unbind() nulls every field and removes that
 * one listener. Every lookup is required, so a layout that lacks any of these ids throws in the
 * constructor.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class MovieHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(), which treats null as a sign that it
   * already ran.
   */
  private MovieHistoryFragment target;

  /**
   * The retry view is kept so unbind() can still clear its listener after the btnRetry field is
   * nulled.
   */
  private View retryView;

  @UiThread
  public MovieHistoryFragment_ViewBinding(final MovieHistoryFragment target, View source) {
    this.target = target;

    target.rcyv = Utils.findRequiredViewAsType(source, R.id.disU, "", RecyclerView.class);
    // No type is given, so ly_progress accepts any View.
    target.ly_progress = Utils.findRequiredView(source, R.id.delV, "field 'ly_progress'");
    // The view is found once and then cast, so the btnRetry field and the click handler use the
    // same view; a view at this id that is not a Button makes castView throw.
    View view = Utils.findRequiredView(source, R.id.dEZh, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dEZh, "field 'btnRetry'", Button.class);
    retryView = view;
    // The listener is debounced, so quick repeated taps call retryClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick();
      }
    });
    target.tv_select_all = Utils.findRequiredViewAsType(source, R.id.dGYA, "field 'tv_select_all'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.dbxK, "field 'tv_delete'", TextView.class);
    target.ly_button = Utils.findRequiredViewAsType(source, R.id.dlfg, "field 'ly_button'", LinearLayout.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.dDvs, "field 'banner_container'", LinearLayout.class);
    target.ll_x_no = Utils.findRequiredViewAsType(source, R.id.dJmU, "field 'll_x_no'", LinearLayout.class);
    target.tv_x_login = Utils.findRequiredViewAsType(source, R.id.dbqN, "field 'tv_x_login'", TextView.class);
    target.tv_x_title1 = Utils.findRequiredViewAsType(source, R.id.djTh, "field 'tv_x_title1'", TextView.class);
    target.tv_x_title2 = Utils.findRequiredViewAsType(source, R.id.dNIl, "field 'tv_x_title2'", TextView.class);
    // ll_x_no_banner must be a RelativeLayout while ll_x_no is a LinearLayout; each id has to hold
    // its own declared class, or the lookup throws.
    target.ll_x_no_banner = Utils.findRequiredViewAsType(source, R.id.dKYQ, "field 'll_x_no_banner'", RelativeLayout.class);
    target.tv_x_title1_banner = Utils.findRequiredViewAsType(source, R.id.dBnM, "field 'tv_x_title1_banner'", TextView.class);
    target.tv_x_login_banner = Utils.findRequiredViewAsType(source, R.id.dLfR, "field 'tv_x_login_banner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieHistoryFragment target = this.target;
    // Calling unbind a second time throws here, before retryView, which is already null, is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.tv_select_all = null;
    target.tv_delete = null;
    target.ly_button = null;
    target.banner_container = null;
    target.ll_x_no = null;
    target.tv_x_login = null;
    target.tv_x_title1 = null;
    target.tv_x_title2 = null;
    target.ll_x_no_banner = null;
    target.tv_x_title1_banner = null;
    target.tv_x_login_banner = null;

    // Removing the listener stops the retry view from calling retryClick on a fragment whose
    // fields are now null.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
