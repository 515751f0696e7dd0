/*
 * Binds FeedbackListFragment's three views for ButterKnife. The constructor looks up each view by
 * id in the inflated layout and assigns it to the matching field, and findRequiredViewAsType
 * throws if a view is missing or has another type. unbind sets the fields back to null.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;

public class FeedbackListFragment_ViewBinding implements Unbinder {
  private FeedbackListFragment target;

  @UiThread
  public FeedbackListFragment_ViewBinding(FeedbackListFragment target, View source) {
    this.target = target;

    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.dKtT, "field 'swipe_refresh'", SmartRefreshLayout.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.delV, "field 'ly_progress'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.dkkg, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackListFragment target = this.target;
    // Clearing target before the fields makes a second unbind call fail instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_refresh = null;
    target.ly_progress = null;
    target.rv_list = null;
  }
}
