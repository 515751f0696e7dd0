/*
 * Connects a GenderDialog to its layout through ButterKnife. The constructor looks up the two box
 * icons and two labels by id and stores them in the dialog's fields. It then attaches debounced
 * click listeners that call onClose and onYes. unbind reverses all of this and may run only once
 * per binding.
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
import com.galsalio.galsalio.ui.widget.IconImageView;

public class GenderDialog_ViewBinding implements Unbinder {
  private GenderDialog target;

  private View closeView;

  private View yesView;

  @UiThread
  public GenderDialog_ViewBinding(GenderDialog target) {
    // Looks views up in the dialog window's decor view, so the dialog's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenderDialog_ViewBinding(final GenderDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted text names the field in that error.
    target.cb_male = Utils.findRequiredViewAsType(source, R.id.ddTd, "field 'cb_male'", IconImageView.class);
    target.cb_female = Utils.findRequiredViewAsType(source, R.id.dMFe, "field 'cb_female'", IconImageView.class);
    target.tv_male = Utils.findRequiredViewAsType(source, R.id.dDSc, "field 'tv_male'", TextView.class);
    target.tv_female = Utils.findRequiredViewAsType(source, R.id.dhcY, "field 'tv_female'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dlQr, "method 'onClose'");
    closeView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.dGFm, "method 'onYes'");
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYes();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderDialog target = this.target;
    // target is cleared right after this check, so a second unbind fails here instead of touching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_male = null;
    target.cb_female = null;
    target.tv_male = null;
    target.tv_female = null;

    // Removing the listeners means the close and confirm views no longer hold references to the
    // dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    yesView.setOnClickListener(null);
    yesView = null;
  }
}
