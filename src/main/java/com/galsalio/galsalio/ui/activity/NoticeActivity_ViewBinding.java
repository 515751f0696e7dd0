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
  private NoticeActivity target;

  private View ivBackView;
  private View ivIconPlayView;
  private View tvDeleteView;
  private View tvReadView;
  private View tvNotifyOpenView;
  private View ivNotifyCloseView;
  private View commentBoxView;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dera, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.c(view, R.id.dera, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doOnClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.f(source, R.id.dIsc, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.djrU, "field 'ivIconPlay' and method 'onViewClicked'");
    target.ivIconPlay = Utils.c(view, R.id.djrU, "field 'ivIconPlay'", IconImageView.class);
    ivIconPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doOnClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyHeaderAll = Utils.f(source, R.id.dFfP, "field 'lyHeaderAll'", LinearLayout.class);
    target.llManager = Utils.f(source, R.id.dfna, "field 'llManager'", LinearLayout.class);
    target.rcyView = Utils.f(source, R.id.dfro, "field 'rcyView'", RecyclerView.class);
    target.ll_nb = Utils.f(source, R.id.dnUR, "", LinearLayout.class);
    target.cbEditParent = Utils.f(source, R.id.dbGK, "field 'cbEditParent'", IconImageView.class);
    target.tv_nb = Utils.f(source, R.id.dhXl, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dGXq, "field 'tvDeleteLl' and method 'onViewClicked'");
    target.tvDeleteLl = Utils.c(view, R.id.dGXq, "field 'tvDeleteLl'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doOnClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dins, "field 'tvReadLl' and method 'onViewClicked'");
    target.tvReadLl = Utils.c(view, R.id.dins, "field 'tvReadLl'", TextView.class);
    tvReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doOnClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dNWo, "field 'tvNotifyOpen' and method 'onViewClicked'");
    target.tvNotifyOpen = Utils.c(view, R.id.dNWo, "field 'tvNotifyOpen'", TextView.class);
    tvNotifyOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doOnClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotifyTxt = Utils.f(source, R.id.dNxu, "field 'tvNotifyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dBIu, "field 'ivNotifyClose' and method 'onViewClicked'");
    target.ivNotifyClose = Utils.c(view, R.id.dBIu, "field 'ivNotifyClose'", ImageView.class);
    ivNotifyCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doOnClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNotice = Utils.f(source, R.id.dGZR, "field 'rlNotice'", RelativeLayout.class);
    target.banner_container = Utils.f(source, R.id.dDvs, "field 'banner_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dkcA, "field 'rl_comment_box' and method 'onViewClicked'");
    target.rl_comment_box = Utils.c(view, R.id.dkcA, "field 'rl_comment_box'", RelativeLayout.class);
    commentBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doOnClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_comment_dot = Utils.findRequiredView(source, R.id.daEc, "field 'view_comment_dot'");
    target.tv_c_des = Utils.f(source, R.id.dgQC, "field 'tv_c_des'", TextView.class);
    target.iv_c_logo = Utils.f(source, R.id.djBg, "field 'iv_c_logo'", IconImageView.class);
    target.iv_s_icon_notify_ring = Utils.f(source, R.id.dhHV, "field 'iv_s_icon_notify_ring'", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
