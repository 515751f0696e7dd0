/*
 * Binds NoticeActivity's annotated fields to views found by id under a root view and routes clicks
 * on seven of them to onViewClicked. unbind later undoes both. Each required lookup throws when
 * the id is missing or the view has the wrong type, and the message names the field. Clicks go
 * through DebouncingOnClickListener, which ignores a click arriving before an earlier one from any
 * of these listeners has been handled and the main thread has moved on. The extra View fields are
 * kept only so unbind can detach those listeners.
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

public class NoticeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings have already
   * been released.
   */
  private NoticeActivity target;

  /**
   * Each of these holds a view whose click listener was set below, kept so unbind can remove it.
   */
  private View ivBackView;
  private View ivIconPlayView;
  private View tvDeleteView;
  private View tvReadView;
  private View tvNotifyOpenView;
  private View ivNotifyCloseView;
  private View commentBoxView;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Uses the window's decor view as the root, so the content must already be inflated or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found as a plain View, cast to its field type, saved for unbind and
    // wired to onViewClicked. The same four steps repeat for every clickable id below.
    view = Utils.findRequiredView(source, R.id.dera, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.dera, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener captures target, so it keeps the activity reachable for as long as the view
    // holds it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.dIsc, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.djrU, "field 'ivIconPlay' and method 'onViewClicked'");
    target.ivIconPlay = Utils.castView(view, R.id.djrU, "field 'ivIconPlay'", IconImageView.class);
    ivIconPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyHeaderAll = Utils.findRequiredViewAsType(source, R.id.dFfP, "field 'lyHeaderAll'", LinearLayout.class);
    target.llManager = Utils.findRequiredViewAsType(source, R.id.dfna, "field 'llManager'", LinearLayout.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.dfro, "field 'rcyView'", RecyclerView.class);
    // Non-clickable fields are found and cast in one call.
    target.ll_nb = Utils.findRequiredViewAsType(source, R.id.dnUR, "", LinearLayout.class);
    target.cbEditParent = Utils.findRequiredViewAsType(source, R.id.dbGK, "field 'cbEditParent'", IconImageView.class);
    target.tv_nb = Utils.findRequiredViewAsType(source, R.id.dhXl, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dGXq, "field 'tvDeleteLl' and method 'onViewClicked'");
    target.tvDeleteLl = Utils.castView(view, R.id.dGXq, "field 'tvDeleteLl'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dins, "field 'tvReadLl' and method 'onViewClicked'");
    target.tvReadLl = Utils.castView(view, R.id.dins, "field 'tvReadLl'", TextView.class);
    tvReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dNWo, "field 'tvNotifyOpen' and method 'onViewClicked'");
    target.tvNotifyOpen = Utils.castView(view, R.id.dNWo, "field 'tvNotifyOpen'", TextView.class);
    tvNotifyOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotifyTxt = Utils.findRequiredViewAsType(source, R.id.dNxu, "field 'tvNotifyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dBIu, "field 'ivNotifyClose' and method 'onViewClicked'");
    target.ivNotifyClose = Utils.castView(view, R.id.dBIu, "field 'ivNotifyClose'", ImageView.class);
    ivNotifyCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.dGZR, "field 'rlNotice'", RelativeLayout.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.dDvs, "field 'banner_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dkcA, "field 'rl_comment_box' and method 'onViewClicked'");
    target.rl_comment_box = Utils.castView(view, R.id.dkcA, "field 'rl_comment_box'", RelativeLayout.class);
    commentBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a cast because the field's declared type is View.
    target.view_comment_dot = Utils.findRequiredView(source, R.id.daEc, "field 'view_comment_dot'");
    target.tv_c_des = Utils.findRequiredViewAsType(source, R.id.dgQC, "field 'tv_c_des'", TextView.class);
    target.iv_c_logo = Utils.findRequiredViewAsType(source, R.id.djBg, "field 'iv_c_logo'", IconImageView.class);
    target.iv_s_icon_notify_ring = Utils.findRequiredViewAsType(source, R.id.dhHV, "field 'iv_s_icon_notify_ring'", IconImageView.class);
  }

  /**
   * Must run at most once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the check above.
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbinding.
    target.ivBack = null;
    target.toolbarTitle = null;
    target.ivIconPlay = null;
    target.lyHeaderAll = null;
    target.llManager = null;
    target.rcyView = null;
    target.ll_nb = null;
    target.cbEditParent = null;
    target.tv_nb = null;
    target.tvDeleteLl = null;
    target.tvReadLl = null;
    target.tvNotifyOpen = null;
    target.tvNotifyTxt = null;
    target.ivNotifyClose = null;
    target.rlNotice = null;
    target.banner_container = null;
    target.rl_comment_box = null;
    target.view_comment_dot = null;
    target.tv_c_des = null;
    target.iv_c_logo = null;
    target.iv_s_icon_notify_ring = null;

    // Detaching the listeners releases the activity reference each anonymous listener captured,
    // then the saved views are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivIconPlayView.setOnClickListener(null);
    ivIconPlayView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvReadView.setOnClickListener(null);
    tvReadView = null;
    tvNotifyOpenView.setOnClickListener(null);
    tvNotifyOpenView = null;
    ivNotifyCloseView.setOnClickListener(null);
    ivNotifyCloseView = null;
    commentBoxView.setOnClickListener(null);
    commentBoxView = null;
  }
}
