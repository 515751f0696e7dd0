/*
 * Binds ShareDialog's nine view fields and attaches debouncing click listeners for close and the
 * two share buttons, then reverses all of it in unbind. The share buttons are looked up by id only
 * and not stored on the dialog, so their views are kept here as view2 and view3 for unbind to
 * clear. Each required lookup throws if its id is missing from the layout or the view has another
 * type.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View view1;

  private View view2;

  private View view3;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Searches from the window's decor view, which holds the dialog's content once it is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    target.tv_gp_1 = Utils.findRequiredViewAsType(source, R.id.daFL, "", TextView.class);
    target.tv_gp_2 = Utils.findRequiredViewAsType(source, R.id.dafg, "", TextView.class);
    target.tv_cast_app_notice = Utils.findRequiredViewAsType(source, R.id.dGuv, "field 'tv_cast_app_notice'", TextView.class);
    target.tv_txt_1 = Utils.findRequiredViewAsType(source, R.id.dEHY, "field 'tv_txt_1'", TextView.class);
    target.tv_txt_2 = Utils.findRequiredViewAsType(source, R.id.dEhY, "field 'tv_txt_2'", TextView.class);
    target.tv_cast_app_notice2 = Utils.findRequiredViewAsType(source, R.id.dnqb, "field 'tv_cast_app_notice2'", TextView.class);
    target.iv_s_1 = Utils.findRequiredViewAsType(source, R.id.ddiH, "field 'iv_s_1'", IconImageView.class);
    target.iv_s_2 = Utils.findRequiredViewAsType(source, R.id.dEOv, "field 'iv_s_2'", IconImageView.class);
    view = Utils.findRequiredView(source, R.id.dNdS, "field 'iv_close' and method 'onClose'");
    target.iv_close = Utils.castView(view, R.id.dNdS, "field 'iv_close'", IconImageView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    // Clicks go to onContinueClick1, which shares to the first package and then dismisses.
    view = Utils.findRequiredView(source, R.id.dAsv, "method 'onContinueClick1'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick1();
      }
    });
    // The same for the second package, through onContinueClick2.
    view = Utils.findRequiredView(source, R.id.dAti, "method 'onContinueClick2'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_gp_1 = null;
    target.tv_gp_2 = null;
    target.tv_cast_app_notice = null;
    target.tv_txt_1 = null;
    target.tv_txt_2 = null;
    target.tv_cast_app_notice2 = null;
    target.iv_s_1 = null;
    target.iv_s_2 = null;
    target.iv_close = null;

    // The click listeners captured the dialog itself, so detaching them stops a late click from
    // calling into it after its fields are null.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
