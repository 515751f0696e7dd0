/*
 * Connects a RemoveAdDialog to its layout through ButterKnife. The constructor fills the title,
 * three button texts and the device-id text into the dialog's fields. Taps on all three buttons
 * are routed through debounced listeners into the single onViewClicked handler. unbind clears the
 * fields and listeners, and a second call throws.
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

public class RemoveAdDialog_ViewBinding implements Unbinder {
  private RemoveAdDialog target;

  private View closeView;

  private View removeNowView;

  private View notAgainView;

  @UiThread
  public RemoveAdDialog_ViewBinding(RemoveAdDialog target) {
    // Uses the dialog window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveAdDialog_ViewBinding(final RemoveAdDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tvTitle'", TextView.class);
    // Each button is found once, cast into its field and kept for unbind; a missing id or wrong
    // type throws IllegalStateException naming the quoted field.
    view = Utils.findRequiredView(source, R.id.dFav, "field 'tvRemoveNow' and method 'onViewClicked'");
    target.tvRemoveNow = Utils.castView(view, R.id.dFav, "field 'tvRemoveNow'", TextView.class);
    removeNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view so onViewClicked can switch on its id; all three buttons share
        // this path.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dFxg, "field 'tvNotAgain' and method 'onViewClicked'");
    target.tvNotAgain = Utils.castView(view, R.id.dFxg, "field 'tvNotAgain'", TextView.class);
    notAgainView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so rapid taps on two buttons run one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dEPv, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.dEPv, "field 'tvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only view, so no click listener is attached.
    target.tv_item_remove_ad_dev = Utils.findRequiredViewAsType(source, R.id.daCf, "field 'tv_item_remove_ad_dev'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveAdDialog target = this.target;
    // target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRemoveNow = null;
    target.tvNotAgain = null;
    target.tvClose = null;
    target.tv_item_remove_ad_dev = null;

    // Removing the three listeners releases the buttons' references to the dialog.
    removeNowView.setOnClickListener(null);
    removeNowView = null;
    notAgainView.setOnClickListener(null);
    notAgainView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
