/*
 * Shows a paged, pull-to-refresh list of movies for the id passed in the intent, with the keyword
 * extra as the page title. initPage builds a RecyclerView inside a SmartRefreshLayout in code,
 * adds it to the base page's container and asks for the first page. A refresh sets page to 1 and a
 * load more increments it; both then go through loadData. The shared movies list is handed to the
 * adapter after every response, so page 1 replaces its contents and later pages append to it.
 */
package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.data.bean.MovieListResponse;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.ui.adapter.MovieListAdapter4;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

/** The titles of the list (topic, collection, star) that id names, titled keyword, a page at a time; url is its cover. */
public class FilteredMovieListActivity extends FragmentPageActivity implements OnRefreshListener, OnLoadMoreListener {
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_KEYWORD = "EXTRA_KEYWORD";
    public static final String EXTRA_URL = "EXTRA_URL";

    /**
     * Rows of every page fetched so far; the adapter is handed this same list after each response.
     */
    private final List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies = new ArrayList<>();
    private MovieListAdapter4 adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent with each request; only onRefresh and onLoadMore change it, just
     * before they call loadData.
     */
    private int page = 1;
    private final int pageSize = 30;

    public static void startMyActivity(Context context, String id, String keyword, String url) {
        Intent intent = new Intent(context, FilteredMovieListActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        intent.putExtra(EXTRA_URL, url);
        startPage(context, intent);
    }

    @Override
    protected void initPage() {
        ((TextView) findViewById(R.id.page_title)).setText(getIntent().getStringExtra(EXTRA_KEYWORD));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MovieListAdapter4(this, getIntent().getStringExtra(EXTRA_KEYWORD));
        list.setAdapter(adapter);
        // The refresh layout is made here, before loadData runs, so it is non-null when the
        // request callbacks use it.
        refreshLayout = new SmartRefreshLayout(this);
        refreshLayout.addView(list);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        ((ViewGroup) findViewById(R.id.page_container)).addView(refreshLayout);
        // The first page is requested directly, without the refresh animation; page is still 1, so
        // the callback clears movies first.
        loadData();
    }

    @Override
    protected Fragment createPage() {
        // Null makes FragmentPageActivity.onCreate skip the fragment transaction, which leaves
        // page_container to the list added in initPage.
        return null;
    }

    private void loadData() {
        HttpApi.fetchItemPage(getIntent().getStringExtra(EXTRA_ID), page, pageSize, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String response) {
                // Both finish calls run on every outcome, so the indicator stops whichever gesture
                // (refresh or load more) started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Page 1 means a first load or a pull-to-refresh, so the old rows are dropped; a
                // request for page 3 appends after the rows of pages 1 and 2.
                if (page == 1) {
                    movies.clear();
                }
                MovieListResponse data = JsonUtils.fromJson2(response, MovieListResponse.class);
                // A missing body, data or movies_info adds nothing, and the adapter is still
                // refreshed with the current list.
                if (data != null && data.getData() != null && data.getData().getMovies_info() != null) {
                    movies.addAll(data.getData().getMovies_info());
                }
                adapter.setItems(movies);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // A failure only stops the indicators; movies and the adapter stay as they were.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before loading so the success callback clears the old rows.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced first so loadData asks for the next page; after page 1 this requests page 2,
        // again with 30 rows.
        page++;
        loadData();
    }
}
