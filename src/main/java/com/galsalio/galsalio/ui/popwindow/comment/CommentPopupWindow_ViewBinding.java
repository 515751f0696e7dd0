/*
 * Binds CommentPopupWindow's views and click handlers with ButterKnife. The constructor fills
 * eight view fields from source, then wires three of those ids (R.id.dDZM, R.id.dNdS, R.id.dfht)
 * to target.OnViewClick. It keeps each clicked view so unbind() can take its listener off again.
 * unbind() must run once, after which the popup's view fields are null.
 */
package com.galsalio.galsalio.ui.popwindow.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.galsalio.galsalio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentPopupWindow_ViewBinding implements Unbinder {
  private CommentPopupWindow target;

  /**
   * Views that carry a click listener, kept so unbind() can clear them; the same ids are also
   * bound to fields in the constructor.
   */
  private View dDZMView;
  private View dNdSView;
  private View dfhtView;

  @UiThread
  public CommentPopupWindow_ViewBinding(final CommentPopupWindow target, View source) {
    this.target = target;

    View view;
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.dNdS, "field 'iv_close'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.demm, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.disU, "field 'rcyv'", RecyclerView.class);
    target.fl_comment_btn = Utils.findRequiredViewAsType(source, R.id.dDZM, "field 'fl_comment_btn'", LinearLayout.class);
    target.iv_comment_header = Utils.findRequiredViewAsType(source, R.id.dfht, "field 'iv_comment_header'", ImageView.class);
    target.tv_comment_txt = Utils.findRequiredViewAsType(source, R.id.dnvp, "field 'tv_comment_txt'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    target.control_progress = Utils.findRequiredViewAsType(source, R.id.dfIH, "field 'control_progress'", ProgressBar.class);
    // A second lookup of an id already bound as fl_comment_btn; it returns the same view, this
    // time to attach the click handler.
    view = Utils.findRequiredView(source, R.id.dDZM, "method 'OnViewClick'");
    dDZMView = view;
    // The debouncing listener ignores a click that comes right after another, and it passes the
    // clicked view on so one OnViewClick serves all three ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dNdS, "method 'OnViewClick'");
    dNdSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfht, "method 'OnViewClick'");
    dfhtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.fl_comment_btn = null;
    target.iv_comment_header = null;
    target.tv_comment_txt = null;
    target.tv_title = null;
    target.control_progress = null;

    // The anonymous listeners hold target, so removing them stops the views from keeping the popup
    // reachable after unbinding.
    dDZMView.setOnClickListener(null);
    dDZMView = null;
    dNdSView.setOnClickListener(null);
    dNdSView = null;
    dfhtView.setOnClickListener(null);
    dfhtView = null;
  }
}
