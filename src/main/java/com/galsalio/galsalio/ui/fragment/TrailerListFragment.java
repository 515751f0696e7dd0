/*
 * Shows a vertical, paged list of trailers fetched with HttpApi.fetchListPage, reloaded by
 * pull-to-refresh, extended by load-more and restarted from page 1 by the retry button.
 * onActivityCreated reads the arguments and builds the list through initView, loading at once only
 * when forceLoad is set; otherwise the first lazyLoad after the view exists does it. loadData's
 * callback appends to or replaces dataList and passes it to TrailerAdapter, and item clicks are
 * reported from the same list, so adapter positions and dataList indexes must stay aligned.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.bean.TrailerResponse;
import com.galsalio.galsalio.ui.adapter.TrailerAdapter;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrailerListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private TrailerAdapter mVerAdapter;
    @BindView(R.id.dawo)
    RecyclerView rcyv;
    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dctm)
    TextView tvProgress;
    @BindView(R.id.delV)
    LinearLayout ly_progress;
    @BindView(R.id.dEZh)
    Button btnRetry;

    /**
     * Page requested next: set to 1 by refresh and retry, raised by load-more and lowered again in
     * onFailed.
     */
    private int page = 1;
    private int page_size = 30;
    private ArrayList<TrailerResponse.TrailerBean> dataList;
    private boolean forceLoad;//注意是否首次加载
    /**
     * Set by the first loadData and never cleared, limiting lazyLoad to a single load.
     */
    private boolean load = false;
    private String tabName;
    private boolean viewCreated = false;

    /**
     * Passing false also marks the list as having no more pages.
     */
    private void finishLoadMore(boolean isHaveData) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!isHaveData) {
                //数据为空，没有更多
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }


    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void initView() {
        dataList = new ArrayList<>();
        //声明SmartRefreshLayout
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        //声明LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(linearLayoutManager);

        //声明Adapter
        mVerAdapter = new TrailerAdapter(getActivity());
        rcyv.setAdapter(mVerAdapter);

        // Clicks are reported only when tabName is non-empty; the position indexes dataList, the
        // same list the adapter holds.
        mVerAdapter.setOnClickListener(new TrailerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!TextUtils.isEmpty(tabName)) {
                    EventReporter.reportTabClick(tabName, "6", dataList.get(position).getYid(), dataList.get(position).getName(), "4", "", "", "");
                }
            }
        });

    }

    /**
     * When needLog is true the outcome is reported whether or not tabName is set.
     */
    private void loadData(boolean needLog) {
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        final long startTime = System.currentTimeMillis();
        HttpApi.fetchListPage(page, page_size, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String response) {
                final long requestTime = System.currentTimeMillis() - startTime;
                finishRefresh();
                finishLoadMore(true);
                ly_progress.setVisibility(View.GONE);
                TrailerResponse bean = JsonUtils.parseObject(response, TrailerResponse.class);
                // Only a missing body, data object or trailer list ends the list; an empty trailer
                // list is still added and keeps load-more enabled.
                if (bean == null || bean.getData() == null || bean.getData().getTrailer() == null) {
                    finishLoadMore(false);
                    if (needLog) {
                        EventReporter.reportTabLoad("3", "", tabName, requestTime + "");
                    }
                    return;
                }
                if (needLog) {
                    EventReporter.reportTabLoad("1", "", tabName, requestTime + "");
                }
                // The first page replaces the list only after a usable response arrives, so a
                // failed or empty reload keeps the rows already shown.
                if (page == 1) {
                    dataList.clear();
                }
                dataList.addAll(bean.getData().getTrailer());
                mVerAdapter.setDatas(dataList);
                mVerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String response) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page; page 1 is never lowered. Example: at page 2, load-more moves to 3, the
                // request fails, and page returns to 2.
                if (page > 1)
                    page--;
                if (needLog) {
                    final long requestTime = System.currentTimeMillis() - startTime;
                    // Code -2 is reported as "2"; any other code as "4" along with the response
                    // text.
                    if (code == -2) {
                        // 请求失败
                        EventReporter.reportTabLoad("2", "", tabName, requestTime + "");
                    } else {
                        EventReporter.reportTabLoad("4", response, tabName, requestTime + "");
                    }
                }
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Both values go into the arguments bundle, which survives fragment recreation;
     * onActivityCreated reads them back with the same keys.
     */
    public static TrailerListFragment newInstance(boolean forceLoad, String tabName) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        TrailerListFragment fragment = new TrailerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l6despairs_backward;
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Does nothing before onActivityCreated or after the first load.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated) {
            if (!load) {
                loadData(true);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Checked because EventBus throws if the same object is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initView();
        if (forceLoad) {
            loadData(true);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only EventBus needs releasing; this fragment holds no RxBus subscription.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts only while both this fragment and its parent report being visible; autoRefresh ends up
     * calling onRefresh, which reloads page 1.
     */
    @Subscribe
    public void onEvent(String info) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(info, StringConstants.SCROLL_TOP_REFRESH)) {
                if (rcyv != null) {
                    rcyv.scrollToPosition(0);
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }


    /**
     * Moves to the next page before loading; onFailed moves it back if the request fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    /**
     * Triggered by the retry button through the view binding; restarts from page 1 with logging.
     */
    @OnClick(R.id.dEZh)
    public void retryClick() {
        page = 1;
        loadData(true);
    }

}
