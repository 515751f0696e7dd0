/*
 * Connects an AdRemovalDialog to its layout. It looks up each required view by id, casts it and
 * stores it in the dialog's fields, and routes clicks on the cover, close icon, root layout and
 * action view to onViewClicked. The views that carry listeners are kept here so that unbind can
 * detach them later. Binding must happen after the dialog's content view exists, and unbind may be
 * called only once.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class AdRemovalDialog_ViewBinding implements Unbinder {
  private AdRemovalDialog target;

  /**
   * These views hold click listeners and are kept only so that unbind can clear them.
   */
  private View coverView;

  private View closeView;

  private View rootView;

  private View actionView;

  @UiThread
  public AdRemovalDialog_ViewBinding(AdRemovalDialog target) {
    // The window's decor view is the search root, so the dialog's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdRemovalDialog_ViewBinding(final AdRemovalDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.dIHZ, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.dIHZ, "field 'ivCover'", ImageView.class);
    coverView = view;
    // Butterknife's debouncing listener drops a further click that arrives before the previous one
    // has been handled, so one tap cannot trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dNdS, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.dNdS, "field 'ivClose'", IconImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDlc, "field 'lay_root' and method 'onViewClicked'");
    target.lay_root = Utils.castView(view, R.id.dDlc, "field 'lay_root'", RelativeLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_item_remove_ad_dev = Utils.findRequiredViewAsType(source, R.id.daCf, "field 'tv_item_remove_ad_dev'", TextView.class);
    // The action view has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.dJft, "method 'onViewClicked'");
    actionView = view;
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
    AdRemovalDialog target = this.target;
    // A second unbind fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivClose = null;
    target.lay_root = null;
    target.tv_item_remove_ad_dev = null;

    // Detaching the listeners drops the anonymous classes' references to the dialog along with the
    // views.
    coverView.setOnClickListener(null);
    coverView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
