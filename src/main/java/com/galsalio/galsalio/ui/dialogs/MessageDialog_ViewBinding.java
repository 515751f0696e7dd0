/*
 * Looks up MessageDialog's title, description and icon views by id and stores them in its fields.
 * It also wires the close view, which has no field, to onClose through a debouncing listener. The
 * close view is kept only so that unbind can remove that listener.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  private View okView;

  @UiThread
  public MessageDialog_ViewBinding(MessageDialog target) {
    // The window's decor view is searched, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDialog_ViewBinding(final MessageDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dKiR, "field 'tv_desc'", TextView.class);
    target.iv_msg = Utils.findRequiredViewAsType(source, R.id.dEwa, "field 'iv_msg'", IconImageView.class);
    // This view is required even though no field holds it, so a layout without this id makes
    // binding throw.
    view = Utils.findRequiredView(source, R.id.dgcW, "method 'onClose'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDialog target = this.target;
    // Unbinding twice throws rather than failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
    target.iv_msg = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
