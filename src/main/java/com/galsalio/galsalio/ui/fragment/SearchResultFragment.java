/*
 * Shows search results for one word in a three-column grid with pull-to-refresh and load-more.
 * onActivityCreated reads the word, sets up the grid and loads page 1. Refresh and retry reset the
 * page to 1, load-more increments it, and each of them calls loadData. loadData fetches that page,
 * clears the list on page 1, appends the results, pushes the whole list to the adapter and reports
 * whether anything was found.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.data.bean.SearchResponse;
import com.galsalio.galsalio.mvc.fragment.BaseFragment;
import com.galsalio.galsalio.ui.adapter.SearchResultAdapter2;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.disU)
    RecyclerView rcyv;

    @BindView(R.id.delV)
  View ly_progress;

    Unbinder unBind;
    /**
     * The page number is 1-based and is sent with every request.
     */
    private int page = 1;
    private int pagesize = 30;
    private String word;
    /**
     * Results accumulate here across pages; the list is created in initview.
     */
    private List<SearchResponse.SearceAllSearchMovieDetail> dataList;
    private SearchResultAdapter2 radioAdapter;
    /**
     * Passing false marks the list as having no more data. Both calls in loadData pass true, so
     * here the load-more footer is only ended.
     */
    private void finishLoadMore(boolean ishasData) {
        // The null check lets this run from a network callback when the layout field is not set.
        if (smartRefreshLayout != null){
            smartRefreshLayout.finishLoadMore();
            if(!ishasData)smartRefreshLayout.setNoMoreData(true);
        }

    }

    private void finishRefresh() {
        if (smartRefreshLayout != null)
            smartRefreshLayout.finishRefresh();
    }

    private void initview() {
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // Keeps up to 300 item views cached off-screen and gives the grid its own recycled-view
        // pool.
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        GridLayoutManager manager;
        rcyv.setLayoutManager(manager = new GridLayoutManager(mActivity, 3));
        radioAdapter = new SearchResultAdapter2(mActivity);
        // The search word is handed to the adapter before any data arrives.
        radioAdapter.setWord(word);
        rcyv.setAdapter(radioAdapter);

    }

    @Override
    protected void lazyLoad() {

    }

    private void loadData() {
        // The spinner is shown and retry hidden for every request; both callbacks hide the spinner
        // and end any refresh or load-more in progress.
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        HttpApi.fetchRecommendedByKey(word, page, new ResponseCallback() {
            @Override
            public void onFailed(int code, String message) {
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if(btnRetry != null)
                    btnRetry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String message) {
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // Page 1 replaces the list and later pages append. For example, a refresh yielding
                // 30 items followed by a load-more yielding 30 more gives 60.
                if (page == 1) dataList.clear();
                SearchResponse searchResponse = JsonUtils.fromJson2(message, SearchResponse.class);
                // An empty or unparsed response does not notify the adapter. The report's fourth
                // argument is 1 when results were found and 2 otherwise.
                if (searchResponse != null && searchResponse.data != null
                        && searchResponse.data.mtt_list != null
                        && searchResponse.data.mtt_list.size() > 0) {
                    dataList.addAll(searchResponse.data.mtt_list);
                    setDataNotify();
                    EventReporter.reportSpacedRecordG("5", 8, "0",1,word,"null",2, SearchHomeFragment.search_text_type, 0);
                }else{
                    EventReporter.reportSpacedRecordG("5", 8, "0",2,word,"null",2, SearchHomeFragment.search_text_type, 0);
                }
            }
        });

    }

    /**
     * The word is stored under the key that onActivityCreated reads back with the same decode
     * call.
     */
    public static SearchResultFragment newInstance(String text) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        SearchResultFragment f = new SearchResultFragment();
        f.setArguments(b);
        return f;
    }

    /**
     * The whole list is resent and the grid fully redrawn, even when only one page was appended.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            word = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // initview must run before loadData because the success callback uses dataList and the
        // adapter, which initview creates.
        initview();
        loadData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.k5sublimer_number, container, false);
        unBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is advanced before the request, so the callback sees the new page number.
        page++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Retry starts again from page 1, which clears the list when the response arrives.
     */
    @OnClick(R.id.dEZh)
    public void retryClick(){
        page = 1;
        loadData();
    }
    @BindView(R.id.dEZh)
   Button btnRetry;


    @BindView(R.id.dKZJ)
   TextView tv_send_report;

    @BindView(R.id.dctm)
    TextView tv_progress;

    @Override
    public void setViewText() {
        tv_send_report.setText(StringDecoder.getInstance().getString(447));
        tv_progress.setText(UiHelper.getString3(R.string.text_loading));
        btnRetry.setText(UiHelper.getString3(R.string.retry));
    }
}
