/*
 * Binds the single RecyclerView of PopularMoviesFragment by resource id and releases it again on
 * unbind.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class PopularMoviesFragment_ViewBinding implements Unbinder {

    private PopularMoviesFragment target;

    /**
     * Looks up the view by id under source and assigns it to the fragment; the lookup fails if the
     * view is missing or has another type.
     */
    @UiThread
    public PopularMoviesFragment_ViewBinding(PopularMoviesFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dawo, "", RecyclerView.class);
    }

    /**
     * Clears the reference; a second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        PopularMoviesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
