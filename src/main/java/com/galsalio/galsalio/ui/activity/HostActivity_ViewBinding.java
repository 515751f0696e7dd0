/*
 * Binds HostActivity's toolbar, title text and bell icon from the view tree, and routes bell
 * clicks to goFeedBackList. unbind reverses this: it clears the fields and removes the listener,
 * and a second call throws.
 */
package com.galsalio.galsalio.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class HostActivity_ViewBinding implements Unbinder {
    private HostActivity target;

    private View bellView;

    @UiThread
    public HostActivity_ViewBinding(HostActivity target) {
        // Binds against the whole decor view, so the ids are searched across the full window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HostActivity_ViewBinding(final HostActivity activity, View source) {
        this.target = activity;

        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.djZH, "field 'toolbar'", Toolbar.class);
        activity.tv_title = Utils.findRequiredViewAsType(source, R.id.dIsc, "field 'tv_title'", TextView.class);

        // A missing or wrongly typed view throws, and the message uses the given description to
        // name the field.
        View view = Utils.findRequiredView(source, R.id.dFso, "field 'iv_bell' and method 'goFeedBackList'");
        activity.iv_bell = Utils.castView(view, R.id.dFso, "field 'iv_bell'", IconImageView.class);
        // Kept only so that unbind can detach the listener later.
        bellView = view;
        // Debouncing drops extra clicks that arrive before the main thread has handled the first
        // one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.goFeedBackList();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HostActivity target = this.target;
        // Nulling target first turns any second unbind into this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_title = null;
        target.iv_bell = null;

        bellView.setOnClickListener(null);
        bellView = null;
    }
}
