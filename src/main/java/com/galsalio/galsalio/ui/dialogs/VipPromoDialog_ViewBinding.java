/*
 * Binds VipPromoDialog's seven views by id, three of them clickable: the submit text goes to
 * onSubmitClick, the secondary text to onVipSubmitClick and the close icon to onClose. The
 * clickable views are kept in fields so unbind can detach their listeners. unbind also nulls all
 * seven dialog fields and throws IllegalStateException if it runs a second time.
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

public class VipPromoDialog_ViewBinding implements Unbinder {
private VipPromoDialog target;
private View viewSubmit;
private View viewVip;
private View viewClose;

@UiThread
public VipPromoDialog_ViewBinding(VipPromoDialog target) { this(target, target.getWindow().getDecorView() ); }

@UiThread
public VipPromoDialog_ViewBinding(final VipPromoDialog target, View source) {
    this.target = target;

    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.doex, "field 'tvDesc1'", TextView.class);

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tvDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dhPe, "field 'tv_remove_ads' and method 'onSubmitClick'");

    target.tv_remove_ads = Utils.castView(view, R.id.dhPe, "field 'tv_remove_ads'", TextView.class);
    viewSubmit = view;
    // Debounced: a fast double tap reaches onSubmitClick once, so one tap logs and notifies once.
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onSubmitClick(); } });
    view = Utils.findRequiredView(source, R.id.dLcT, "field 'tv_as_vip' and method 'onVipSubmitClick'");

    target.tv_as_vip = Utils.castView(view, R.id.dLcT, "field 'tv_as_vip'", TextView.class);
    viewVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onVipSubmitClick(); } });
    view = Utils.findRequiredView(source, R.id.dNdS, "field 'iv_close' and method 'onClose'");

    // Utils.castView checks that the view is an IconImageView and fails with the field name if it
    // is not.
    target.iv_close = Utils.castView(view, R.id.dNdS, "field 'iv_close'", IconImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onClose(); } });

    // tv_eps gets no listener; it only shows text, and only for type "4".
    target.tv_eps = Utils.findRequiredViewAsType(source, R.id.dFDo, "", TextView.class);

    target.iv_logo = Utils.findRequiredViewAsType(source,R.id.dobV, "field 'iv_logo'", IconImageView.class);
}

@Override
@CallSuper
public void unbind() {
    VipPromoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail the null check above.
    this.target = null;

    target.tvDesc1 = null;
    target.tvDesc = null;
    target.tv_remove_ads = null;
    target.tv_as_vip = null;
    target.iv_close = null;
    target.tv_eps = null;
    target.iv_logo = null;

    // Only the three clickable views carry listeners, so only they are detached here.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewVip.setOnClickListener(null);
    viewVip = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
}
}
