/*
 * Looks up each of the fragment's bound views in source by id, stores them in its fields, and
 * sends retry-button clicks to retryClick. unbind nulls those fields and detaches the click
 * listener. The findRequired calls throw if the layout lacks a view, so the binding must be built
 * against the fragment's inflated layout.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;

public class MovieFilterFragment_ViewBinding implements Unbinder {
  private MovieFilterFragment target;

  /**
   * Kept so that unbind can remove the click listener it sets.
   */
  private View viewRetry;

  @UiThread
  public MovieFilterFragment_ViewBinding(final MovieFilterFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.demm, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.contentList = Utils.findRequiredViewAsType(source, R.id.disU, "", RecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.delV, "field 'ly_progress'");
    viewRetry = Utils.findRequiredView(source, R.id.dEZh, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(viewRetry, R.id.dEZh, "field 'btnRetry'", Button.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so a burst of taps triggers retryClick
    // once.
    viewRetry.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.retryClick();
      }
    });
    target.ly_no_data = Utils.findRequiredView(source, R.id.dAqM, "field 'ly_no_data'");
    target.tv_f_show = Utils.findRequiredViewAsType(source, R.id.dFUp, "field 'tv_f_show'", TextView.class);
    target.tv_f_show_v = Utils.findRequiredView(source, R.id.dEbc, "field 'tv_f_show_v'");
    target.ll_filter_new = Utils.findRequiredViewAsType(source, R.id.dgWG, "field 'll_filter_new'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieFilterFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.contentList = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.ly_no_data = null;
    target.tv_f_show = null;
    target.tv_f_show_v = null;
    target.ll_filter_new = null;

    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
