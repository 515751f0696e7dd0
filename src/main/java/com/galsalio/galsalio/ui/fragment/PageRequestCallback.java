/*
 * Turns the key produced by the script that loadData runs into the paged list request. It sends
 * the request with the fragment's current tab and paging state, and hands the reply to
 * PageResponseCallback.
 */
package com.galsalio.galsalio.ui.fragment;

import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.util.FileUtils;

class PageRequestCallback implements FileUtils.HttpCallback {
    final VideoSectionFragment fragment;
    final long timestamp;
    final long startMillis;
    final boolean report;

    PageRequestCallback(VideoSectionFragment fragment, long timestamp, long startMillis, boolean report) {
        this.fragment = fragment;
        this.timestamp = timestamp;
        this.startMillis = startMillis;
        this.report = report;
    }

    @Override
    public void onResult(String licenseKey) {
        // Page, pagesize, tabUrl and mParams are read when the key arrives, not when loadData ran.
        // The timestamp goes out in seconds as a decimal string.
        HttpApi.fetchPagedListSorted(fragment.tabUrl, fragment.mParams, fragment.page,
                fragment.pagesize, timestamp + "", licenseKey,
                new PageResponseCallback(this));
    }
}
