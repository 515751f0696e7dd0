/*
 * Binds WelcomeDialog's title, description, OK text, and detail text and icon into its fields. It
 * wires the OK text to onClose and the continue view, which has no field, to onContinueClick. Both
 * clickable views are kept so that unbind can detach their listeners, and unbind may run only
 * once.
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

public class WelcomeDialog_ViewBinding implements Unbinder {
  private WelcomeDialog target;

  private View okView;

  private View continueView;

  @UiThread
  public WelcomeDialog_ViewBinding(WelcomeDialog target) {
    // The decor view is the search root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeDialog_ViewBinding(final WelcomeDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dKiR, "field 'tv_desc'", TextView.class);
    // OK is both a field and a click target, and its listener calls onClose.
    view = Utils.findRequiredView(source, R.id.dgcW, "field 'tv_ok' and method 'onClose'");
    target.tv_ok = Utils.castView(view, R.id.dgcW, "field 'tv_ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    target.tv_mo_detail = Utils.findRequiredViewAsType(source, R.id.diiD, "field 'tv_mo_detail'", TextView.class);
    target.iv_mo_detail = Utils.findRequiredViewAsType(source, R.id.dBdE, "field 'iv_mo_detail'", IconImageView.class);
    // This view is found only for its click, so a layout that lacks this id makes binding throw.
    view = Utils.findRequiredView(source, R.id.dJEf, "method 'onContinueClick'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeDialog target = this.target;
    // A repeated unbind throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
    target.tv_ok = null;
    target.tv_mo_detail = null;
    target.iv_mo_detail = null;

    // Removing both listeners drops their references to the dialog.
    okView.setOnClickListener(null);
    okView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
