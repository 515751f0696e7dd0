/*
 * Runs the parent's layout and binding first, then hands whatever subscription the page returns to
 * the base's subscription list.
 */
package com.galsalio.galsalio.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import rx.Subscription;

/**
 * Activity base of the home page: the layout base plus the page's own event subscription.
 */
public abstract class BaseActivity2 extends BaseActivity {

    /**
     * Called once per onCreate, after the views are bound, so the subscription may refer to them;
     * the default returns null.
     */
    protected Subscription subscribeEvents() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        addSubscription(subscribeEvents());
    }
}
