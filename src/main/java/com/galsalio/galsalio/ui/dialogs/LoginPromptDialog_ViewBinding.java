/*
 * Binds LoginPromptDialog's login button, description text and three MyImageView fields by id, and
 * sends debounced clicks on the button to onYes. unbind clears all five fields and the listener,
 * and throws if it is called a second time.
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
import com.galsalio.galsalio.ui.widget.MyImageView;

public class LoginPromptDialog_ViewBinding implements Unbinder {
  private LoginPromptDialog target;

  private View loginView;

  @UiThread
  public LoginPromptDialog_ViewBinding(LoginPromptDialog target) {
    // Searches from the dialog's decor view, so the layout must already be in the window; a
    // missing id throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPromptDialog_ViewBinding(final LoginPromptDialog target, View source) {
    this.target = target;

    // The button is both a field and a click target, so it is found once and then cast.
    View view = Utils.findRequiredView(source, R.id.dAjX, "field 'tv_Login' and method 'onYes'");
    target.tv_Login = Utils.castView(view, R.id.dAjX, "field 'tv_Login'", TextView.class);
    // Kept so unbind can remove the click listener after the fields are cleared.
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYes();
      }
    });
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dKiR, "field 'tv_desc'", TextView.class);
    target.iv_login_header = Utils.findRequiredViewAsType(source, R.id.dkBy, "field 'iv_login_header'", MyImageView.class);
    target.iv_s_icon_login_link = Utils.findRequiredViewAsType(source, R.id.dmGE, "field 'iv_s_icon_login_link'", MyImageView.class);
    target.iv_login_music = Utils.findRequiredViewAsType(source, R.id.dENC, "field 'iv_login_music'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPromptDialog target = this.target;
    // Guards against a second unbind, which would otherwise act on already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Login = null;
    target.tv_desc = null;
    target.iv_login_header = null;
    target.iv_s_icon_login_link = null;
    target.iv_login_music = null;

    // Without this, a late click could call onYes while the dialog's view fields are null.
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
