/*
 * Binds six views of the search keyword screen into fields of a SearchKeywordFragment and later
 * clears them. The constructor looks each view up by id in the given root and assigns it to the
 * fragment. unbind nulls the same fields and may run only once per binding.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.view.flowlayout.TagFlowLayout;

public class SearchKeywordFragment_ViewBinding implements Unbinder {
    private SearchKeywordFragment target;

    /**
     * Each lookup throws an exception naming the field if the id is missing from the tree or the
     * view has another type, so the layout must contain all six ids.
     */
    @UiThread
    public SearchKeywordFragment_ViewBinding(SearchKeywordFragment searchHistoryFragment, View view) {
        this.target = searchHistoryFragment;
        searchHistoryFragment.mTagsLayout = Utils.findRequiredViewAsType(view, R.id.delU, "field 'mTagsLayout'", TagFlowLayout.class);
        searchHistoryFragment.mTvClear = Utils.findRequiredViewAsType(view, R.id.deBt, "field 'mTvClear'", TextView.class);
        searchHistoryFragment.tv_trend = Utils.findRequiredViewAsType(view, R.id.dBVc, "field 'tv_trend'", TextView.class);
        searchHistoryFragment.tv_history = Utils.findRequiredViewAsType(view, R.id.ddeO, "field 'tv_history'", TextView.class);
        searchHistoryFragment.mRecyclerview = Utils.findRequiredViewAsType(view, R.id.dCGT, "field 'mRecyclerview'", RecyclerView.class);
        searchHistoryFragment.mLlHistory = Utils.findRequiredViewAsType(view, R.id.dbdp, "field 'mLlHistory'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchKeywordFragment searchHistoryFragment = this.target;
        // A null target means unbind already ran; target is cleared before the fields, so a second
        // call always reaches this throw.
        if (searchHistoryFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            searchHistoryFragment.mTagsLayout = null;
            searchHistoryFragment.mTvClear = null;
            searchHistoryFragment.tv_trend = null;
            searchHistoryFragment.tv_history = null;
            searchHistoryFragment.mRecyclerview = null;
            searchHistoryFragment.mLlHistory = null;
        }
    }
}
