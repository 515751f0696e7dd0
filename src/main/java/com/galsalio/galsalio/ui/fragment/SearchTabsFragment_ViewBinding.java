/*
 * Binds the four views of SearchTabsFragment by resource id and clears them again on unbind.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galsalio.galsalio.R;

public class SearchTabsFragment_ViewBinding implements Unbinder {

    private SearchTabsFragment target;

    /**
     * Each lookup fails at bind time if its id is missing from source or the view has another
     * type, and the error message names the field.
     */
    @UiThread
    public SearchTabsFragment_ViewBinding(SearchTabsFragment target, View source) {
        this.target = target;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dfHm, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.djGj, "field 'mViewPager'", ViewPager.class);
        target.ly_go_youtube = Utils.findRequiredViewAsType(source, R.id.dfQw, "field 'ly_go_youtube'", LinearLayout.class);
        target.tv_search_context = Utils.findRequiredViewAsType(source, R.id.dksE, "field 'tv_search_context'", TextView.class);
    }

    /**
     * Drops the target first, so a second unbind throws, then nulls each bound field so the
     * fragment no longer holds its views.
     */
    @Override
    @CallSuper
    public void unbind() {
        SearchTabsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.ly_go_youtube = null;
        target.tv_search_context = null;
    }
}
