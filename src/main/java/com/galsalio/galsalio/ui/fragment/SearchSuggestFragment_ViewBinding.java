/*
 * Binds the suggestion RecyclerView of SearchSuggestFragment to its mListView field, and clears
 * that field on unbind.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class SearchSuggestFragment_ViewBinding implements Unbinder {
  private SearchSuggestFragment target;

  @UiThread
  public SearchSuggestFragment_ViewBinding(SearchSuggestFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.dhvV, "field 'mListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSuggestFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
