/*
 * Binds RenameDialog's title, confirm, close and name views by id, and sends confirm clicks to
 * onYes and close clicks to onClose. Only the two button views are kept, because unbind needs them
 * to remove their listeners. The EditText gets no listener here, since RenameDialog adds its own
 * touch handler in onCreate.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class RenameDialog_ViewBinding implements Unbinder {
private RenameDialog target;
private View viewYes;
private View viewClose;

@UiThread
public RenameDialog_ViewBinding(RenameDialog target) { this(target, target.getWindow().getDecorView() ); }

@UiThread
public RenameDialog_ViewBinding(final RenameDialog target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dmCU, "field 'tv_yes' and method 'onYes'");

    target.tv_yes = Utils.castView(view, R.id.dmCU, "field 'tv_yes'", TextView.class);
    viewYes = view;
    // Debounced, so a quick second tap does not call onYes again.
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onYes(); } });
    view = Utils.findRequiredView(source, R.id.dbIU, "field 'tv_cloae' and method 'onClose'");

    target.tv_cloae = Utils.castView(view, R.id.dbIU, "field 'tv_cloae'", TextView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onClose(); } });

    // Bound last, but still required: a layout without this id makes the lookup throw.
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.dnNf, "field 'ed_name'", EditText.class);
}

@Override
@CallSuper
public void unbind() {
    RenameDialog target = this.target;
    // unbind works once; after target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_yes = null;
    target.tv_cloae = null;
    target.ed_name = null;

    viewYes.setOnClickListener(null);
    viewYes = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
}
}
