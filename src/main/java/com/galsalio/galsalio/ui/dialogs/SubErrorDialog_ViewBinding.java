/*
 * Connects a SubErrorDialog to its layout through ButterKnife. The constructor stores the title,
 * content and two action texts in the dialog's fields. Debounced taps on the two actions are
 * routed to onViewMyFamily and onClose. unbind clears the fields and listeners, and a repeated
 * call throws.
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

public class SubErrorDialog_ViewBinding implements Unbinder {
  private SubErrorDialog target;

  private View myFamilyView;

  private View cancelView;

  @UiThread
  public SubErrorDialog_ViewBinding(SubErrorDialog target) {
    // Uses the dialog window's decor view, so the dialog's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubErrorDialog_ViewBinding(final SubErrorDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.diTM, "field 'tv_content'", TextView.class);
    // The action text is both a field and a click target, so the view is found once, cast into the
    // field and kept in myFamilyView for unbind.
    view = Utils.findRequiredView(source, R.id.dBlZ, "field 'tv_view_my_family' and method 'onViewMyFamily'");
    target.tv_view_my_family = Utils.castView(view, R.id.dBlZ, "field 'tv_view_my_family'", TextView.class);
    myFamilyView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMyFamily();
      }
    });
    view = Utils.findRequiredView(source, R.id.dnhd, "field 'tv_cancel' and method 'onClose'");
    target.tv_cancel = Utils.castView(view, R.id.dnhd, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubErrorDialog target = this.target;
    // target is nulled right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_view_my_family = null;
    target.tv_cancel = null;

    // Removing both listeners releases the views' references to the dialog.
    myFamilyView.setOnClickListener(null);
    myFamilyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
