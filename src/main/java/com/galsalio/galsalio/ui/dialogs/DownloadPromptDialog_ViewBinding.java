/*
 * Connects a DownloadPromptDialog to its layout by finding each required view under the source
 * view, casting it and assigning it to the dialog's field. Only the install button gets a click
 * listener, which calls onYes. The button is also kept here so unbind can remove that listener
 * after nulling all seven fields; a second unbind throws.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class DownloadPromptDialog_ViewBinding implements Unbinder {
  private DownloadPromptDialog target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View installAppView;

  @UiThread
  public DownloadPromptDialog_ViewBinding(DownloadPromptDialog target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadPromptDialog_ViewBinding(final DownloadPromptDialog target, View source) {
    this.target = target;

    target.cb_downloadding_select = Utils.findRequiredViewAsType(source, R.id.dATz, "field 'cb_downloadding_select'", LinearLayout.class);
    target.iv_s = Utils.findRequiredViewAsType(source, R.id.ddtA, "field 'iv_s'", IconImageView.class);
    target.ad_container = Utils.findRequiredViewAsType(source, R.id.deXs, "field 'ad_container'", LinearLayout.class);
    View view;
    // This is the only clickable binding; the clicked view is ignored and onYes takes no argument.
    view = Utils.findRequiredView(source, R.id.dLjP, "field 'install_app' and method 'onYes'");
    target.install_app = Utils.castView(view, R.id.dLjP, "field 'install_app'", Button.class);
    installAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYes();
      }
    });
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dKiR, "field 'tv_desc'", TextView.class);
    target.tv_s = Utils.findRequiredViewAsType(source, R.id.dJzB, "field 'tv_s'", TextView.class);
    target.recy_grid = Utils.findRequiredViewAsType(source, R.id.dlen, "field 'recy_grid'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadPromptDialog target = this.target;
    // target becomes null after the first unbind, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_downloadding_select = null;
    target.iv_s = null;
    target.ad_container = null;
    target.install_app = null;
    target.tv_desc = null;
    target.tv_s = null;
    target.recy_grid = null;

    installAppView.setOnClickListener(null);
    installAppView = null;
  }
}
