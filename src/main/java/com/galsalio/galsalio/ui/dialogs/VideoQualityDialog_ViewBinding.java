/*
 * Connects VideoQualityDialog's HD row, three quality labels, premium icon and red dot to views
 * found by id under a root view. Taps on the HD, SD and third labels go to the dialog methods of
 * the same names. Each of the three listeners is a DebouncingOnClickListener, so quick repeat taps
 * produce one call. unbind nulls all six fields, detaches the three listeners, and throws on a
 * second call.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class VideoQualityDialog_ViewBinding implements Unbinder {
  private VideoQualityDialog target;

  private View view2131363075;

  private View view2131363352;

  private View view2131363130;

  @UiThread
  public VideoQualityDialog_ViewBinding(VideoQualityDialog target) {
    // The window's decor view is the search root, so the dialog's content must already be set; a
    // missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoQualityDialog_ViewBinding(final VideoQualityDialog target, View source) {
    this.target = target;

    View view;
    target.rl_hd = Utils.findRequiredViewAsType(source, R.id.dIkO, "field 'rl_hd'", RelativeLayout.class);
    // The handler below calls the dialog's tv_hd() method, which shares the field's name; tv_sd
    // and tv_cam follow the same pattern.
    view = Utils.findRequiredView(source, R.id.dfmd, "field 'tv_hd' and method 'tv_hd'");
    target.tv_hd = Utils.castView(view, R.id.dfmd, "field 'tv_hd'", TextView.class);
    view2131363075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_hd();
      }
    });
    view = Utils.findRequiredView(source, R.id.dkeI, "field 'tv_sd' and method 'tv_sd'");
    target.tv_sd = Utils.castView(view, R.id.dkeI, "field 'tv_sd'", TextView.class);
    view2131363352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sd();
      }
    });
    // These two views get no click handler, so they are bound with a typed lookup alone and are
    // not kept for unbind.
    target.iv_hd_prem = Utils.findRequiredViewAsType(source, R.id.dCXf, "field 'iv_hd_prem'", ImageView.class);
    target.iv_hd_red_dot = Utils.findRequiredViewAsType(source, R.id.daOR, "field 'iv_hd_red_dot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dgfO, "field 'tv_cam' and method 'tv_cam'");
    target.tv_cam = Utils.castView(view, R.id.dgfO, "field 'tv_cam'", TextView.class);
    view2131363130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_cam();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoQualityDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_hd = null;
    target.tv_hd = null;
    target.tv_sd = null;
    target.iv_hd_prem = null;
    target.iv_hd_red_dot = null;
    target.tv_cam = null;

    // Detaching the listeners stops the three views from calling into the dialog once the bindings
    // are cleared.
    view2131363075.setOnClickListener(null);
    view2131363075 = null;
    view2131363352.setOnClickListener(null);
    view2131363352 = null;
    view2131363130.setOnClickListener(null);
    view2131363130 = null;
  }
}
