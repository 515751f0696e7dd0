/*
 * ButterKnife-style view binding for PhoneCodeActivity. The constructor looks up each of the ten
 * views by id under a root view and assigns it to the matching public field. unbind() sets those
 * fields back to null.
 */
package com.galsalio.galsalio.mvc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class PhoneCodeActivity_ViewBinding implements Unbinder {
  private PhoneCodeActivity target;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view has
   * been set.
   */
  @UiThread
  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when an id is missing or its
    // view has a different type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dera, "field 'iv_back'", ImageView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.ddAA, "field 'tv_finish'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dKiR, "field 'tv_desc'", TextView.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.dFwJ, "field 'tv_phone_num'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.dKLD, "field 'et_code'", EditText.class);
    target.tv_recent = Utils.findRequiredViewAsType(source, R.id.daBO, "field 'tv_recent'", TextView.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.dCyV, "field 'tv_error'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.dIOq, "field 'tv_change'", TextView.class);
    target.tv_bottom_desc = Utils.findRequiredViewAsType(source, R.id.dhLi, "field 'tv_bottom_desc'", TextView.class);
    target.tv_bottom_login = Utils.findRequiredViewAsType(source, R.id.dLZE, "field 'tv_bottom_login'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PhoneCodeActivity target = this.target;
    // unbind() may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_finish = null;
    target.tv_desc = null;
    target.tv_phone_num = null;
    target.et_code = null;
    target.tv_recent = null;
    target.tv_error = null;
    target.tv_change = null;
    target.tv_bottom_desc = null;
    target.tv_bottom_login = null;
  }
}
