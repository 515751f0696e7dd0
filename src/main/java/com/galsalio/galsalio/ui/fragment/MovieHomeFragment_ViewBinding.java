/*
 * Fills four view fields of a MovieHomeFragment from its inflated view and sends taps on the retry
 * button to retryClick; unbind() undoes both. The constructor runs first and unbind() once after
 * it, per binding.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.CustomRecyclerView;

/**
 * Binds the refresh layout, list, progress view and retry button of a MovieHomeFragment. Any
 * missing id fails in the constructor.
 */
public class MovieHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(); null afterwards marks the binding as
   * cleared.
   */
  private MovieHomeFragment target;

  /**
   * The retry view is kept for unbind(), which has to detach its listener after the fragment's
   * btnRetry field has been nulled.
   */
  private View btnRetryView;

  /**
   * Must be called on the UI thread with the fragment's inflated root view as source.
   */
  @UiThread
  public MovieHomeFragment_ViewBinding(final MovieHomeFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.demm, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Any view at this id that is not a CustomRecyclerView fails the type check and throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.disU, "field 'recyclerView'", CustomRecyclerView.class);
    // Bound untyped, so ly_progress may be any View subclass.
    target.ly_progress = Utils.findRequiredView(source, R.id.delV, "field 'ly_progress'");
    View view;
    // This id is also bound in the subscription binding. The button here must be a Button, while
    // that one only needs to be a TextView.
    view = Utils.findRequiredView(source, R.id.dEZh, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dEZh, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    // Debounced, so rapid taps on retry call retryClick once. The handler takes no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieHomeFragment target = this.target;
    // A second unbind throws instead of dereferencing the already-nulled btnRetryView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before the view fields, so the binding counts as cleared even if a later
    // step throws.
    this.target = null;

    // Nulling these lets the fragment let go of the old views.
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ly_progress = null;
    target.btnRetry = null;

    // Detaches the listener that captures the fragment, so the retry view no longer calls back
    // into it after unbind.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
