/*
 * Connects SubmitDialog's title, description, button and close views to views found by id under a
 * root view. Taps on the button go to onSubmitClick and taps on the close icon go to onCloseClick.
 * Both listeners are DebouncingOnClickListener instances, so quick repeat taps yield a single
 * call. unbind clears every bound field, detaches both listeners, and throws if it is called
 * again.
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

public class SubmitDialog_ViewBinding implements Unbinder {
  private SubmitDialog target;

  private View view2131362952;

  private View view2131362299;

  @UiThread
  public SubmitDialog_ViewBinding(SubmitDialog target) {
    // The decor view of the dialog's window is the search root, so the content must be set first;
    // any id that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitDialog_ViewBinding(final SubmitDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dKiR, "field 'tv_desc'", TextView.class);
    // The same view fills the field and carries the click handler, and it is also kept in a field
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.dCzu, "field 'tv_button_text' and method 'onSubmitClick'");
    target.tv_button_text = Utils.castView(view, R.id.dCzu, "field 'tv_button_text'", TextView.class);
    view2131362952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dNdS, "field 'iv_close' and method 'onCloseClick'");
    target.iv_close = Utils.castView(view, R.id.dNdS, "field 'iv_close'", ImageView.class);
    view2131362299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitDialog target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
    target.tv_button_text = null;
    target.iv_close = null;

    // Removing the listeners stops the views from calling back into the dialog after unbinding.
    view2131362952.setOnClickListener(null);
    view2131362952 = null;
    view2131362299.setOnClickListener(null);
    view2131362299 = null;
  }
}
