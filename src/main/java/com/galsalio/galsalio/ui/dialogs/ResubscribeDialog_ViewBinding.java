/*
 * Binds ResubscribeDialog's views by id. The close image goes to onClose and the resubscribe text
 * to onSub through DebouncingOnClickListener. The title, the two price texts, tv0 and the logo are
 * only assigned to fields. Every lookup is required, so a layout missing any of the seven ids
 * throws while binding. unbind clears all seven fields, detaches both listeners and refuses to run
 * twice.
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
import com.galsalio.galsalio.ui.widget.MyImageView;

public class ResubscribeDialog_ViewBinding implements Unbinder {
  private ResubscribeDialog target;

  private View closeView;
  private View subView;

  @UiThread
  public ResubscribeDialog_ViewBinding(ResubscribeDialog target) {
    // Searches from the dialog's decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResubscribeDialog_ViewBinding(final ResubscribeDialog target, View source) {
    this.target = target;

    // Found as a plain View first so the same object can serve as both the iv_close field and the
    // click target.
    View view = Utils.findRequiredView(source, R.id.dNdS, "field 'iv_close' and method 'onClose'");
    target.iv_close = Utils.castView(view, R.id.dNdS, "field 'iv_close'", MyImageView.class);
    // Kept for unbind, which detaches this listener.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.dGoe, "field 'tv0'", TextView.class);
    // The shared view variable is reused for the second clickable view; its old value is already
    // kept in closeView.
    view = Utils.findRequiredView(source, R.id.dLns, "field 'tv_re_sub' and method 'onSub'");
    target.tv_re_sub = Utils.castView(view, R.id.dLns, "field 'tv_re_sub'", TextView.class);
    subView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSub();
      }
    });
    // These views are assigned here, and the dialog's price query later writes the price and
    // description into them.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.dNKM, "field 'tv_price'", TextView.class);
    target.tv_price_des = Utils.findRequiredViewAsType(source, R.id.dfSH, "field 'tv_price_des'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.dobV, "field 'iv_logo'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResubscribeDialog target = this.target;
    // Throws on a second call rather than clearing state that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.tv_title = null;
    target.tv0 = null;
    target.tv_re_sub = null;
    target.tv_price = null;
    target.tv_price_des = null;
    target.iv_logo = null;

    // Both listeners are removed so no debounced click reaches onClose or onSub after the fields
    // are nulled.
    closeView.setOnClickListener(null);
    closeView = null;
    subView.setOnClickListener(null);
    subView = null;
  }
}
