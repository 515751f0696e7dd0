/*
 * Binds a CategoryGridDialog's close icon, description text and grid RecyclerView from its layout,
 * and sends close-icon clicks to onViewClicked. Only the close view gets a listener, so it is the
 * only view kept for unbind to detach. The other two views are plain field lookups.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class CategoryGridDialog_ViewBinding implements Unbinder {
  private CategoryGridDialog target;

  private View closeView;

  @UiThread
  public CategoryGridDialog_ViewBinding(CategoryGridDialog target) {
    // The decor view is searched, so the dialog's content view has to be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryGridDialog_ViewBinding(final CategoryGridDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dNdS, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.dNdS, "field 'iv_close'", IconImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Binding fails if the id is missing or if the view found there is not of the requested type.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dKiR, "field 'tv_desc'", TextView.class);
    target.recy_grid = Utils.findRequiredViewAsType(source, R.id.dlen, "field 'recy_grid'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryGridDialog target = this.target;
    // A binding can be unbound only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.tv_desc = null;
    target.recy_grid = null;

    // Clearing the listener means the view no longer refers to the dialog through it.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
