/*
 * Connects a LinkChoiceDialog to its layout. It looks up four required views by id, stores them in
 * the dialog's fields, and wires tv_Hydrax to onAddNext and tv_close to onClose through
 * DebouncingOnClickListener, which ignores clicks that follow too quickly. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class LinkChoiceDialog_ViewBinding implements Unbinder {
  private LinkChoiceDialog target;

  private View primaryView;
  private View closeView;

  @UiThread
  public LinkChoiceDialog_ViewBinding(LinkChoiceDialog target) {
    // Uses the dialog's decor view as the search root, so the layout must already be in the window
    // or the required lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkChoiceDialog_ViewBinding(final LinkChoiceDialog target, View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tvDesc'", TextView.class);
    target.ly_Hydrax_view = Utils.findRequiredViewAsType(source, R.id.dkWS, "field 'ly_Hydrax_view'", LinearLayout.class);
    // This view is both a field and a click target, so it is found once and then cast for the
    // field.
    View view = Utils.findRequiredView(source, R.id.dbZi, "field 'tv_Hydrax' and method 'onAddNext'");
    target.tv_Hydrax = Utils.castView(view, R.id.dbZi, "field 'tv_Hydrax'", TextView.class);
    // Kept so unbind can detach the listener later.
    primaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.dEPv, "field 'tv_close' and method 'onClose'");
    target.tv_close = Utils.castView(view, R.id.dEPv, "field 'tv_close'", TextView.class);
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
    LinkChoiceDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.ly_Hydrax_view = null;
    target.tv_Hydrax = null;
    target.tv_close = null;

    // Detaching the listeners stops later clicks from reaching a dialog whose view fields are now
    // null.
    primaryView.setOnClickListener(null);
    primaryView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
