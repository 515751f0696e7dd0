/*
 * Binds the twelve views of InviteCodeDialog's layout to the dialog's fields by id and clears them
 * again in unbind. This binder attaches no click listeners, because InviteCodeDialog sets those
 * itself in bindListeners. After unbind every bound field is null, so any later code touching them
 * sees null. A second unbind throws IllegalStateException.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class InviteCodeDialog_ViewBinding implements Unbinder {
  private InviteCodeDialog target;

  @UiThread
  public InviteCodeDialog_ViewBinding(InviteCodeDialog target) {
    // Searches from the window's decor view, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeDialog_ViewBinding(InviteCodeDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field name when the id is absent or
    // the view is of another class.
    target.ly_all_view = Utils.findRequiredViewAsType(source, R.id.dLzq, "field 'ly_all_view'", LinearLayout.class);
    target.iv_code_copy = Utils.findRequiredViewAsType(source, R.id.dmkI, "field 'iv_code_copy'", IconImageView.class);
    target.iv_code_share = Utils.findRequiredViewAsType(source, R.id.dDpc, "field 'iv_code_share'", IconImageView.class);
    target.iv_s_slogo = Utils.findRequiredViewAsType(source, R.id.difc, "field 'iv_s_slogo'", IconImageView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.dAJJ, "field 'tv_code'", TextView.class);
    target.tv_pop_title = Utils.findRequiredViewAsType(source, R.id.dnMM, "field 'tv_pop_title'", TextView.class);
    target.tv_you_code_title = Utils.findRequiredViewAsType(source, R.id.dIqA, "field 'tv_you_code_title'", TextView.class);
    target.tv_cash_flow = Utils.findRequiredViewAsType(source, R.id.dNBC, "field 'tv_cash_flow'", TextView.class);
    target.tv_cash_flow_des = Utils.findRequiredViewAsType(source, R.id.dntj, "field 'tv_cash_flow_des'", TextView.class);
    target.tv_matters = Utils.findRequiredViewAsType(source, R.id.doBo, "field 'tv_matters'", TextView.class);
    target.tv_matters_des = Utils.findRequiredViewAsType(source, R.id.dKEb, "field 'tv_matters_des'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.dgcW, "field 'tv_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.ly_all_view = null;
    target.iv_code_copy = null;
    target.iv_code_share = null;
    target.iv_s_slogo = null;
    target.tv_code = null;
    target.tv_pop_title = null;
    target.tv_you_code_title = null;
    target.tv_cash_flow = null;
    target.tv_cash_flow_des = null;
    target.tv_matters = null;
    target.tv_matters_des = null;
    target.tv_ok = null;
  }
}
