/*
 * Binds a NameInputDialog's title, confirm and close texts, spinner and edit text by id from the
 * window's view tree. Debounced taps on confirm and close are routed to the dialog's onYes and
 * onClose. unbind clears the fields and listeners, and throws if it is called twice.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class NameInputDialog_ViewBinding implements Unbinder {
  private NameInputDialog target;

  private View yesView;

  private View closeView;

  @UiThread
  public NameInputDialog_ViewBinding(NameInputDialog target) {
    // Uses the dialog window's decor view, so the dialog's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameInputDialog_ViewBinding(final NameInputDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    // tv_yes is both a field and a click target, so the view is found once, cast into the field
    // and kept in yesView for unbind.
    view = Utils.findRequiredView(source, R.id.dmCU, "field 'tv_yes' and method 'onYes'");
    target.tv_yes = Utils.castView(view, R.id.dmCU, "field 'tv_yes'", TextView.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYes();
      }
    });
    // tv_cloae is handled the same way, with its view kept in closeView.
    view = Utils.findRequiredView(source, R.id.dbIU, "field 'tv_cloae' and method 'onClose'");
    target.tv_cloae = Utils.castView(view, R.id.dbIU, "field 'tv_cloae'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    // Any missing id throws IllegalStateException naming the quoted field; the order only decides
    // which missing view is reported first.
    target.spinner_coude = Utils.findRequiredViewAsType(source, R.id.dcyZ, "field 'spinner_coude'", Spinner.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.dnNf, "field 'ed_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameInputDialog target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_yes = null;
    target.tv_cloae = null;
    target.spinner_coude = null;
    target.ed_name = null;

    // Clearing the two listeners drops the confirm and close views' references to the dialog.
    yesView.setOnClickListener(null);
    yesView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
