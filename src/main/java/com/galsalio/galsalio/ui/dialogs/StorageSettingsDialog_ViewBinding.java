/*
 * Binds StorageSettingsDialog's four text fields from its layout. The storage button is wired to
 * onSubmitClick and the cancel text to onVipSubmitClick, both through debouncing listeners. The
 * two clickable views are held as view1 and view2 so unbind can detach their listeners, and unbind
 * clears every bound field.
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

public class StorageSettingsDialog_ViewBinding implements Unbinder {
  private StorageSettingsDialog target;

  private View view1;

  private View view2;

  @UiThread
  public StorageSettingsDialog_ViewBinding(StorageSettingsDialog target) {
    // Lookups start at the decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorageSettingsDialog_ViewBinding(final StorageSettingsDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dLjJ, "field 'tv_go_storage' and method 'onSubmitClick'");
    target.tv_go_storage = Utils.castView(view, R.id.dLjJ, "field 'tv_go_storage'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dgpy, "field 'tv_calcel' and method 'onVipSubmitClick'");
    target.tv_calcel = Utils.castView(view, R.id.dgpy, "field 'tv_calcel'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVipSubmitClick();
      }
    });
    // Like the lookups above, this one throws with its field description if the id is absent or
    // the view is not a TextView.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dKiR, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageSettingsDialog target = this.target;
    // A repeated unbind throws here, because target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_go_storage = null;
    target.tv_calcel = null;
    target.tv_desc = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
