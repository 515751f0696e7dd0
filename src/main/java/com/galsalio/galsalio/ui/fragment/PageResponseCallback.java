/*
 * Handles the reply to one paged list request. Either way, it hides the progress view and ends the
 * refresh and load-more spinners. On failure it shows the retry button; on success it passes the
 * parsed page to the fragment. When the report flag is set, it sends one event with an outcome
 * code, the tab name and the elapsed milliseconds since loadData.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;

import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.util.EventReporter;

class PageResponseCallback implements ResponseCallback {
    final PageRequestCallback request;

    PageResponseCallback(PageRequestCallback request) {
        this.request = request;
    }

    @Override
    public void onFailed(int code, String msg) {
        if (request.report) {
            long cost = System.currentTimeMillis() - request.startMillis;
            // Code -2 is reported as outcome "2" with no message, and any other failure as "4"
            // with the message. Successful replies report "1" with data or "3" without.
            if (code == -2) {
                EventReporter.reportTextQuadB("2", "", request.fragment.tabName, cost + "");
            } else {
                EventReporter.reportTextQuadB("4", msg, request.fragment.tabName, cost + "");
            }
        }
        request.fragment.ly_progress.setVisibility(View.GONE);
        request.fragment.finishRefresh();
        request.fragment.finishLoadMore(true);
        if (request.fragment.btnRetry != null) {
            request.fragment.btnRetry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(int code, String result) {
        long cost = System.currentTimeMillis() - request.startMillis;
        request.fragment.ly_progress.setVisibility(View.GONE);
        request.fragment.finishRefresh();
        request.fragment.finishLoadMore(true);
        // A first page replaces the list, so old rows are dropped before parsing. Later pages
        // append to what is there.
        if (request.fragment.page == 1) {
            request.fragment.dataList.clear();
        }
        MovieListResponse2 movieListResponse2 = JsonUtils.fromJson(result, MovieListResponse2.class);
        // A null parse, null data or zero sections counts as the end of the list, and dealWithData
        // is not called.
        if (movieListResponse2 != null && movieListResponse2.getData() != null
                && movieListResponse2.getData().size() > 0) {
            if (request.report) {
                EventReporter.reportTextQuadB("1", "", request.fragment.tabName, cost + "");
            }
            request.fragment.dealWithData(movieListResponse2);
        } else {
            // finishLoadMore(true) above already ended the spinner. This second call only adds the
            // no-more-data state.
            request.fragment.finishLoadMore(false);
            if (request.report) {
                EventReporter.reportTextQuadB("3", "", request.fragment.tabName, cost + "");
            }
        }
    }
}
