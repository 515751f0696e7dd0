/*
 * Looks up nine views inside the inflated root view and stores each one in a field of the target
 * CommentFragment, then clears those same fields when unbind is called. The constructor must run
 * after the layout exists, because every lookup is required and ButterKnife throws if an id is
 * missing or the view has another class. The held target reference is the only state, and it also
 * guards against a second unbind.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.mvc.view.LoadMoreFooter;
import com.galsalio.galsalio.view.CommentInputView;

public class CommentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null here means the binding has already been released.
   */
  private CommentFragment target;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception ButterKnife raises when the view is
    // absent or of the wrong class.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.dISQ, "field 'rv_data'", RecyclerView.class);
    target.fl_comment_btn = Utils.findRequiredViewAsType(source, R.id.dDZM, "field 'fl_comment_btn'", LinearLayout.class);
    target.tv_comment_txt = Utils.findRequiredViewAsType(source, R.id.dnvp, "field 'tv_comment_txt'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.dGCr, "field 'tv_comment_count'", TextView.class);
    target.iv_detail_close = Utils.findRequiredViewAsType(source, R.id.dEzb, "field 'iv_detail_close'", ImageView.class);
    target.iv_comment_header = Utils.findRequiredViewAsType(source, R.id.dfht, "field 'iv_comment_header'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.demm, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.smfooter = Utils.findRequiredViewAsType(source, R.id.dJoE, "field 'smfooter'", LoadMoreFooter.class);
    target.m_comment_q = Utils.findRequiredViewAsType(source, R.id.dnyJ, "field 'm_comment_q'", CommentInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the reference can be dropped first and the fields cleared through the
    // copy; a repeated call finds null and throws.
    CommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.fl_comment_btn = null;
    target.tv_comment_txt = null;
    target.tv_comment_count = null;
    target.iv_detail_close = null;
    target.iv_comment_header = null;
    target.smartRefreshLayout = null;
    target.smfooter = null;
    target.m_comment_q = null;
  }
}
