/*
 * Shows a vertical list of movies inside a pull-to-refresh layout, filled either from a list
 * passed in through the fragment arguments or from paged requests to HttpApi.fetchVideos.
 * newInstance packs the arguments, onActivityCreated unpacks them and builds the adapter through
 * initView, and loadData then runs at once when forceLoad is set or later from lazyLoad. Refresh,
 * load-more and the retry button each set mListData to null so that loading goes to the network,
 * and they move the shared page counter first. Network results collect in dataList, which is
 * handed to the adapter after each change.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.bean.MovieCardListResponse;
import com.galsalio.galsalio.data.bean.MovieListResponse;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.ui.adapter.VerticalMovieAdapter;
import com.galsalio.galsalio.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class MovieListFragment2 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.dawo)
    RecyclerView rcyv;
    @BindView(R.id.dEZh)
    Button btnRetry;
    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dctm)
    TextView tvProgress;

    private VerticalMovieAdapter mVerAdapter;
    /**
     * Rows currently shown. Created in initView, cleared only when a page-1 response succeeds, and
     * appended to otherwise.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> dataList;
    /**
     * List supplied through the arguments. While it is non-null, loadData shows it and sends no
     * request.
     */
    private ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> mListData;
    private String category;
    private String tag;
    private String chartName;
    private boolean forceLoad;
    /**
     * One-based page to request next. onLoadMore raises it, and onFailed lowers it again when it
     * is above 1.
     */
    private int page = 1;
    private int page_size = 30;
    /**
     * Set by loadData and never cleared in this class, so lazyLoad starts at most one load per
     * instance.
     */
    private boolean load = false;
    @BindView(R.id.delV)
    LinearLayout ly_progress;
    /**
     * Set in onActivityCreated, so lazyLoad cannot run before the views are bound and initView has
     * created the adapter.
     */
    private boolean viewCreated = false;
    private int fromType;

    @Override
    protected int getLayoutId() {
        return R.layout.l6despairs_backward;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;

        // Without arguments the fields keep their defaults (forceLoad false, mListData null), so
        // nothing loads until lazyLoad or a user gesture.
        if (getArguments() != null) {
            mListData = (ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            category = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tag = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            chartName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fromType = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Must run before loadData, which uses dataList and mVerAdapter.
        initView();

        if (forceLoad) {
            loadData();
        }
    }

    /**
     * currentFragPosition is the only int stored in the bundle. onActivityCreated reads its one
     * int into fromType, which is then passed to the adapter.
     */
    public static MovieListFragment2 newInstance(String chartName, String category, String tag, boolean forceLoad, ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies, int currentFragPosition) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), movies);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), chartName);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), currentFragPosition);
        MovieListFragment2 fragment = new MovieListFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Appends the given list to dataList and hands the whole list to the adapter again. Only
     * argument-supplied data takes this path.
     */
    private void dealWithData(ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list) {
        dataList.addAll(list);
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
    }

    private void initView() {
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(linearLayoutManager);
        mVerAdapter = new VerticalMovieAdapter(getActivity(), fromType, chartName, tag);
        rcyv.setAdapter(mVerAdapter);
    }

    private void loadData() {
        // Both flags are changed before the early return, so argument data also counts as the one
        // load that lazyLoad may start.
        load = true;
        forceLoad = false;
        // Data passed in through the arguments is shown without a request
        if (mListData != null) {
            dealWithData(mListData);
            return;
        }
        // The progress panel is shown and retry is hidden while the request runs. The callbacks
        // hide the panel again.
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        HttpApi.fetchVideos(category,tag,page,page_size,new ResponseCallback()
        {

            @Override
            public void onFailed(int erroCode, String msg)
            {
                // Undoes the increment from onLoadMore so the next attempt asks for the same page,
                // while page 1 stays 1. For example, if page 3 fails, page goes back to 2, and the
                // next load-more asks for page 3 again.
                if (page > 1)
                    page--;
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // btnRetry can be null once the binding has been cleared.
                if (btnRetry !=null)
                    btnRetry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String result)
            {
                // A page-1 response replaces the list and later pages append to it. The clear
                // happens before the parse, so an empty page-1 result leaves the list empty.
                if (page == 1)
                    dataList.clear();
                finishRefresh();
                // Passing true means setNoMoreData is not called, so load-more stays enabled.
                finishLoadMore(true);
                ly_progress.setVisibility(View.GONE);
                MovieCardListResponse resposne = JsonUtils.fromJson2(result, MovieCardListResponse.class);
                // A null, dataless or empty response adds nothing.
                if (resposne != null && resposne.getData() !=null && resposne.getData().size()>0)
                {
                    dataList.addAll(resposne.getData());
                    mVerAdapter.setDatas(dataList);
                    mVerAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void finishRefresh() {
        // The null check covers callbacks that arrive after unbind has cleared the field.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void finishLoadMore(boolean more) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            // Only more == false marks the list as exhausted, and every call in this class passes
            // true.
            if (!more) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Drops argument data so the refresh fetches page 1 from the network.
        mListData = null;
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mListData = null;
        // Moves to the next page. onFailed rolls this back if the request fails.
        page++;
        loadData();
    }

    /**
     * Restarts from page 1 over the network. The generated binding attaches this to the retry
     * button's click listener.
     */
    @OnClick({R.id.dEZh})
    public void retryClick() {
        mListData = null;
        page = 1;
        loadData();
    }
}
