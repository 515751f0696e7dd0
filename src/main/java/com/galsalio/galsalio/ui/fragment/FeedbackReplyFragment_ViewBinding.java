/*
 * Connects FeedbackReplyFragment to its inflated layout. The constructor finds the reply field and
 * progress layout, each required and cast to its field type, and puts a debounced click listener
 * on the send view that calls onViewClicked. unbind clears both fields and removes that listener,
 * and may run only once.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class FeedbackReplyFragment_ViewBinding implements Unbinder {
  private FeedbackReplyFragment target;

  /**
   * Held so unbind can remove the listener; the send view has no field of its own.
   */
  private View view2131362056;

  @UiThread
  public FeedbackReplyFragment_ViewBinding(final FeedbackReplyFragment target, View source) {
    this.target = target;

    View view;
    target.et_reply = Utils.findRequiredViewAsType(source, R.id.degl, "field 'et_reply'", EditText.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.delV, "field 'ly_progress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dAzg, "method 'onViewClicked'");
    view2131362056 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so one tap cannot start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackReplyFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_reply = null;
    target.ly_progress = null;

    view2131362056.setOnClickListener(null);
    view2131362056 = null;
  }
}
