/*
 * Connects an ActivePeriodDialog to its layout. Each required view is looked up under the source
 * view, cast to the field's type and stored in the dialog. Four of them also get click listeners
 * that forward to onViewClicked. Those clickable views are kept here so unbind can detach their
 * listeners after clearing the dialog's fields; unbind works once and throws on a second call.
 */
package com.galsalio.galsalio.ui.dialogs;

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

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class ActivePeriodDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ActivePeriodDialog target;

  private View ivCloseView;

  private View layRootView;

  private View tvWatchView;

  private View lyWatchListView;

  @UiThread
  public ActivePeriodDialog_ViewBinding(ActivePeriodDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be in place; a
    // required id that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivePeriodDialog_ViewBinding(final ActivePeriodDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dNdS, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.dNdS, "field 'ivClose'", IconImageView.class);
    ivCloseView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // then forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDlc, "field 'lay_root' and method 'onViewClicked'");
    target.lay_root = Utils.castView(view, R.id.dDlc, "field 'lay_root'", RelativeLayout.class);
    layRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dJft, "field 'tv_watch' and method 'onViewClicked'");
    target.tv_watch = Utils.castView(view, R.id.dJft, "field 'tv_watch'", TextView.class);
    tvWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddQm, "field 'ly_watch_list' and method 'onViewClicked'");
    target.ly_watch_list = Utils.castView(view, R.id.ddQm, "field 'ly_watch_list'", LinearLayout.class);
    lyWatchListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound for display only and get no listener.
    target.iv_watch_list = Utils.findRequiredViewAsType(source, R.id.djjX, "field 'iv_watch_list'", IconImageView.class);
    target.tv_watch_list = Utils.findRequiredViewAsType(source, R.id.diAt, "field 'tv_watch_list'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.dIAa, "field 'recy'", RecyclerView.class);
    target.iv_s_icon_m_big_push_bg = Utils.findRequiredViewAsType(source, R.id.dndw, "", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivePeriodDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.lay_root = null;
    target.tv_watch = null;
    target.ly_watch_list = null;
    target.iv_watch_list = null;
    target.tv_watch_list = null;
    target.tv_title = null;
    target.recy = null;
    target.iv_s_icon_m_big_push_bg = null;

    // Listeners are removed through the views stored here, because the matching dialog fields were
    // already nulled above.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    layRootView.setOnClickListener(null);
    layRootView = null;
    tvWatchView.setOnClickListener(null);
    tvWatchView = null;
    lyWatchListView.setOnClickListener(null);
    lyWatchListView = null;
  }
}
