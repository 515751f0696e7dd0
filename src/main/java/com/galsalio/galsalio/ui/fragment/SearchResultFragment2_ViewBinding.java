/*
 * Connects the views inflated for SearchResultFragment2 to its fields, looking each one up by id
 * and throwing if a required view is missing or has the wrong type. The retry button is also wired
 * to retryClick. unbind sets every bound field back to null and removes that click listener, so it
 * has to run after the fragment's view is gone, and only once.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.ui.widget.CustomRecyclerView;

public class SearchResultFragment2_ViewBinding implements Unbinder {
  private SearchResultFragment2 target;

  /**
   * Kept so that unbind can remove the click listener from the button after the target's field has
   * been cleared.
   */
  private View btnRetryView;

  @UiThread
  public SearchResultFragment2_ViewBinding(final SearchResultFragment2 target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.demm, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.disU, "", CustomRecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.delV, "field 'ly_progress'");
    view = Utils.findRequiredView(source, R.id.dEZh, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dEZh, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick();
      }
    });
    target.ly_no_data = Utils.findRequiredView(source, R.id.dAqM, "field 'ly_no_data'");
    target.ll_adcontainer = Utils.findRequiredViewAsType(source, R.id.dJqL, "field 'll_adcontainer'", LinearLayout.class);
    target.ly_toast = Utils.findRequiredViewAsType(source, R.id.dmrO, "field 'ly_toast'", LinearLayout.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.dLjH, "field 'tvToast'", TextView.class);
    target.iv_s_icon_point_left_p = Utils.findRequiredViewAsType(source, R.id.dFzZ, "field 'iv_s_icon_point_left_p'", IconImageView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.dctm, "field 'tv_progress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment2 target = this.target;
    // A second call throws instead of silently clearing nothing, because the target reference is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.ly_no_data = null;
    target.ll_adcontainer = null;
    target.ly_toast = null;
    target.tvToast = null;
    target.iv_s_icon_point_left_p = null;
    target.tv_progress = null;

    // Removing the listener drops the view's reference to the fragment, so the view cannot keep
    // the fragment alive.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
