/*
 * ButterKnife binder for SearchResultFragment. The constructor assigns each bound view to its
 * fragment field and routes retry-button clicks to retryClick. unbind nulls the fields and
 * detaches that click listener.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  /**
   * Keeps the retry view so unbind can remove its click listener after the fragment field is
   * cleared.
   */
  private View viewRetry;

  @UiThread
  public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.demm, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.disU, "", RecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.delV, "field 'ly_progress'");
    // A single lookup serves both the btnRetry field and the click binding; castView then checks
    // that the view is a Button.
    view = Utils.findRequiredView(source, R.id.dEZh, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dEZh, "field 'btnRetry'", Button.class);
    viewRetry = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryClick();
      }
    });
    target.tv_send_report = Utils.findRequiredViewAsType(source, R.id.dKZJ, "field 'tv_send_report'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.dctm, "field 'tv_progress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    // Calling unbind twice throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.tv_send_report = null;
    target.tv_progress = null;

    // Removing the listener stops the detached view from calling back into the fragment.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
