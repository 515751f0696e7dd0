/*
 * ButterKnife binding for TitledListPopup: the constructor finds the list, progress bar, name text
 * and the close and back images in the source view by id and stores them in the popup's fields,
 * and unbind sets the same five fields to null. Each lookup fails when its view is missing or has
 * the wrong type.
 */
package com.galsalio.galsalio.ui.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class TitledListPopup_ViewBinding implements Unbinder {
  private TitledListPopup target;

  @UiThread
  public TitledListPopup_ViewBinding(TitledListPopup target, View source) {
    this.target = target;

    target.rcyv = Utils.findRequiredViewAsType(source, R.id.disU, "", RecyclerView.class);
    target.controlProgress = Utils.findRequiredViewAsType(source, R.id.dfIH, "field 'controlProgress'", ProgressBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.dHJc, "field 'tvName'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.dNdS, "field 'ivClose'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.dera, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitledListPopup target = this.target;
    // unbind works once; the target reference is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyv = null;
    target.controlProgress = null;
    target.tvName = null;
    target.ivClose = null;
    target.ivBack = null;
  }
}
