/*
 * Connects CastActivity's fields to views found by id under a root view, and sends clicks from
 * three of those views to target.onClick. The one-argument constructor uses the window's decor
 * view as the root, so it must run after the layout is set. A required lookup throws when an id is
 * missing or has the wrong type, so the layout must hold every id used here. unbind clears every
 * field and listener so the activity no longer holds views; a second call throws.
 */
package com.galsalio.galsalio.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

/** Binds CastActivity's views and click handlers (written by hand in the style of the other bindings). */
public class CastActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding is already cleared.
   */
  private CastActivity target;

  /**
   * These three views are kept only so unbind can remove the click listeners set on them.
   */
  private View view_dera;

  private View view_dArp;

  private View view_dlVG;

  @UiThread
  public CastActivity_ViewBinding(CastActivity target) {
    // The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CastActivity_ViewBinding(final CastActivity target, View source) {
    this.target = target;

    View view;
    // Each quoted string names the field in the error raised when the id is missing or of another
    // type.
    target.mDeviceList = Utils.findRequiredViewAsType(source, R.id.dICt, "field 'mDeviceList'", ListView.class);
    target.iv_backward = Utils.findRequiredViewAsType(source, R.id.dDiy, "field 'iv_backward'", IconImageView.class);
    target.iv_cast_close = Utils.findRequiredViewAsType(source, R.id.daOd, "field 'iv_cast_close'", IconImageView.class);
    target.iv_forward = Utils.findRequiredViewAsType(source, R.id.dieh, "field 'iv_forward'", IconImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.dHAd, "field 'iv_play'", IconImageView.class);
    target.iv_sound = Utils.findRequiredViewAsType(source, R.id.dNtF, "field 'iv_sound'", IconImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    target.ll_cast_bar = Utils.findRequiredViewAsType(source, R.id.dlLs, "field 'll_cast_bar'", LinearLayout.class);
    target.tv_pos_time = Utils.findRequiredViewAsType(source, R.id.dBKk, "field 'tv_pos_time'", TextView.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.dfKl, "field 'tv_total_time'", TextView.class);
    target.tv_cast_m_title = Utils.findRequiredViewAsType(source, R.id.dFAG, "field 'tv_cast_m_title'", TextView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.dDNR, "field 'seek_bar'", SeekBar.class);
    target.tvCastTitle = Utils.findRequiredViewAsType(source, R.id.dBmx, "field 'tvCastTitle'", TextView.class);
    target.tv_no_device = Utils.findRequiredViewAsType(source, R.id.dhcT, "field 'tv_no_device'", TextView.class);
    target.tvWifiAddress = Utils.findRequiredViewAsType(source, R.id.dcMb, "field 'tvWifiAddress'", TextView.class);
    // The view is looked up once, then cast into a field and given a listener.
    view = Utils.findRequiredView(source, R.id.dera, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.dera, "field 'ivBack'", ImageView.class);
    view_dera = view;
    // DebouncingOnClickListener ignores a click that comes before it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views share target.onClick, which must tell them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dArp, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = Utils.castView(view, R.id.dArp, "field 'ivRefresh'", IconImageView.class);
    view_dArp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlVG, "field 'ivCastLogo' and method 'onClick'");
    target.ivCastLogo = Utils.castView(view, R.id.dlVG, "field 'ivCastLogo'", IconImageView.class);
    view_dlVG = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CastActivity target = this.target;
    // A second unbind throws here instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code in the activity that reads these fields after unbind gets null.
    target.mDeviceList = null;
    target.iv_backward = null;
    target.iv_cast_close = null;
    target.iv_forward = null;
    target.iv_play = null;
    target.iv_sound = null;
    target.tv_title = null;
    target.ll_cast_bar = null;
    target.tv_pos_time = null;
    target.tv_total_time = null;
    target.tv_cast_m_title = null;
    target.seek_bar = null;
    target.tvCastTitle = null;
    target.ivBack = null;
    target.ivRefresh = null;
    target.ivCastLogo = null;
    target.tv_no_device = null;
    target.tvWifiAddress = null;

    // The listeners capture target, so they are removed to keep the activity from staying
    // reachable through its views.
    view_dera.setOnClickListener(null);
    view_dera = null;

    view_dArp.setOnClickListener(null);
    view_dArp = null;

    view_dlVG.setOnClickListener(null);
    view_dlVG = null;
  }
}
