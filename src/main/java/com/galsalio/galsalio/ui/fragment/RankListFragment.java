/*
 * Shows a two-column ranked list for one ptype, fetched with HttpApi.fetchNewest and kept in
 * hotwordBean. Once a response has parsed, every later loadData only rebinds that cached data and
 * sends no new request. Loading can start in onActivityCreated when forceLoad is set, in lazyLoad
 * once viewCreated is true, or through setshowData, the retry button and the refresh callbacks.
 * The tag listener, ptype and force flag come from the constructor, and the source value comes
 * from the hosting activity's intent.
 */
package com.galsalio.galsalio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.galsalio.galsalio.base.BaseLazyFragment;
import com.galsalio.galsalio.data.bean.HotwordBean;
import com.galsalio.galsalio.ui.adapter.RankListAdapter;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.view.SpanLayoutManager;

import java.util.List;

public class RankListFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.dawo)
    RecyclerView rcyv;

    @BindView(R.id.dEZh)
    Button btnRetry;

    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.dctm)
    TextView tvProgress;

    @BindView(R.id.delV)
    LinearLayout ly_progress;

    private RankListAdapter mVerAdapter;

    private int page = 1;
    private int page_size = 30;
    private int mPtype;
    private int mSource;
    private boolean load = false;
    private boolean viewCreated = false;

    /**
     * Passed to the adapter, which hands it tag clicks.
     */
    private SearchFragment.TagClickListener lister;

    /**
     * Cached response: while it is non-null, loadData skips the network.
     */
    private HotwordBean hotwordBean;

    private List<String> dataList;



    /**
     * When true at onActivityCreated, data loads at once instead of waiting for lazyLoad; a
     * successful fetch also sets it.
     */
    private boolean forceLoad;

    public RankListFragment(SearchFragment.TagClickListener listener, int ptype, boolean force){
        lister = listener;
        mPtype = ptype;
        forceLoad = force;
    }


    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Marks the list as having no more data only when hasNext is false; every call in this class
     * passes true.
     */
    private void finishLoadMore(boolean hasNext) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!hasNext) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Leaves the listener null, ptype 0 and forceLoad false.
     */
    public RankListFragment() {
    }

    public void setshowData(){
        loadData();
    }

    @OnClick(R.id.dEZh)
    public void retryClick() {
        page = 1;
        loadData();
    }

    /**
     * Pull-to-refresh and load-more are both disabled, so onRefresh and onLoadMore run only if
     * something enables them. The adapter receives mSource, which onActivityCreated reads before
     * calling this method.
     */
    private void initView() {
        smartRefreshLayout.setOnRefreshListener(RankListFragment.this);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);

        final SpanLayoutManager layoutManager = new SpanLayoutManager(getActivity(), 2);
        rcyv.setLayoutManager(layoutManager);
        mVerAdapter = new RankListAdapter(getActivity(), mPtype, lister, mSource);
        rcyv.setAdapter(mVerAdapter);

        mVerAdapter.notifyDataSetChanged();
    }

    /**
     * Returns at once while the views are not bound. Once hotwordBean is set, only a non-empty
     * data list is rebound, and no request is made.
     */
    private void loadData(){
        if(ly_progress==null)return;
        if(ly_progress==null)return;
        // data already loaded: only refresh the adapter
        if(hotwordBean!=null){
            if(hotwordBean!=null) {
                if (hotwordBean.data != null) {
                    if (hotwordBean.data.size() > 0) {
                        mVerAdapter.setDatas(hotwordBean.data);
                        mVerAdapter.notifyDataSetChanged();
                    }
                }
            }
            return;
        }
        // Shows progress and hides retry while the request is in flight.
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        HttpApi.fetchNewest(mPtype, new ResponseCallback() {
            @Override
            public void onFailed(int code, String msg) {
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if(btnRetry!=null)btnRetry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String msg) {
                forceLoad = true;
                finishRefresh();
                finishLoadMore(true);
                ly_progress.setVisibility(View.GONE);

                hotwordBean = JsonUtils.fromJson2(msg,HotwordBean.class);

                if(hotwordBean!=null){
                    if(hotwordBean.data!=null){
                        if(hotwordBean.data.size()>0){
                            mVerAdapter.setDatas(hotwordBean.data);
                            mVerAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l6despairs_backward;
    }

    @Override
    protected void setViewText() {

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
        Intent intent = getActivity().getIntent();
        mSource = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        viewCreated = true;
        initView();

        if (forceLoad) {
            loadData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page += 1;
        loadData();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
