/*
 * Wires a ChoiceDialog's fields and click handlers to views in its decor view, and unwires them in
 * unbind. Each click goes through a debouncing listener to onMoreClick2, onMoreClick or onClose.
 * tv_btn2 decides the layout: if it is missing, nothing is bound, which fits the mode that finds
 * its own views.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class ChoiceDialog_ViewBinding implements Unbinder {
  private ChoiceDialog target;

  private View btn2View;
  private View sView;
  private View closeView;

  @UiThread
  public ChoiceDialog_ViewBinding(ChoiceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceDialog_ViewBinding(final ChoiceDialog target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.tv_btn2);
    // Returning here leaves every field null and btn2View null, and unbind reads that as the sign
    // that nothing was bound.
    if (view == null) {
      // the logout choice layout binds its views by hand
      return;
    }
    target.tv_btn2 = Utils.castView(view, R.id.tv_btn2, "field 'tv_btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClick2();
      }
    });
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    // Once tv_btn2 exists, the other views are required, and a missing one throws instead of being
    // skipped.
    view = Utils.findRequiredView(source, R.id.tv_s, "field 'tv_s' and method 'onMoreClick'");
    target.tv_s = Utils.castView(view, R.id.tv_s, "field 'tv_s'", TextView.class);
    sView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap can't report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClose'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceDialog target = this.target;
    if (target == null) {
      // A second unbind throws, since target is cleared on the first.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // A null btn2View means the constructor returned early, so there are no fields or listeners to
    // clear.
    if (btn2View == null) {
      return;
    }

    target.tv_btn2 = null;
    target.tv_des = null;
    target.tv_s = null;
    target.iv_close = null;

    btn2View.setOnClickListener(null);
    btn2View = null;
    sView.setOnClickListener(null);
    sView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
