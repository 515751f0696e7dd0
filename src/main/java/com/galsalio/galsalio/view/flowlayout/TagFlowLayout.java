/*
 * Rebuilds its children from an adapter. setAdapter drops every current child, then asks the
 * adapter for one view per item in order and adds each view that is not null, leaving wrapping and
 * line limits to FlowTagView.
 */
package com.galsalio.galsalio.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flow layout filled from a TagAdapter.
 */
public class TagFlowLayout extends FlowTagView {

    private TagAdapter mTagAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.mTagAdapter = adapter;
        // Children are removed even when the new adapter is null, so passing null clears the
        // layout.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            // A null view is skipped, so the child count can be lower than getCount.
            if (view != null) {
                addView(view);
            }
        }
    }
}
