/*
 * Connects the refresh layout, card list, progress view and retry button of StarListFragment to
 * views in the inflated layout, and wires the retry button to retryClick. unbind clears those
 * fields and the click listener, and it can be called only once.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.CustomRecyclerView;

public class StarListFragment_ViewBinding implements Unbinder {
  private StarListFragment target;

  /**
   * Kept so that unbind can remove the click listener from the retry button.
   */
  private View view7f0a01bd;

  @UiThread
  public StarListFragment_ViewBinding(final StarListFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.demm, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.disU, "", CustomRecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.delV, "field 'ly_progress'");
    View view;
    // The retry view is looked up once, cast to Button for the field and reused as the click
    // target.
    view = Utils.findRequiredView(source, R.id.dEZh, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dEZh, "field 'btnRetry'", Button.class);
    view7f0a01bd = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one quick double tap starts a single
    // retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StarListFragment target = this.target;
    // Throws on a second call, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ly_progress = null;
    target.btnRetry = null;

    // Removes the listener so the button no longer holds a reference back to the fragment.
    view7f0a01bd.setOnClickListener(null);
    view7f0a01bd = null;
  }
}
