/*
 * Connects RatePromptDialog to its layout by looking up the title and the three button views by id
 * and storing them in the dialog's fields. Each button gets a debounced click listener that
 * forwards to onViewClicked, which then branches on the view id. The button views are also kept
 * here, so unbind can detach their listeners after clearing the dialog's fields.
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

public class RatePromptDialog_ViewBinding implements Unbinder {
  private RatePromptDialog target;

  private View loveItView;
  private View feedBackView;
  private View closeView;

  @UiThread
  public RatePromptDialog_ViewBinding(RatePromptDialog target) {
    // The decor view is the lookup root, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatePromptDialog_ViewBinding(final RatePromptDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tvTitle'", TextView.class);
    // Views that also get a click listener use findRequiredView plus castView, which keeps the raw
    // View for unbind. The title only needs findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.ddCe, "field 'tv_love_it' and method 'onViewClicked'");
    target.tv_love_it = Utils.castView(view, R.id.ddCe, "field 'tv_love_it'", TextView.class);
    loveItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbXb, "field 'tv_feed_back' and method 'onViewClicked'");
    target.tv_feed_back = Utils.castView(view, R.id.dbXb, "field 'tv_feed_back'", TextView.class);
    feedBackView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RatePromptDialog target = this.target;
    // Only one unbind is allowed, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_love_it = null;
    target.tv_feed_back = null;
    target.tvClose = null;

    loveItView.setOnClickListener(null);
    loveItView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
