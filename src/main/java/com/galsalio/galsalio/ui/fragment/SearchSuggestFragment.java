/*
 * Shows search suggestions for the text typed in the search box and passes a tapped suggestion to
 * a host listener. The host sends text changes to afterTextChanged. Non-empty text calls
 * fetchSearchSuggestions, and the results go into the shared datas list and the GossipAdapter;
 * empty text clears them. initList runs from onViewCreated and creates datas and the adapter, so a
 * response that arrives before that is ignored. onDetach empties the list again.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.BaseLayoutFragment;
import com.galsalio.galsalio.data.bean.GossipResponse;
import com.galsalio.galsalio.ui.adapter.GossipAdapter;
import com.galsalio.galsalio.ui.adapter.OnItemClickListener;
import com.galsalio.galsalio.ui.widget.TextChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索框输入后出现的联想搜索界面
 */
public class SearchSuggestFragment extends BaseLayoutFragment implements TextChangeListener, OnItemClickListener<GossipResponse.GossipBean.ResultsBean> {
    @BindView(R.id.dhvV)
    RecyclerView mListView;
    /**
     * Backing list handed to the adapter when it is created; it stays null until initList runs,
     * and every callback checks for that.
     */
    List<GossipResponse.GossipBean.ResultsBean> datas;
    GossipAdapter mAdapter;
    OnItemClickListener<GossipResponse.GossipBean.ResultsBean> listener;

    private void getDatas(String keyword) {
        // Failures are ignored, so the previous suggestions stay on screen.
        HttpApi.fetchSearchSuggestions(keyword, new ResponseCallback() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(int code, String message) {
                GossipResponse gossipResponse = JsonUtils.fromJson2(message, GossipResponse.class);
                // When datas is null the list was never set up, so the response is dropped.
                if (datas != null && gossipResponse != null && gossipResponse.getGossip() != null) {
                    List<GossipResponse.GossipBean.ResultsBean> results = gossipResponse.getGossip().getResults();
                    if (results != null && results.size() > 0) {
                        // The typed keyword is put in as the first row, so typing abc with two
                        // server results gives three rows: abc, then the two results. An empty
                        // result list changes nothing and the old rows stay.
                        GossipResponse.GossipBean.ResultsBean resultsBean = new GossipResponse.GossipBean.ResultsBean();
                        resultsBean.setKey(keyword);
                        results.add(0, resultsBean);
                        datas.clear();
                        datas.addAll(results);
                        if (mAdapter != null) {
                            // The adapter gets the results list itself, while datas holds a copy
                            // of its contents.
                            mAdapter.setDatas(results);
                        }
                    }
                }
            }
        });
    }

    public static SearchSuggestFragment getInstance() {
        return new SearchSuggestFragment();
    }

    private void initList() {
        // Setup is skipped when the view was not bound or the fragment is detached; datas then
        // stays null, and every later update checks for that and does nothing.
        if (mListView == null || !isAdded()) {
            return;
        }
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        datas = new ArrayList<>(10);
        mAdapter = new GossipAdapter(getActivity(), datas);
        mAdapter.setListener(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text clears the rows locally without sending a request.
        if (s.toString().length() > 0) {
            getDatas(s.toString());
        } else {
            if (datas != null && mAdapter != null) {
                datas.clear();
                mAdapter.setDatas(datas);
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.s4network_line;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Empties the shared list and redraws the adapter when the fragment is detached.
        if (datas != null && mAdapter != null) {
            datas.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList();
    }

    public void setListener(OnItemClickListener<GossipResponse.GossipBean.ResultsBean> listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(int position, GossipResponse.GossipBean.ResultsBean data, View view) {
        if (listener != null) {
            listener.onItemClick(position, data, view);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
