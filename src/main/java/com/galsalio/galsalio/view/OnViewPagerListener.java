/*
 * Callbacks for the paging list's first layout, for a page leaving the screen, and for a page
 * settling.
 */
package com.galsalio.galsalio.view;

/**
 * Page events of ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {

    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
