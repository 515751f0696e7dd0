/*
 * Adds no behavior; the activity, type, tab name and source go straight to the FeedAdapter
 * constructor.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;

/**
 * Sections of a list tab; the rows show as in FeedAdapter.
 */
public class VerticalAdapter extends FeedAdapter {

    public VerticalAdapter(Activity context, int type, String tabName, int source) {
        super(context, type, tabName, source);
    }
}
