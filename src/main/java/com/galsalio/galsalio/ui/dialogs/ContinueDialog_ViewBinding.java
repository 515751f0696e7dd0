/*
 * Connects ContinueDialog's three TextView fields to views found by id under a root view, and
 * routes taps on the cancel and continue views to onClose and onContinue. Each listener is a
 * DebouncingOnClickListener, so quick repeat taps collapse into one call. unbind reverses this: it
 * clears the target's fields and detaches both listeners, and it may run only once.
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

public class ContinueDialog_ViewBinding implements Unbinder {
  private ContinueDialog target;

  private View view2131362240;

  private View view2131362612;

  @UiThread
  public ContinueDialog_ViewBinding(ContinueDialog target) {
    // The dialog window's decor view is the search root, so the dialog's content must already be
    // set, or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContinueDialog_ViewBinding(final ContinueDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and its click handler, and the view is kept in a field so
    // unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.dLRb, "field 'tv_calcle' and method 'onClose'");
    target.tv_calcle = Utils.castView(view, R.id.dLRb, "field 'tv_calcle'", TextView.class);
    view2131362612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.dEdm, "field 'tv_continue' and method 'onContinue'");
    target.tv_continue = Utils.castView(view, R.id.dEdm, "field 'tv_continue'", TextView.class);
    view2131362240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContinueDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_calcle = null;
    target.tv_continue = null;
    target.tvTitle = null;

    view2131362612.setOnClickListener(null);
    view2131362612 = null;
    view2131362240.setOnClickListener(null);
    view2131362240 = null;
  }
}
