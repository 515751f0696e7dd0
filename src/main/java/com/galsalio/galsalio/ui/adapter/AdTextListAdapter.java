/*
 * Adds ad state to TextListAdapter: a public adView slot and a refreshing flag. startADRefresh
 * sets the flag and then redraws every row; destroyAd clears the flag.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.view.View;

/**
 * A TextListAdapter whose list may show an ad.
 */
public abstract class AdTextListAdapter<T> extends TextListAdapter<T> {

    protected AdTextListAdapter(Context context) {
        super(context);
    }

    // the ad shown in the list, if one was loaded
    public View adView;
    private boolean adRefreshing;

    // the rows carry no ad slot of their own; refreshing redraws the list
    public void startADRefresh() {
        adRefreshing = true;
        notifyDataSetChanged();
    }

    public void destroyAd() {
        adRefreshing = false;
    }
}
