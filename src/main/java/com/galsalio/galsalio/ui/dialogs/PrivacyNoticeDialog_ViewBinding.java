/*
 * Binds four display views of PrivacyNoticeDialog and wires three views that exist only as click
 * targets, each forwarding to its handler through a debouncing listener. The dialog has no fields
 * for those three, so they are held only here, and unbind clears the four fields and then detaches
 * the three listeners. A second unbind throws.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class PrivacyNoticeDialog_ViewBinding implements Unbinder {
  private PrivacyNoticeDialog target;

  private View closeView;

  private View submitView;

  private View submitTwoView;

  @UiThread
  public PrivacyNoticeDialog_ViewBinding(PrivacyNoticeDialog target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyNoticeDialog_ViewBinding(final PrivacyNoticeDialog target, View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tvDesc'", TextView.class);
    target.tv_button_text = Utils.findRequiredViewAsType(source, R.id.dCzu, "field 'tv_button_text'", TextView.class);
    target.tv_button_text_r = Utils.findRequiredViewAsType(source, R.id.diOo, "field 'tv_button_text_r'", TextView.class);
    target.cb_next = Utils.findRequiredViewAsType(source, R.id.dbwG, "field 'cb_next'", CheckBox.class);
    View view;
    // Bound for a click handler only; no dialog field receives this view.
    view = Utils.findRequiredView(source, R.id.djDs, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.dAzg, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // Routes to onSubmitClick2, which stores acceptance and initialises analytics; the other two
    // targets only dismiss.
    view = Utils.findRequiredView(source, R.id.dCRh, "method 'onSubmitClick2'");
    submitTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyNoticeDialog target = this.target;
    // target is nulled on the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tv_button_text = null;
    target.tv_button_text_r = null;
    target.cb_next = null;

    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    submitTwoView.setOnClickListener(null);
    submitTwoView = null;
  }
}
