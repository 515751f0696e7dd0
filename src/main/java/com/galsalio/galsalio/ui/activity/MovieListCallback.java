/*
 * Handles the reply to the id-list request that SearchLoadCallback sends for UPDATE_MODULE lists,
 * and repeats the inline callbacks in SearchMovieActivity.loadData. It works directly on the
 * activity reached through loadCallback. It stops both refresh indicators and clears
 * movieTabBeanList on page 1. It then parses the body and passes the movies_info rows to
 * setDataNotify with row type 6 and the stored keyboard flag.
 */
package com.galsalio.galsalio.ui.activity;

import android.view.View;

import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.data.bean.MovieListResponse;
import com.galsalio.galsalio.data.bean.MovieListResponse2;

import java.util.List;

class MovieListCallback implements ResponseCallback {
    final SearchLoadCallback loadCallback;

    MovieListCallback(SearchLoadCallback callback) {
        this.loadCallback = callback;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        loadCallback.searchActivity.finishRefresh();
        loadCallback.searchActivity.finishLoadMore();
        // mPage is read when the reply arrives, so it is the activity's page at that moment.
        if (loadCallback.searchActivity.mPage == 1) {
            loadCallback.searchActivity.movieTabBeanList.clear();
        }
        loadCallback.searchActivity.lyProgress.setVisibility(View.GONE);
        MovieListResponse movieListResponse = JsonUtils.fromJson2(response, MovieListResponse.class);
        if (movieListResponse != null && movieListResponse.getData() != null) {
            List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies1Bean = movieListResponse.getData().getMovies_info();
            if (movies1Bean != null && movies1Bean.size() > 0) {
                loadCallback.searchActivity.setDataNotify(movies1Bean, 6, loadCallback.refresh);
            } else if (loadCallback.searchActivity.mPage == 1) {
                loadCallback.searchActivity.rvMovieTv.setVisibility(View.GONE);
                loadCallback.searchActivity.btnRetry.setVisibility(View.VISIBLE);
            }
        } else {
            loadCallback.searchActivity.rvMovieTv.setVisibility(View.GONE);
            loadCallback.searchActivity.btnRetry.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onFailed(int errorCode, String errorMsg) {
        loadCallback.searchActivity.lyProgress.setVisibility(View.GONE);
        loadCallback.searchActivity.finishRefresh();
        loadCallback.searchActivity.finishLoadMore();
        if (loadCallback.searchActivity.btnRetry != null) {
            loadCallback.searchActivity.btnRetry.setVisibility(View.VISIBLE);
        }


    }
}
