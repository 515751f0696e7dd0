/*
 * Couples inflation and view binding to the fragment's view lifecycle: onCreateView inflates and
 * binds against the new root, and onDestroyView unbinds and drops the handle. mRootView keeps the
 * last inflated root for subclasses.
 */
package com.galsalio.galsalio.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base for the pages that name their layout: inflates getLayoutId() and binds the views.
 */
public abstract class BaseFragment extends com.galsalio.galsalio.mvc.fragment.BaseFragment {

    protected View mRootView;

    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // container is passed only so the root gets its layout params.
        this.mRootView = inflater.inflate(getLayoutId(), container, false);
        // Binds against the root view rather than the activity, since this fragment's views live
        // under that root.
        this.mUnbinder = ButterKnife.bind(this, this.mRootView);
        return this.mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Same one-shot rule as the activity base: the handle is nulled after unbinding, and an
        // IllegalStateException from unbind is ignored.
        Unbinder unbinder = this.mUnbinder;
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (IllegalStateException ignored) {
            }
            this.mUnbinder = null;
        }
    }
}
