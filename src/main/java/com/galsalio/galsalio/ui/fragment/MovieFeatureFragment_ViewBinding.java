/*
 * Binds MovieFeatureFragment's list and divider fields to their views and nulls both on unbind,
 * throwing if unbind runs twice.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class MovieFeatureFragment_ViewBinding implements Unbinder {
  private MovieFeatureFragment target;

  @UiThread
  public MovieFeatureFragment_ViewBinding(MovieFeatureFragment target, View source) {
    this.target = target;

    target.rv_data = Utils.findRequiredViewAsType(source, R.id.dISQ, "field 'rv_data'", RecyclerView.class);
    // findRequiredView returns a plain View, so view_div needs no type check.
    target.view_div = Utils.findRequiredView(source, R.id.dbfm, "field 'view_div'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieFeatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.view_div = null;
  }
}
