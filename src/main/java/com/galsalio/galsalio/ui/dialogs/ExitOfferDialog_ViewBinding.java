/*
 * Binds the exit offer dialog's views to its fields with ButterKnife and routes taps to its
 * handlers. The constructor looks up each view by id in the source view, failing if a required one
 * is missing, and attaches debouncing click listeners for continue, more, close and the cs icon.
 * unbind clears the target's fields and the click listeners, and it may run only once; a second
 * call throws IllegalStateException.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class ExitOfferDialog_ViewBinding implements Unbinder {
  private ExitOfferDialog target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View continueView;

  private View moreView;

  private View closeView;

  private View csView;

  @UiThread
  public ExitOfferDialog_ViewBinding(ExitOfferDialog target) {
    // With only the dialog given, views are looked up from its window's decor view, so the
    // dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExitOfferDialog_ViewBinding(final ExitOfferDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class;
    // the string names the field in that error.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tvDesc'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.doex, "field 'tv_title1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dEdm, "field 'tv_continue' and method 'onContinueClick'");
    target.tv_continue = Utils.castView(view, R.id.dEdm, "field 'tv_continue'", TextView.class);
    continueView = view;
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself,
    // so a quick double tap runs onContinueClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dFet, "field 'tv_more' and method 'onMoreClick'");
    target.tv_more = Utils.castView(view, R.id.dFet, "field 'tv_more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dNdS, "field 'iv_close' and method 'onClose'");
    target.iv_close = Utils.castView(view, R.id.dNdS, "field 'iv_close'", IconImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    target.cb_sub = Utils.findRequiredViewAsType(source, R.id.dJwf, "field 'cb_sub'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dNsz, "field 'iv_cs' and method 'onCsClick'");
    target.iv_cs = Utils.castView(view, R.id.dNsz, "", IconImageView.class);
    csView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCsClick();
      }
    });
    target.tv_cs = Utils.findRequiredViewAsType(source, R.id.diwK, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitOfferDialog target = this.target;
    // A second unbind finds the target already null and throws here, before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails fast.
    this.target = null;

    target.tvDesc = null;
    target.tv_title1 = null;
    target.tv_continue = null;
    target.tv_more = null;
    target.iv_close = null;
    target.cb_sub = null;
    target.iv_cs = null;
    target.tv_cs = null;

    // The listeners capture the dialog, so they are removed; otherwise the views would keep the
    // dialog reachable.
    continueView.setOnClickListener(null);
    continueView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    csView.setOnClickListener(null);
    csView = null;
  }
}
