/*
 * Binds UpdateNoticeDialog's text, title, update and cancel views by id. Debounced clicks on both
 * buttons go to the single onViewClicked handler, which receives the clicked view so it can switch
 * on its id. unbind clears the four fields and both listeners, and throws if it is called twice.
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

public class UpdateNoticeDialog_ViewBinding implements Unbinder {
  private UpdateNoticeDialog target;

  private View updateView;
  private View cancelView;

  @UiThread
  public UpdateNoticeDialog_ViewBinding(UpdateNoticeDialog target) {
    // Searches from the dialog's decor view, so the layout must already be in the window or the
    // required lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNoticeDialog_ViewBinding(final UpdateNoticeDialog target, View source) {
    this.target = target;

    target.tv_txt = Utils.findRequiredViewAsType(source, R.id.dMTb, "field 'tv_txt'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    // Found once as a View so the same object becomes both the tv_update field and a click target.
    View view = Utils.findRequiredView(source, R.id.dFaA, "field 'tv_update' and method 'onViewClicked'");
    target.tv_update = Utils.castView(view, R.id.dFaA, "field 'tv_update'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, because onViewClicked tells the two buttons apart by
        // its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dnhd, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.dnhd, "field 'tv_cancel'", TextView.class);
    // Kept separately from updateView so unbind can detach each listener.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNoticeDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_txt = null;
    target.tv_title = null;
    target.tv_update = null;
    target.tv_cancel = null;

    // Removing both listeners stops later clicks from calling onViewClicked after the fields are
    // nulled.
    updateView.setOnClickListener(null);
    updateView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
