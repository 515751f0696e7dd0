/*
 * Looks up FeedbackDetailFragment's view fields by id in the inflated layout and sends clicks on
 * the submit container to onViewClicked. unbind undoes all of this and may run only once per
 * binding.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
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

public class FeedbackDetailFragment_ViewBinding implements Unbinder {
  private FeedbackDetailFragment target;

  private View submitView;

  @UiThread
  public FeedbackDetailFragment_ViewBinding(final FeedbackDetailFragment target, View source) {
    this.target = target;

    View view;
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.dKtT, "field 'swipe_refresh'", SmartRefreshLayout.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.delV, "field 'ly_progress'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.dkkg, "field 'rv_list'", RecyclerView.class);
    // One view serves as both the rl_submit field and the click target, so it is kept in
    // submitView for unbind.
    view = Utils.findRequiredView(source, R.id.dAzg, "field 'rl_submit' and method 'onViewClicked'");
    target.rl_submit = Utils.castView(view, R.id.dAzg, "field 'rl_submit'", RelativeLayout.class);
    submitView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap starts the reply page only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.deAk, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDetailFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are set to null here, which is why the fragment's hideProgress checks each view
    // before using it.
    target.swipe_refresh = null;
    target.ly_progress = null;
    target.rv_list = null;
    target.rl_submit = null;
    target.tv_submit = null;

    // The click listener is removed so the view no longer holds a reference back to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
