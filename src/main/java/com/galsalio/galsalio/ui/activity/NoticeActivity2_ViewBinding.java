/*
 * Connects NoticeActivity2's fields to the views in its layout and sends clicks on six of them to
 * onViewClicked. The constructor looks up each view by id and stores it in the target's field. For
 * clickable views it also keeps its own reference, so unbind can detach their listeners. unbind
 * undoes all of this and may be called only once per binding.
 */
package com.galsalio.galsalio.ui.activity;

import android.view.View;
import android.widget.ImageView;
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

public class NoticeActivity2_ViewBinding implements Unbinder {
  /**
   * The screen being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private NoticeActivity2 target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View ivBackView;
  private View ivIconPlayView;
  private View tvNotifyOpenView;
  private View ivNotifyCloseView;
  private View tvSelectLlView;
  private View tvDeleteView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  @UiThread
  public NoticeActivity2_ViewBinding(NoticeActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity2_ViewBinding(final NoticeActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and method; castView likewise fails if the view has a different type.
    view = Utils.findRequiredView(source, R.id.dera, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.dera, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.dIsc, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.djrU, "field 'ivIconPlay' and method 'onViewClicked'");
    target.ivIconPlay = Utils.castView(view, R.id.djrU, "field 'ivIconPlay'", IconImageView.class);
    ivIconPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lyHeaderAll = Utils.findRequiredViewAsType(source, R.id.dFfP, "field 'lyHeaderAll'", LinearLayout.class);
    target.llManager = Utils.findRequiredViewAsType(source, R.id.dfna, "field 'llManager'", LinearLayout.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.dfro, "field 'rcyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dNWo, "field 'tvNotifyOpen' and method 'onViewClicked'");
    target.tvNotifyOpen = Utils.castView(view, R.id.dNWo, "field 'tvNotifyOpen'", TextView.class);
    tvNotifyOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNotifyTxt = Utils.findRequiredViewAsType(source, R.id.dNxu, "field 'tvNotifyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dBIu, "field 'ivNotifyClose' and method 'onViewClicked'");
    target.ivNotifyClose = Utils.castView(view, R.id.dBIu, "field 'ivNotifyClose'", ImageView.class);
    ivNotifyCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.dGZR, "field 'rlNotice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dMWI, "field 'tv_select_ll' and method 'onViewClicked'");
    target.tv_select_ll = Utils.castView(view, R.id.dMWI, "field 'tv_select_ll'", TextView.class);
    tvSelectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbxK, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = Utils.castView(view, R.id.dbxK, "field 'tv_delete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.ddNJ, "field 'layout_loading'", RelativeLayout.class);
    target.iv_s_icon_notify_ring = Utils.findRequiredViewAsType(source, R.id.dhHV, "field 'iv_s_icon_notify_ring'", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity2 target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the activity is cleared, so it no longer holds these views through this
    // binding.
    target.ivBack = null;
    target.toolbarTitle = null;
    target.ivIconPlay = null;
    target.lyHeaderAll = null;
    target.llManager = null;
    target.rcyView = null;
    target.tvNotifyOpen = null;
    target.tvNotifyTxt = null;
    target.ivNotifyClose = null;
    target.rlNotice = null;
    target.tv_select_ll = null;
    target.tv_delete = null;
    target.layout_loading = null;
    target.iv_s_icon_notify_ring = null;

    // The listeners are removed from the kept views, and then those references are dropped too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivIconPlayView.setOnClickListener(null);
    ivIconPlayView = null;
    tvNotifyOpenView.setOnClickListener(null);
    tvNotifyOpenView = null;
    ivNotifyCloseView.setOnClickListener(null);
    ivNotifyCloseView = null;
    tvSelectLlView.setOnClickListener(null);
    tvSelectLlView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
