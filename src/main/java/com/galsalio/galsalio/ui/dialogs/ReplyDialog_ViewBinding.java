/*
 * Binds ReplyDialog's five view fields from its layout. Clicks on the view button go to onView and
 * clicks on the close icon go to onClose, both through debouncing listeners. The two clickable
 * views are kept in view1 and view2 so unbind can clear their listeners. unbind nulls every bound
 * field, and a second call throws because target is already cleared.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class ReplyDialog_ViewBinding implements Unbinder {
  private ReplyDialog target;

  private View view1;

  private View view2;

  @UiThread
  public ReplyDialog_ViewBinding(ReplyDialog target) {
    // The decor view is the lookup root, so the layout must already be in the window when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyDialog_ViewBinding(final ReplyDialog target, View source) {
    this.target = target;

    View view;
    target.tv_reply_content = Utils.findRequiredViewAsType(source, R.id.dbxN, "field 'tv_reply_content'", TextView.class);
    target.tv_feed_back_tips = Utils.findRequiredViewAsType(source, R.id.daGL, "field 'tv_feed_back_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dbBE, "field 'tv_view' and method 'onView'");
    target.tv_view = Utils.castView(view, R.id.dbBE, "field 'tv_view'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView();
      }
    });
    target.iv_msg = Utils.findRequiredViewAsType(source, R.id.dEwa, "field 'iv_msg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dNdS, "field 'iv_close' and method 'onClose'");
    // iv_close must be an IconImageView in the layout, since castView throws on any other type.
    target.iv_close = Utils.castView(view, R.id.dNdS, "field 'iv_close'", IconImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyDialog target = this.target;
    // Fails fast on a repeated unbind, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reply_content = null;
    target.tv_feed_back_tips = null;
    target.tv_view = null;
    target.iv_msg = null;
    target.iv_close = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
