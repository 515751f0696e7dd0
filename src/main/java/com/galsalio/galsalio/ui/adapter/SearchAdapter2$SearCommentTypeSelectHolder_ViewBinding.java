/*
 * Binds the three views of the comment sort selector row: the container and the two option texts.
 * unbind clears them again and throws if the binding was already cleared.
 */
package com.galsalio.galsalio.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class SearchAdapter2$SearCommentTypeSelectHolder_ViewBinding implements Unbinder {
  private SearchAdapter2.SearCommentTypeSelectHolder target;

  @UiThread
  public SearchAdapter2$SearCommentTypeSelectHolder_ViewBinding(
      SearchAdapter2.SearCommentTypeSelectHolder target, View source) {
    this.target = target;

    // xRadioGroup is fetched as a LinearLayout, and the two options are plain TextViews whose
    // selected state the adapter toggles by hand.
    target.xRadioGroup = Utils.findRequiredViewAsType(source, R.id.dNGD, "field 'xRadioGroup'", LinearLayout.class);
    target.rb_top = Utils.findRequiredViewAsType(source, R.id.dlxU, "field 'rb_top'", TextView.class);
    target.rb_new = Utils.findRequiredViewAsType(source, R.id.dahN, "field 'rb_new'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before nulling the fields makes a second unbind fail fast.
    SearchAdapter2.SearCommentTypeSelectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRadioGroup = null;
    target.rb_top = null;
    target.rb_new = null;
  }
}
