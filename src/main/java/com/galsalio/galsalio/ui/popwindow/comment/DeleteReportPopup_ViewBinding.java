/*
 * Connects DeleteReportPopup to its inflated layout by finding the three button views, storing
 * them in the popup's fields and routing their clicks to OnViewClick. unbind reverses this once,
 * clearing the fields and the listeners.
 */
package com.galsalio.galsalio.ui.popwindow.comment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class DeleteReportPopup_ViewBinding implements Unbinder {
  private DeleteReportPopup target;

  /**
   * Holds the clicked views separately so unbind can remove their listeners after the popup's
   * fields are cleared.
   */
  private View deleteView;

  private View reportView;

  private View cancelView;

  @UiThread
  public DeleteReportPopup_ViewBinding(final DeleteReportPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dbxK, "field 'tv_delete' and method 'OnViewClick'");
    target.tv_delete = Utils.castView(view, R.id.dbxK, "field 'tv_delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.djlr, "field 'tv_report' and method 'OnViewClick'");
    target.tv_report = Utils.castView(view, R.id.djlr, "field 'tv_report'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dnhd, "field 'tv_cancel' and method 'OnViewClick'");
    target.tv_cancel = Utils.castView(view, R.id.dnhd, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteReportPopup target = this.target;
    // A second unbind fails rather than silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_delete = null;
    target.tv_report = null;
    target.tv_cancel = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
