/*
 * A vertical GridLayoutManager with the given span count and no other changes.
 */
package com.galsalio.galsalio.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager of the ranking lists.
 */
public class SpanLayoutManager extends GridLayoutManager {

    public SpanLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
