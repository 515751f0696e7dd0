/*
 * Connects ConfirmDialog's fields and click handlers to views in the dialog, and undoes that in
 * unbind. Every lookup is optional, so a view missing from the inflated layout leaves its field
 * null and gets no handler. This matters because ConfirmDialog picks between two layouts.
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

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  private View cancelView;
  private View submitView;

  private View closeView;

  private View submitView2;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    target.tv_title = Utils.findOptionalViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findOptionalViewAsType(source, R.id.dKiR, "field 'tv_desc'", TextView.class);
    // tvDesc looks up the same id as tv_title, so both fields refer to one view.
    target.tvDesc = Utils.findOptionalViewAsType(source, R.id.dgJW, "field 'tvDesc'", TextView.class);
    target.tv_sure_txt = Utils.findOptionalViewAsType(source, R.id.dIES, "field 'tv_sure_txt'", TextView.class);
    View view;
    view = source.findViewById(R.id.dIdq);
    if (view != null) {
      target.tv_button_1 = Utils.castView(view, R.id.dIdq, "field 'tv_button_1'", TextView.class);
      cancelView = view;
      // ButterKnife's debouncing listener ignores a repeat click that arrives before it re-enables
      // on the next main-thread pass.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCancel();
        }
      });
    }
    view = source.findViewById(R.id.dIdh);
    if (view != null) {
      target.tv_button_2 = Utils.castView(view, R.id.dIdh, "field 'tv_button_2'", TextView.class);
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSubmitClick();
        }
      });
    }
    view = source.findViewById(R.id.djDs);
    if (view != null) {
      closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClose();
        }
      });
    }
    // A second view also leads to onSubmitClick, so either confirm control runs the same handler.
    view = source.findViewById(R.id.dAzg);
    if (view != null) {
      submitView2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSubmitClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
    target.tv_button_1 = null;
    target.tv_button_2 = null;
    target.tvDesc = null;
    target.tv_sure_txt = null;

    // Listeners are removed only from views that were found, matching the null checks in the
    // constructor.
    for (View v : new View[]{cancelView, submitView, closeView, submitView2}) {
      if (v != null) {
        v.setOnClickListener(null);
      }
    }
    cancelView = null;
    submitView = null;
    closeView = null;
    submitView2 = null;
  }
}
