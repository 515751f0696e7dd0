/*
 * Lets the user write a reply to one feedback item and send it. onViewCreated reads the item id
 * from the host activity's intent, the send click checks the input and calls submitReply, and a
 * success callback copies the server's update_time into the local record, posts a bus event and
 * closes the activity. The progress layout is shown while the request runs and is hidden on either
 * outcome.
 */
package com.galsalio.galsalio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.base.BaseSimpleFragment;
import com.galsalio.galsalio.data.bean.FeedbackRecord;
import com.galsalio.galsalio.data.bean.ReplyResponse;
import com.galsalio.galsalio.data.db.LiteOrmHelper;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;

public class FeedbackReplyFragment extends BaseSimpleFragment {
    /**
     * Intent extra key under which the host activity passes the feedback id; onViewCreated reads
     * it back with this same key.
     */
    public static final String FB_REPLY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null when the intent has no such extra, and onViewClicked then sends nothing.
     */
    String fbReplyId;

    @BindView(R.id.degl)
    EditText et_reply;
    @BindView(R.id.delV)
    LinearLayout ly_progress;

    @Override
    protected void lazyLoad() {
    }

    /**
     * Guarded because unbind sets ly_progress to null, and a network callback can still arrive
     * after that.
     */
    private void hideProgress() {
        if (ly_progress != null) ly_progress.setVisibility(View.GONE);
    }

    private void submitReply(String replyId, String content) {
        ly_progress.setVisibility(View.VISIBLE);
        // Sends the id and text with the current user's uid, or "0" when no user is signed in; the
        // two empty strings are passed as they are.
        HttpApi.fetchFilters(replyId, content, UserSession.getUser() == null ? "0" : UserSession.getUser().uid, "", "", new ResponseCallback() {
            @Override
            public void onFailed(int code, String msg) {
                // 失败了
                hideProgress();
            }

            @Override
            public void onSuccess(int code, String json) {
                // Hidden before parsing, so the progress layout goes away whatever the body
                // contains.
                hideProgress();
                ReplyResponse replyResponse = JsonUtils.fromJson(json, ReplyResponse.class);
                // 更新数据库
                if (replyResponse != null && replyResponse.status == 200 && replyResponse.data != null) {
                    updateDb(replyId, replyResponse.data.update_time);
                }

                // Posted on every success callback, even when the status was not 200 and the
                // database was left untouched.
                RxBus.getInstance().post(StringConstants.feedbackReplyEvent);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Queries stored records whose feedbackId is in the given id and copies the server's
     * update_time onto the first match. With no match, nothing is written. Replace resolves a
     * constraint conflict by replacing the existing row.
     */
    private void updateDb(String id, String update_time) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        ArrayList<FeedbackRecord> result = liteOrm.query(QueryBuilder.create(FeedbackRecord.class).whereIn("feedbackId", id));
        if (result != null && result.size() > 0) {
            FeedbackRecord feedbackRecord = result.get(0);
            feedbackRecord.update_time = update_time;
            liteOrm.update(feedbackRecord, ConflictAlgorithm.Replace);
        }
    }

    @OnClick(R.id.dAzg)
    public void onViewClicked() {
        //获取输入框内容
        String content = et_reply.getText().toString().trim();
        // Blank or whitespace-only text is dropped silently, as is an absent feedback id; the
        // keyboard stays open in both cases.
        if (TextUtils.isEmpty(content)) return;
        if (TextUtils.isEmpty(fbReplyId)) return;
        UiHelper.hideKeyboard(getActivity(), et_reply);
        submitReply(fbReplyId, content);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            fbReplyId = intent.getStringExtra(FB_REPLY_ID);
        }

        et_reply.setHint(StringDecoder.getInstance().getString(985));
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.y6progress_filter;
    }
}
