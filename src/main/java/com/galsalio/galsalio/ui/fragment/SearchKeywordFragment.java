/*
 * Shows keyword tags from the server in a flow layout and passes a tapped tag on to a listener set
 * by the host. Once the activity is created, initData requests the data, parses it into
 * HotKeywordResponse and gives its data list to a KeywordTagAdapter. That adapter calls back into
 * this fragment, and onTagClick reports the tap and forwards the keyword. setViewText fills three
 * labels from StringDecoder.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.bean.HotKeywordResponse;
import com.galsalio.galsalio.ui.adapter.KeywordTagAdapter;
import com.galsalio.galsalio.ui.adapter.HistoryAdapter;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.ToastUtils;
import com.galsalio.galsalio.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

/**
 * 历史记录 关键字搜索
 */
public class SearchKeywordFragment extends BaseFragment implements KeywordTagAdapter.OnTagClickListener {
    /**
     * ButterKnife fills these view fields from the ids below, so they can be used only after the
     * view is bound.
     */
    @BindView(R.id.dBVc)
    TextView tv_trend;
    @BindView(R.id.delU)
    TagFlowLayout mTagsLayout;
    @BindView(R.id.deBt)
    TextView mTvClear;
    @BindView(R.id.dCGT)
    RecyclerView mRecyclerview;
    @BindView(R.id.ddeO)
    TextView tv_history;
    @BindView(R.id.dbdp)
    LinearLayout mLlHistory;
    ArrayList<String> historyLists;
    /**
     * Host callback for tag taps, set through setOnTagClickListener; if it is unset, the call in
     * onTagClick throws and the catch there drops the tap.
     */
    private KeywordTagAdapter.OnTagClickListener tagClickListener;
    private HistoryAdapter historyAdapter;

    private void initData() {
        // On failure only a toast with the server message is shown, and the tag area stays as it
        // was.
        HttpApi.fetchConfig(new ResponseCallback() {
            @Override
            public void onFailed(int code, String msg) {
                loadFail(msg);
            }

            @Override
            public void onSuccess(int code, String message) {
                // A null parse result, or a response with no data, leaves the tag layout without
                // an adapter.
                HotKeywordResponse response = JsonUtils.fromJson2(message, HotKeywordResponse.class);
                if (response != null) {
                    if (response.data != null) {
                        KeywordTagAdapter adapter = new KeywordTagAdapter(response.data, getContext());
                        // The fragment itself listens to the adapter, so every tap goes through
                        // onTagClick before it reaches the host.
                        adapter.setOnTagClickListener(SearchKeywordFragment.this);
                        mTagsLayout.setAdapter(adapter);
                    }

                }
            }
        });
    }

    /**
     * The toast appears only while the fragment still has a context and the message is not empty.
     */
    private void loadFail(String message) {
        if (getContext() != null)
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showToast(getContext(), "" + message);
            }
    }

    public static SearchKeywordFragment newInstance() {
        Bundle args = new Bundle();
        SearchKeywordFragment fragment = new SearchKeywordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.n15response_choices;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tags are fetched each time the activity is created, because lazyLoad does nothing here.
        initData();
    }

    @Override
    public void onTagClick(String keyword) {
        // The keyword is reported before the host callback and a second event after it; any
        // exception is swallowed, and then the second report is skipped.
        try {
            EventReporter.noOpHookU("2",keyword+"");
            tagClickListener.onTagClick(keyword);
            EventReporter.noOpHookV("4", "","" );
        } catch (Exception ignored) {
        }
    }

    public void setOnTagClickListener(KeywordTagAdapter.OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    @Override
    protected void setViewText() {
        // Label texts come from StringDecoder by numeric index, not from string resources.
        tv_trend.setText(StringDecoder.getInstance().getText(359));
        tv_history.setText(StringDecoder.getInstance().getText(284));
        mTvClear.setText(StringDecoder.getInstance().getText(424));
    }
}
