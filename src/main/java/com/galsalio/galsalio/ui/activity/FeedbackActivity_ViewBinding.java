/*
 * Binds three FeedbackActivity fields by id and sends clicks from three views to
 * target.onViewClicked; one of those views is also stored as tv_continue. The decor-view
 * constructor needs the content view set first. unbind nulls the fields and removes the listeners,
 * and it throws if run twice.
 */
package com.galsalio.galsalio.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

/** Binds FeedbackActivity's views and click handlers (written by hand in the style of the other bindings). */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view_dKwq;

  private View view_dfbO;

  private View view_dEdm;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    target.tv_cancel_des = Utils.findRequiredViewAsType(source, R.id.dgNz, "field 'tv_cancel_des'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.dMHA, "field 'et_desc'", EditText.class);
    // dKwq and dfbO get listeners but no field; their views are kept only so unbind can clear the
    // listeners.
    view = Utils.findRequiredView(source, R.id.dKwq, "method 'onViewClicked'");
    view_dKwq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clicks go to one method, which must branch on the clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfbO, "method 'onViewClicked'");
    view_dfbO = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.dEdm, "field 'tv_continue' and method 'onViewClicked'");
    target.tv_continue = Utils.castView(view, R.id.dEdm, "field 'tv_continue'", TextView.class);
    view_dEdm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Throws on a second call, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_cancel_des = null;
    target.et_desc = null;
    target.tv_continue = null;

    // The listeners hold target, so removing them stops the views from keeping the activity
    // reachable.
    view_dKwq.setOnClickListener(null);
    view_dKwq = null;

    view_dfbO.setOnClickListener(null);
    view_dfbO = null;

    view_dEdm.setOnClickListener(null);
    view_dEdm = null;
  }
}
