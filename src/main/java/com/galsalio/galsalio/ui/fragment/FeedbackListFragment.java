/*
 * Shows the user's feedback records in a pull-to-refresh list. Each load, run when the view is
 * created and on every pull, fetches records through HttpApi and replaces fbList with them. It
 * then asks FeedbackSyncManager to check them for updates: records it reports as updated get a red
 * point, and only when it reports all checked is fbList handed to the adapter on the main thread.
 * Tapping a row opens its detail page in HostActivity and, half a second later, clears that row's
 * red point.
 */
package com.galsalio.galsalio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.feedback.FeedbackSyncManager;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.base.BaseLazyFragment;
import com.galsalio.galsalio.data.bean.FeedbackRecord;
import com.galsalio.galsalio.data.bean.FeedbackResponse;
import com.galsalio.galsalio.ui.activity.HostActivity;
import com.galsalio.galsalio.ui.activity.PageType;
import com.galsalio.galsalio.ui.adapter.FeedbackAdapter2;

import java.util.ArrayList;
import java.util.List;

/**
 * feedback list display
 */
public class FeedbackListFragment extends BaseLazyFragment implements FeedbackAdapter2.OnItemClickListener {

    /**
     * These three views are assigned by FeedbackListFragment_ViewBinding and set back to null on
     * unbind, which is why hideProgress checks them for null.
     */
    @BindView(R.id.dKtT)
    SmartRefreshLayout   swipe_refresh;
    @BindView(R.id.delV)
    LinearLayout         ly_progress;
    @BindView(R.id.dkkg)
    RecyclerView         rv_list;
    FeedbackAdapter2     mAdapter;
    /**
     * Rows owned by this fragment: filled in notifyData, flags changed in place, and passed to the
     * adapter through setDatas.
     */
    private List<FeedbackRecord> fbList;

    public FeedbackListFragment() {
        // Required empty public constructor
    }

    @Override
    protected void setViewText() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    private void initView() {

        // initRv must run before loadData, because fbList is created there and notifyData calls
        // fbList.clear() when a response arrives.
        initRv();//init recyclerView

        loadData();//load data

        swipe_refresh.setOnRefreshListener(refreshLayout -> loadData());


    }

    /**
     * init recyclerView
     */
    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        mAdapter = new FeedbackAdapter2(getActivity());
        mAdapter.setItemOnClickListener(this);
        fbList = new ArrayList<FeedbackRecord>();
        rv_list.setAdapter(mAdapter);
    }

    private void loadData() {
        // The spinner is hidden again in both callbacks, so every request ends with it gone and
        // the refresh animation finished.
        ly_progress.setVisibility(View.VISIBLE);
        HttpApi.fetchHelp(new ResponseCallback() {
            @Override
            public void onFailed(int httpCode, String msg) {
                // On failure fbList and the adapter are left untouched; only the loading
                // indicators stop.
                hideProgress();
            }

            @Override
            public void onSuccess(int httpCode, String json) {
                hideProgress();
                notifyData(json);
            }
        });
    }


    private void hideProgress() {
        if (swipe_refresh != null) {
            swipe_refresh.finishRefresh();
        }
        if (ly_progress != null) {
            ly_progress.setVisibility(View.GONE);
        }
    }


    private void notifyData(String json) {
        // Clearing first makes each load, including a pull-to-refresh, replace the rows rather
        // than append to them; if the response or its data is null, nothing runs after the clear.
        fbList.clear();
        FeedbackResponse response = JsonUtils.fromJson2(json, FeedbackResponse.class);
        if (response != null && response.data != null) {
            fbList.addAll(response.data);
            if (mAdapter == null) {
                initRv();
            }
            // Rows are handed to the adapter only from onAllChecked, so red-point flags set in
            // onUpdated are already in fbList when the list is first drawn.
            FeedbackSyncManager.getInstance().checkUpdates(response, new FeedbackSyncManager.SyncCallback() {
                @Override
                public void onAllChecked() {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a non-empty list is handed over; with zero rows the adapter
                            // keeps whatever it showed before.
                            if (fbList != null && fbList.size()>0){
                                mAdapter.setDatas(fbList);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }

                @Override
                public void onItemUpdated(FeedbackRecord feedback,int index) {
                    // The index refers to response.data, and fbList was filled from it right after
                    // the clear, so it has the same order; for example, index 2 marks the third
                    // fetched record.
                    feedback.isShowRedPoint = true;
                    fbList.set(index,feedback);
                }
            });
        }
    }

    /**
     * click item: open the details, then reset the red point display status
     * @param feedback feedback
     * @param position current position
     */
    @Override
    public void itemOnClickListener(FeedbackRecord feedback, int position) {
        // The detail page is opened while the red-point flag is still set, so goFeedBack can pass
        // the update extras; the flag is cleared only afterwards.
        goFeedBack(feedback);
        ThreadUtils.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips rows that no longer have a red point and positions past the end of fbList;
                // for example, position 3 with 3 rows does nothing.
                if (feedback.isShowRedPoint && fbList != null && fbList.size() >position) {
                    feedback.isShowRedPoint = false;
                    fbList.set(position,feedback);
                    mAdapter.setDatas(fbList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, 500);
    }

    /**
     * jump to fb detail
     */
    private void goFeedBack(FeedbackRecord feedback) {
        Intent localIntent = new Intent(getActivity(), HostActivity.class);
        localIntent.putExtra(HostActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_DETAILS.getValue());
        localIntent.putExtra(FeedbackDetailFragment.FB_DETAILS_ID, feedback.feedbackId);
        // The update flag and update_time are sent only for records marked with a red point.
        if (feedback.isShowRedPoint) {//if content has updated still show updated
            localIntent.putExtra(FeedbackDetailFragment.FB_DETAILS_UPDATE, true);
            localIntent.putExtra(FeedbackDetailFragment.FB_DETAILS_UPDATE_TIME, feedback.update_time);
        }
        getActivity().startActivity(localIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.r6billows_insanely;
    }

    @Override
    protected void lazyLoad() {

    }
}
