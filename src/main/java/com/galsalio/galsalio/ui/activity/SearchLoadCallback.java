/*
 * Receives, on the main thread, the bundle built from local records. It sends the bundle's map as
 * JSON with the activity's current page and page size, and hands the reply to MovieListCallback;
 * refresh carries loadData's keyboard flag.
 */
package com.galsalio.galsalio.ui.activity;

import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.data.bean.PlayHistoryBundle;

import rx.functions.Action1;

class SearchLoadCallback implements Action1<PlayHistoryBundle> {
    final SearchMovieActivity searchActivity;
    final boolean refresh;

    SearchLoadCallback(SearchMovieActivity activity, boolean refresh) {
        this.searchActivity = activity;
        this.refresh = refresh;
    }

    @Override
    public void call(PlayHistoryBundle bundle) {
        HttpApi.fetchListById(JsonUtils.mapToJson(bundle.getHashMap()), searchActivity.mPage, searchActivity.mPageSize, new MovieListCallback(this));
    }
}
