/*
 * Connects CommentFragment2's three annotated view fields to views in the inflated layout, and
 * clears them on unbind.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.mvc.view.LoadMoreFooter;

public class CommentFragment2_ViewBinding implements Unbinder {
  private CommentFragment2 target;

  @UiThread
  public CommentFragment2_ViewBinding(CommentFragment2 target, View source) {
    this.target = target;

    target.m_detail_rv = Utils.findRequiredViewAsType(source, R.id.dddE, "field 'm_detail_rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.demm, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.smfooter = Utils.findRequiredViewAsType(source, R.id.dJoE, "field 'smfooter'", LoadMoreFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment2 target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is why the fragment checks smartRefreshLayout for null before finishing
    // load-more.
    target.m_detail_rv = null;
    target.smartRefreshLayout = null;
    target.smfooter = null;
  }
}
