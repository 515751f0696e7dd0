/*
 * Fills an UpsellDialog's view fields from a view tree, wires its cancel and continue views to
 * onClose and onMoreClick, and clears both again in unbind(). Every lookup is required, so a
 * missing id or a different widget class throws in the constructor.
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
import com.galsalio.galsalio.ui.widget.IconImageView;

public class UpsellDialog_ViewBinding implements Unbinder {
  private UpsellDialog target;

  private View dnhdView;
  private View djQfView;

  @UiThread
  public UpsellDialog_ViewBinding(UpsellDialog target) {
    // When no source is given, the binding uses the dialog window's decor view, so the dialog
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpsellDialog_ViewBinding(final UpsellDialog target, View source) {
    this.target = target;

    View view;
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.dnhd, "field 'tv_cancel'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.dckR, "field 'tv_des'", TextView.class);
    target.tv_s = Utils.findRequiredViewAsType(source, R.id.dJzB, "field 'tv_s'", TextView.class);
    target.iv_s_icon_free = Utils.findRequiredViewAsType(source, R.id.dfDZ, "field 'iv_s_icon_free'", IconImageView.class);
    target.ll_continue = Utils.findRequiredViewAsType(source, R.id.djQf, "field 'll_continue'", LinearLayout.class);
    // dnhd is looked up a second time for its click handler, so tv_cancel and the close handler
    // share one view, and a tap on that text calls onClose.
    view = Utils.findRequiredView(source, R.id.dnhd, "method 'onClose'");
    dnhdView = view;
    // The listener is debounced, so taps in quick succession reach onClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    // The continue row follows the same pattern: ll_continue and the onMoreClick handler sit on
    // one view.
    view = Utils.findRequiredView(source, R.id.djQf, "method 'onMoreClick'");
    djQfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpsellDialog target = this.target;
    // A second unbind throws here, before it can reach the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_des = null;
    target.tv_s = null;
    target.iv_s_icon_free = null;
    target.ll_continue = null;

    // Removing the listeners stops these views from calling into the dialog after unbind.
    dnhdView.setOnClickListener(null);
    dnhdView = null;
    djQfView.setOnClickListener(null);
    djQfView = null;
  }
}
