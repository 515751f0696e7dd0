/*
 * Ties layout and view binding to the activity lifecycle: onCreate sets the content and then
 * binds, and onDestroy unbinds once and clears the handle before the parent tears down.
 */
package com.galsalio.galsalio.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity base for the pages that name their layout: sets getLayoutId() as content and binds the views;
 * toolbar, progress dialog, subscriptions and setViewText() come from the mvc base.
 */
public abstract class BaseActivity extends com.galsalio.galsalio.mvc.activity.BaseActivity {

    private Unbinder mUnbinder;

    /**
     * Read from inside super.onCreate, so it must not depend on fields the subclass sets later in
     * its own onCreate.
     */
    protected abstract int getLayoutId();

    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        this.mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The handle is nulled after unbinding, so a second onDestroy skips this block; an
        // IllegalStateException from unbind is ignored so super.onDestroy() still runs.
        Unbinder unbinder = this.mUnbinder;
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (IllegalStateException ignored) {
            }
            this.mUnbinder = null;
        }
        super.onDestroy();
    }
}
