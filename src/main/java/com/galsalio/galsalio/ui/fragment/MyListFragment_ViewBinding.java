/*
 * Assigns MyListFragment's RecyclerView from its id in the given root and nulls it on unbind. A
 * second unbind throws IllegalStateException.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class MyListFragment_ViewBinding implements Unbinder {
  private MyListFragment target;

  @UiThread
  public MyListFragment_ViewBinding(MyListFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dawo, "", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
