/*
 * Binds DualChoiceDialog's nine view fields in its layout and hooks debounced clicks on the close
 * text and on both option rows. Clicks go to onClose, onContinueClick1 and onContinueClick2, which
 * check the enabled flags themselves. unbind nulls every field and listener and may run only once.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class DualChoiceDialog_ViewBinding implements Unbinder {
  private DualChoiceDialog target;

  private View closeView;
  private View firstLayoutView;
  private View secondLayoutView;

  @UiThread
  public DualChoiceDialog_ViewBinding(DualChoiceDialog target) {
    // The decor view works here only after the dialog's layout is set; before that, the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DualChoiceDialog_ViewBinding(final DualChoiceDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Each required lookup throws if the id is missing from the layout, naming the field in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onClose'");
    target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "", RelativeLayout.class);
    // The whole row, not tv_1, takes the click, so taps on either text in the row reach
    // onContinueClick1.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll_1' and method 'onContinueClick1'");
    target.ll_1 = Utils.castView(view, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    firstLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClick1();
      }
    });
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_1_1 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv_1_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll_2' and method 'onContinueClick2'");
    target.ll_2 = Utils.castView(view, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    secondLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClick2();
      }
    });
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_2_1 = Utils.findRequiredViewAsType(source, R.id.tv_2_1, "field 'tv_2_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DualChoiceDialog target = this.target;
    // target is nulled below, so a second call lands here and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.tv_close = null;
    target.rl_bg = null;
    target.ll_1 = null;
    target.tv_1 = null;
    target.tv_1_1 = null;
    target.ll_2 = null;
    target.tv_2 = null;
    target.tv_2_1 = null;

    // Listeners are detached in the same order they were set, and the view references are dropped
    // with them.
    closeView.setOnClickListener(null);
    closeView = null;
    firstLayoutView.setOnClickListener(null);
    firstLayoutView = null;
    secondLayoutView.setOnClickListener(null);
    secondLayoutView = null;
  }
}
