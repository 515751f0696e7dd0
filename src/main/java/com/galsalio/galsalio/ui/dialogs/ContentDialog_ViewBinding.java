/*
 * Wires ContentDialog's six view fields to its layout and attaches debounced click listeners to
 * the two action texts and the close text. The convenience constructor binds against the dialog's
 * decor view. unbind clears the fields, detaches the three listeners and may run only once.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class ContentDialog_ViewBinding implements Unbinder {
  private ContentDialog target;

  private View introView1;
  private View introView2;
  private View closeView;

  @UiThread
  public ContentDialog_ViewBinding(ContentDialog target) {
    // Needs the dialog's content view to be set already, so the decor view holds the layout's ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentDialog_ViewBinding(final ContentDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tv_desc1'", TextView.class);
    // findRequiredView throws if the id is absent, so the layout must contain every view bound
    // here.
    view = Utils.findRequiredView(source, R.id.tv_introductory_m, "field 'tv_introductory_m' and method 'onContinueClick'");
    target.tv_introductory_m = Utils.castView(view, R.id.tv_introductory_m, "field 'tv_introductory_m'", TextView.class);
    introView1 = view;
    // The debouncing listener ignores rapid repeat clicks, so the callback can't fire twice before
    // dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introductory_m_2, "field 'tv_introductory_m_2' and method 'onContinueClick2'");
    target.tv_introductory_m_2 = Utils.castView(view, R.id.tv_introductory_m_2, "field 'tv_introductory_m_2'", TextView.class);
    introView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onClose'");
    target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    // rl_bg is bound without a click handler, so only its background is set in applyTexts.
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentDialog target = this.target;
    if (target == null) {
      // unbind can run only once; target is nulled right after this check.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.tv_desc1 = null;
    target.tv_introductory_m = null;
    target.tv_introductory_m_2 = null;
    target.tv_close = null;
    target.rl_bg = null;

    // The listeners are removed so the views no longer hold the dialog through them.
    introView1.setOnClickListener(null);
    introView1 = null;
    introView2.setOnClickListener(null);
    introView2 = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
