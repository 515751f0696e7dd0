/*
 * Shows one feedback thread. The feedback id and an update flag come from the hosting activity's
 * intent. The thread is fetched over HTTP and shown in a vertical list, with the original feedback
 * text as the first row and the replies after it. When the flag is set and a timestamp is
 * supplied, the matching local FeedbackRecord gets that timestamp as its update_time.
 * Pull-to-refresh and a matching RxBus string event both refetch, and the submit bar opens the
 * reply page for the same id. initRv has to run before notifyData, because it creates the adapter
 * and the list that notifyData fills.
 */
package com.galsalio.galsalio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.bean.FeedbackDetailResponse;
import com.galsalio.galsalio.data.bean.FeedbackRecord;
import com.galsalio.galsalio.data.db.LiteOrmHelper;
import com.galsalio.galsalio.ui.activity.HostActivity;
import com.galsalio.galsalio.ui.activity.PageType;
import com.galsalio.galsalio.ui.adapter.FeedbackAdapter;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.RxBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FeedbackDetailFragment extends BaseFragment{

    @BindView(R.id.dKtT)
    SmartRefreshLayout swipe_refresh;
    @BindView(R.id.delV)
    LinearLayout ly_progress;
    @BindView(R.id.dkkg)
    RecyclerView rv_list;
    @BindView(R.id.dAzg)
    RelativeLayout rl_submit;
    @BindView(R.id.deAk)
    TextView tv_submit;

    /**
     * Id of the thread being shown. When it is null or empty nothing is loaded and the submit
     * click does nothing.
     */
    String fbDetailsId;
    /**
     * Intent extra key under which onViewCreated reads the feedback id.
     */
    public static final String FB_DETAILS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Intent extra key for the boolean that asks for the local record's update time to be
     * rewritten.
     */
    public static final String FB_DETAILS_UPDATE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Intent extra key for the timestamp written into the local record when the update flag is
     * set.
     */
    public static final String FB_DETAILS_UPDATE_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean fbDpdate;
    String fbUpdateTime;

    FeedbackAdapter mAdapter;
    /**
     * Rows handed to the adapter. initRv creates this list and each successful load rebuilds it.
     */
    private List<FeedbackDetailResponse.DataDTO.ReplyDTO> fbList;

    @Override
    protected int getLayoutId() {
        return R.layout.p0gaspard_outsider;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The values come from the activity's intent, not from fragment arguments, so they are
        // whatever the starter of the host activity put there.
        Intent intent = getActivity().getIntent();

        if (intent!=null){
            fbDetailsId = intent.getStringExtra(FB_DETAILS_ID);
            fbDpdate = intent.getBooleanExtra(FB_DETAILS_UPDATE, false);
            if (!TextUtils.isEmpty(fbDetailsId)) {
                initView();
            }else {
                // Without an id nothing is initialised, and the local record update below is
                // skipped as well.
                return;
            }
            if (fbDpdate) {
                fbUpdateTime = intent.getStringExtra(FB_DETAILS_UPDATE_TIME);
                if (!TextUtils.isEmpty(fbUpdateTime)) {
                    // The record is updated only when the flag is true and the timestamp is
                    // non-empty. For example, flag true with an empty time leaves the database
                    // untouched.
                    updateDb(fbDetailsId, fbUpdateTime);
                }
            }
        }
    }

    private void updateDb(String fbDetailsId, String timeStamp) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        QueryBuilder<FeedbackRecord> builder = QueryBuilder.create(FeedbackRecord.class);
        // whereIn with a single value matches rows whose feedbackId equals this id. If no row
        // matches, nothing is written.
        ArrayList<FeedbackRecord> list = liteOrm.query(builder.whereIn("feedbackId", fbDetailsId));
        if (list != null && list.size() > 0){
            FeedbackRecord record = list.get(0);
            record.update_time = timeStamp;
            // Only the first match is changed, and it is written back with the Replace conflict
            // rule.
            liteOrm.update(record, ConflictAlgorithm.Replace);
        }
    }

    @OnClick(R.id.dAzg)
    public void onViewClicked(){
        if (TextUtils.isEmpty(fbDetailsId)){
            return;
        }
        goFeedBack();
    }

    private void goFeedBack() {
        Intent intent = new Intent(getActivity(), HostActivity.class);
        // The reply page is reached through HostActivity's page type, and the thread id is passed
        // under the reply fragment's own key.
        intent.putExtra(HostActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_REPLY.getValue());
        intent.putExtra(FeedbackReplyFragment.FB_REPLY_ID, fbDetailsId);
        getActivity().startActivity(intent);
    }

    @Override
    protected Subscription subscribeEvents() {
        // Events are delivered on the main thread because initView touches views. Only a String
        // equal to StringConstants.text126 triggers a reload, and only once an id is known.
        return RxBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof String) {
                    String result = (String) o;
                    if (TextUtils.equals(result, StringConstants.text126)) {
                        if (!TextUtils.isEmpty(fbDetailsId)) {
                            initView();
                        }
                    }
                }
            }
        }).subscribe(RxBus.defaultTransformer());
    }

    @Override
    protected void lazyLoad() {

    }

    private void initView() {
        tv_submit.setText(StringDecoder.getStrings().get(988));
        initRv();
        loadData(fbDetailsId);

        // A pull refetches the same id, and hideProgress ends the refresh animation when the
        // response arrives.
        swipe_refresh.setOnRefreshListener(refreshLayout ->
                loadData(fbDetailsId));
    }

    private void loadData(String fbDetailsId) {
        // The progress view stays visible until either callback calls hideProgress.
        ly_progress.setVisibility(View.VISIBLE);
        HttpApi.fetchFeedback(fbDetailsId, new ResponseCallback() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                // On failure the rows already shown are left as they are.
                hideProgress();
            }

            @Override
            public void onSuccess(int code, String respInfo) {
                hideProgress();
                notifyData(respInfo);
            }
        });
    }

    private void notifyData(String respInfo) {
        // The list is emptied before parsing, but the adapter is notified only on the success path
        // below.
        fbList.clear();
        FeedbackDetailResponse response = JsonUtils.fromJson2(respInfo, FeedbackDetailResponse.class);
        // Rows change only for status 200 with a non-null data.fb and a non-null reply list.
        if (response != null && response.status == 200){
            FeedbackDetailResponse.DataDTO data = response.data;
            if (data != null && data.fb != null){
                List<FeedbackDetailResponse.DataDTO.ReplyDTO> dtos = data.reply;
                if (dtos != null){
                    fbList.addAll(dtos);
                    // The original feedback text is shown as the first item, above the replies
                    FeedbackDetailResponse.DataDTO.ReplyDTO replyDTO = new FeedbackDetailResponse.DataDTO.ReplyDTO();
                    replyDTO.viewType = 1;
                    replyDTO.content = response.data.fb.content;
                    // The header row goes in front of the replies. For example, 3 replies give 4
                    // rows, with row 0 holding the feedback content and viewType 1.
                    fbList.add(0, replyDTO);

                    if (mAdapter == null){
                        initRv();
                    }
                    if (fbList != null && fbList.size() > 0){
                        // The adapter gets both the feedback object and the combined row list
                        // before it redraws.
                        mAdapter.setFbData(response.data.fb);
                        mAdapter.setReplyDatas(fbList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Each call makes a new adapter and a new empty list. initView, and so every RxBus reload,
     * goes through here.
     */
    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        mAdapter = new FeedbackAdapter(getActivity());
        fbList = new ArrayList<>();
        rv_list.setAdapter(mAdapter);
    }

    private void hideProgress() {
        // The checks are there because unbind sets these fields to null, and a network callback
        // can arrive after the view is gone.
        if (swipe_refresh != null){
            swipe_refresh.finishRefresh();
        }
        if (ly_progress != null){
            ly_progress.setVisibility(View.GONE);
        }
        if (rl_submit != null){
            // The submit bar appears only after the first response, whether it succeeded or
            // failed.
            rl_submit.setVisibility(View.VISIBLE);
        }
    }
}
