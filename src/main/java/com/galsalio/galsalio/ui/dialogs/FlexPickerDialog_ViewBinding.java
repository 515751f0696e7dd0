/*
 * Wires FlexPickerDialog's three bound fields and its close handler to views found in the dialog's
 * layout, and undoes that in unbind. The close icon and the root layout both call onClose through
 * debouncing listeners, so a rapid second tap is ignored. The description strings appear only in
 * the error raised when a view id is missing or has the wrong type.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class FlexPickerDialog_ViewBinding implements Unbinder {
  private FlexPickerDialog target;

  private View view1;

  private View view2;

  @UiThread
  public FlexPickerDialog_ViewBinding(FlexPickerDialog target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // window or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlexPickerDialog_ViewBinding(final FlexPickerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dNdS, "field 'iv_close' and method 'onClose'");
    target.iv_close = Utils.castView(view, R.id.dNdS, "field 'iv_close'", ImageView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.rv_tab = Utils.findRequiredViewAsType(source, R.id.doLh, "field 'rv_tab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.diZp, "field 'rl_root' and method 'onClose'");
    target.rl_root = Utils.castView(view, R.id.diZp, "field 'rl_root'", RelativeLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlexPickerDialog target = this.target;
    // Because target is cleared before anything else, a second unbind fails here instead of
    // touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.rv_tab = null;
    target.rl_root = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
