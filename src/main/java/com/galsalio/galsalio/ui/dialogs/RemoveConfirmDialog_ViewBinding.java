/*
 * Connects RemoveConfirmDialog's four TextView fields to the views with matching ids under a root
 * view. Clicks on the three buttons go to the dialog's onViewClicked, which tells them apart by
 * view id. The button views are kept in fields so unbind can detach their listeners. unbind also
 * nulls the dialog's fields and works only once; a second call throws IllegalStateException.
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

public class RemoveConfirmDialog_ViewBinding implements Unbinder {
private RemoveConfirmDialog target;
private View viewRemoveNow;
private View viewNotAgain;
private View viewClose;

@UiThread
public RemoveConfirmDialog_ViewBinding(RemoveConfirmDialog target) { this(target, target.getWindow().getDecorView() ); }

@UiThread
public RemoveConfirmDialog_ViewBinding(final RemoveConfirmDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tvTitle'", TextView.class);
    View view;
    // Utils.findRequiredView throws when the id is absent, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.dFav, "field 'tvRemoveNow' and method 'onViewClicked'");

    target.tvRemoveNow = Utils.castView(view, R.id.dFav, "field 'tvRemoveNow'", TextView.class);
    viewRemoveNow = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onViewClicked(v); }
});
    view = Utils.findRequiredView(source, R.id.dFxg, "field 'tvNotAgain' and method 'onViewClicked'");

    target.tvNotAgain = Utils.castView(view, R.id.dFxg, "field 'tvNotAgain'", TextView.class);
    viewNotAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onViewClicked(v); }
});
    view = Utils.findRequiredView(source, R.id.dEPv, "field 'tvClose' and method 'onViewClicked'");

    target.tvClose = Utils.castView(view, R.id.dEPv, "field 'tvClose'", TextView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onViewClicked(v); }
});
}

@Override
@CallSuper
public void unbind() {
    RemoveConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail the null check above.
    this.target = null;

    target.tvTitle = null;
    target.tvRemoveNow = null;
    target.tvNotAgain = null;
    target.tvClose = null;

    // Listeners are removed so the views no longer hold a reference back to the dialog.
    viewRemoveNow.setOnClickListener(null);
    viewRemoveNow = null;
    viewNotAgain.setOnClickListener(null);
    viewNotAgain = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
}
}
