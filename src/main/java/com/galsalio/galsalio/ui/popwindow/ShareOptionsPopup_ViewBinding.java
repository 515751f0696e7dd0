/*
 * ButterKnife view binding for ShareOptionsPopup: the constructor finds the root layout, the grid
 * and the cancel view in the inflated source by id and assigns them to the popup's fields, and
 * unbind sets those fields back to null. findRequiredViewAsType fails when a view is missing or of
 * the wrong type.
 */
package com.galsalio.galsalio.ui.popwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class ShareOptionsPopup_ViewBinding implements Unbinder {
  private ShareOptionsPopup target;

  @UiThread
  public ShareOptionsPopup_ViewBinding(ShareOptionsPopup target, View source) {
    this.target = target;

    target.root_view = Utils.findRequiredViewAsType(source, R.id.dHki, "field 'root_view'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.dbNy, "field 'rv'", RecyclerView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.dnhd, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareOptionsPopup target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_view = null;
    target.rv = null;
    target.tv_cancel = null;
  }
}
