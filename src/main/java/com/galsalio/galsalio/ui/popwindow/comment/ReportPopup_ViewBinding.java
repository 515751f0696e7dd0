/*
 * Connects ReportPopup to its inflated layout by looking up all fifteen bound views by id and type
 * and assigning them to the popup's fields. Only the close icon and the submit button get click
 * listeners, both forwarding to OnViewClick; the radio buttons, description, titles and scroll
 * view are lookups only. unbind clears the fields and both listeners, and it may run only once.
 */
package com.galsalio.galsalio.ui.popwindow.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.RadioGroupView;

public class ReportPopup_ViewBinding implements Unbinder {
  private ReportPopup target;

  /**
   * closeView and submitView keep the clicked views so unbind can detach their listeners after the
   * popup's fields are cleared.
   */
  private View closeView;

  private View submitView;

  @UiThread
  public ReportPopup_ViewBinding(final ReportPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dNdS, "field 'iv_close' and method 'OnViewClick'");
    target.iv_close = Utils.castView(view, R.id.dNdS, "field 'iv_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // findRequiredViewAsType finds the view and casts it in one step, failing with the quoted
    // field name if the view is missing or of the wrong type.
    target.xRadioGroup = Utils.findRequiredViewAsType(source, R.id.dNGD, "field 'xRadioGroup'", RadioGroupView.class);
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.dKyD, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.dGKx, "field 'rb_2'", RadioButton.class);
    target.rb_3 = Utils.findRequiredViewAsType(source, R.id.dGkr, "field 'rb_3'", RadioButton.class);
    target.rb_4 = Utils.findRequiredViewAsType(source, R.id.dGhW, "field 'rb_4'", RadioButton.class);
    target.rb_5 = Utils.findRequiredViewAsType(source, R.id.dGGF, "field 'rb_5'", RadioButton.class);
    target.rb_6 = Utils.findRequiredViewAsType(source, R.id.dGIo, "field 'rb_6'", RadioButton.class);
    target.rb_7 = Utils.findRequiredViewAsType(source, R.id.dGig, "field 'rb_7'", RadioButton.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.dckR, "field 'tv_des'", EditText.class);
    view = Utils.findRequiredView(source, R.id.deAk, "field 'tv_submit' and method 'OnViewClick'");
    target.tv_submit = Utils.castView(view, R.id.deAk, "field 'tv_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.doed, "field 'tv_title2'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.doen, "field 'tv_title3'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.dcqK, "field 'scroll_view'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportPopup target = this.target;
    // target doubles as the bound flag: it is non-null only between construction and the first
    // unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all fifteen view fields so the popup no longer holds references into the inflated
    // layout.
    target.iv_close = null;
    target.xRadioGroup = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.rb_3 = null;
    target.rb_4 = null;
    target.rb_5 = null;
    target.rb_6 = null;
    target.rb_7 = null;
    target.tv_des = null;
    target.tv_submit = null;
    target.tv_title = null;
    target.tv_title2 = null;
    target.tv_title3 = null;
    target.scroll_view = null;

    // Listeners are removed from the stored views, not from the fields cleared just above, which
    // are already null at this point.
    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
