/*
 * Connects BrowserFragment's view fields to views in its inflated layout and routes the four
 * toolbar clicks to its handler methods. The constructor looks up each id, casting the view to the
 * field's type, and for clickable views installs a debouncing listener. Those views are also kept
 * in fields so unbind can detach their listeners after nulling the fragment's fields.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.ui.widget.SearchEditText;

public class BrowserFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind sees null and throws.
   */
  private BrowserFragment target;

  /**
   * Views with click listeners are kept so unbind can remove the listeners.
   */
  private View browserBackView;

  private View browserForwardView;

  private View browserHomeView;

  private View browserRefreshView;

  @UiThread
  public BrowserFragment_ViewBinding(final BrowserFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong type; the string goes into that message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.dkNV, "", WebView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.dDNR, "field 'seek_bar'", ProgressBar.class);
    View view;
    // Found and cast in two steps because the untyped view is also needed for the listener and for
    // unbind.
    view = Utils.findRequiredView(source, R.id.dhek, "field 'browserBack' and method 'setClick_browser_back'");
    target.browserBack = Utils.castView(view, R.id.dhek, "field 'browserBack'", IconImageView.class);
    browserBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a double tap triggers one goBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick_browser_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.dizm, "field 'browserForward' and method 'setClick_browser_forward'");
    target.browserForward = Utils.castView(view, R.id.dizm, "field 'browserForward'", IconImageView.class);
    browserForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick_browser_forward();
      }
    });
    view = Utils.findRequiredView(source, R.id.dhOf, "field 'browserHome' and method 'setClick_browser_home'");
    target.browserHome = Utils.castView(view, R.id.dhOf, "field 'browserHome'", IconImageView.class);
    browserHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick_browser_home();
      }
    });
    // Bound without a click listener, unlike the four navigation buttons.
    target.browserHelp = Utils.findRequiredViewAsType(source, R.id.dCQE, "field 'browserHelp'", ImageView.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEZh, "field 'btn_retry'", Button.class);
    view = Utils.findRequiredView(source, R.id.dfoD, "field 'browserRefresh' and method 'setClick_browser_refresh'");
    target.browserRefresh = Utils.castView(view, R.id.dfoD, "field 'browserRefresh'", IconImageView.class);
    browserRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick_browser_refresh();
      }
    });
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.delV, "field 'ly_progress'", LinearLayout.class);
    target.fl_full_video = Utils.findRequiredViewAsType(source, R.id.dNrp, "field 'fl_full_video'", FrameLayout.class);
    target.fl_webview = Utils.findRequiredViewAsType(source, R.id.dBkC, "", RelativeLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.dITQ, "field 'et_search'", SearchEditText.class);
    target.ll_search2 = Utils.findRequiredViewAsType(source, R.id.dbUF, "field 'll_search2'", LinearLayout.class);
    target.ly_botton_control_view = Utils.findRequiredViewAsType(source, R.id.dLkQ, "field 'ly_botton_control_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserFragment target = this.target;
    // Clearing target first means a repeated call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's null checks on webview and seek_bar return early.
    target.webview = null;
    target.seek_bar = null;
    target.browserBack = null;
    target.browserForward = null;
    target.browserHome = null;
    target.browserHelp = null;
    target.btn_retry = null;
    target.browserRefresh = null;
    target.ly_progress = null;
    target.fl_full_video = null;
    target.fl_webview = null;
    target.et_search = null;
    target.ll_search2 = null;
    target.ly_botton_control_view = null;

    // Removing listeners stops the views from holding a reference to the fragment through the
    // anonymous classes.
    browserBackView.setOnClickListener(null);
    browserBackView = null;
    browserForwardView.setOnClickListener(null);
    browserForwardView = null;
    browserHomeView.setOnClickListener(null);
    browserHomeView = null;
    browserRefreshView.setOnClickListener(null);
    browserRefreshView = null;
  }
}
