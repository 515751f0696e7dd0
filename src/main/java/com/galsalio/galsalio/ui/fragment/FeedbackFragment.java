/*
 * Collects a feedback description and an email, posts them through HttpApi and keeps a local
 * record of what the server accepted. onViewCreated reads the feedback type, a media id and
 * optional prefilled text from the host activity's intent, plus a subtitle source and language
 * when the type is 5, and only then attaches the text watcher. onViewClicked validates the input
 * and picks postSession for type 5 or postSessionSimple otherwise. On success, insertFeedbackDb
 * stores the returned record and handleDialog either schedules the join dialog or finishes the
 * activity. The static jump methods open links taken from AdManager's adUnitIds list.
 */
package com.galsalio.galsalio.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.base.BaseLazyFragment;
import com.galsalio.galsalio.data.DataSource;
import com.galsalio.galsalio.data.bean.FeedbackRecord;
import com.galsalio.galsalio.data.bean.FeedbackResponse;
import com.galsalio.galsalio.data.db.LiteOrmHelper;
import com.galsalio.galsalio.ui.dialogs.JoinGroupDialog;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.util.UiHelper;

/**
 * 意见反馈
 */
public class FeedbackFragment extends BaseLazyFragment {
    @BindView(R.id.dMHA)
    EditText mEtDesc;
    @BindView(R.id.dgOG)
    EditText mEtEmail;
    @BindView(R.id.dhPe)
    TextView tv_remove_ads;

    /**
     * Read from the intent only when fb_type is 5, and otherwise left at 0.
     */
    private int subtitleSource;
    /**
     * Decoded constants. subtitleTips is prefixed to type-5 content and the other five are intent
     * extra keys read in onViewCreated, so the caller that starts this screen must build its
     * intent with these same constants.
     */
    public static final String subtitleTips = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FB_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FB_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FB_MID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FB_SUBTITLE_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FB_SUBTITLE_CC_LANG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Taken from the FB_TYPE extra with a default of 0. The value 5 selects the subtitle request
     * path in onViewClicked and the extra reads in onViewCreated.
     */
    private int fb_type; // 反馈类型
    /**
     * Starts as an empty string, but onViewCreated replaces it with getStringExtra, which returns
     * null when the intent lacks that extra.
     */
    private String mid = "";
    private String subtitleCCLang = "";

    @Override
    protected int getLayoutId() {
        return R.layout.h14request_scroll;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Runs after a successful submit. If download mode is on and adUnitIds holds at least 4
     * entries (the jump methods use indices 0 to 3), the dialog is posted to the main thread after
     * 1000 ms. Otherwise the activity finishes at once.
     */
    private void handleDialog() {
        if (!isExamine() && AdManager.getInstance().adUnitIds != null && AdManager.getInstance().adUnitIds.size() >= 4) {
            ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    // showJoinGroupDialog checks getActivity again, because the fragment can
                    // detach during the delay.
                    showJoinGroupDialog();
                }
            }, 1000L);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }
    private void initView() {
        mEtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit of the description. When download mode is off and
                // AdManager.isResolutionMatched accepts the whole current text, main is restarted
                // with this activity's intent extras and data, and this activity finishes.
                if (!DataSource.isDowbload() && AdManager.getInstance().isResolutionMatched(s.toString(), getActivity())) {
                    if (getActivity() != null && getActivity() != null) {
                        NavigationHelper.restartMainWithDataAndFinish(getActivity(), getActivity().getIntent().getExtras(), getActivity().getIntent().getData());
                        getActivity().finish();
                        return;
                    }

                }
            }
        });
    }

    /**
     * Set only by the postSessionSimple success path, and compared on the next click so that an
     * identical advice and email pair is not sent twice.
     */
    String lastSubmitAdvice;
    String lastSubmitEmail;

    /**
     * The checks run in order: empty advice, then empty email, then a repeat of the last sent
     * pair, and each one stops with a toast. For example, advice "x" with an empty email shows
     * only the email prompt and sends nothing.
     */
    @OnClick(R.id.dAzg)
    public void onViewClicked() {
        String advice = mEtDesc.getText().toString();
        String email = mEtEmail.getText().toString();
        if (TextUtils.isEmpty(advice)) {
            ToastUtils.showToast(getContext(), getString(R.string.please_enter_your_advice));
            return;
        }
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showToast(getContext(), getString(R.string.please_enter_your_email));
            return;
        }
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showToast(getContext(), getString(R.string.please_enter_your_email));
            return;
        }
        // TextUtils.equals accepts nulls. Before the first successful send both stored values are
        // null and advice is non-empty here, so the check cannot match.
        if (TextUtils.equals(advice, lastSubmitAdvice) && TextUtils.equals(email, lastSubmitEmail)) {
            ToastUtils.showShortToast(UiHelper.getString(R.string.submit_feedback));
            return;
        }
        // Hides the keyboard before the request starts, so the toast and the dialog that follow
        // are not covered.
        UiHelper.hideKeyboard(getActivity(), mEtEmail);
        if (fb_type == 5) {
            // Adds the subtitleTips prefix only when it is not already present, so prefilled text
            // that already carries it is not prefixed twice.
            String content = !advice.contains(subtitleTips) ? subtitleTips + advice : advice;
            HttpApi.postSession(fb_type, mid, subtitleSource, subtitleCCLang, content, email, new ResponseCallback() {

                @Override
                public void onSuccess(int code, String data) {
                    // Stores the prefixed content, so the local record holds the same text that
                    // was sent.
                    insertFeedbackDb(data, content);
                    ToastUtils.showShortToast(StringDecoder.getInstance().getText(508));
                    handleDialog();
                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });
        } else {
            // Copied into a local variable so the callback below can capture it for the database
            // record.
            String content = advice;
            HttpApi.postSessionSimple(fb_type, mid, email, advice, new ResponseCallback() {

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.showShortToast(UiHelper.getString(R.string.submit_feedback_failed));
                }

                @Override
                public void onSuccess(int code, String data) {
                    insertFeedbackDb(data, content);
                    lastSubmitAdvice = advice;
                    lastSubmitEmail = email;
                    ToastUtils.showShortToast(UiHelper.getString(R.string.submit_feedback));
                    handleDialog();
                }
            });
        }

    }

    /**
     * Writes a record only when the parsed response is non-null, has status 200 and a non-empty
     * data list, and then uses the first element alone. Any other response is dropped without a
     * message.
     */
    private void insertFeedbackDb(String data, String content) {
        FeedbackResponse response = JsonUtils.fromJson(data, FeedbackResponse.class);
        if (response != null && response.status == 200 && response.data != null && !response.data.isEmpty()) {
            FeedbackRecord feedbackRecord = new FeedbackRecord();
            feedbackRecord.feedbackId = response.data.get(0).feedbackId;
            feedbackRecord.create_time = response.data.get(0).create_time;
            feedbackRecord.update_time = response.data.get(0).update_time;
            feedbackRecord.content = content;
            LiteOrmHelper.getInstance().insert(feedbackRecord);
        }
    }

    /**
     * Assumes the fragment is attached, because getActivity() is dereferenced without a check.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            String feedbackText = intent.getStringExtra(FB_TEXT);
            fb_type = intent.getIntExtra(FB_TYPE, 0);
            mid = intent.getStringExtra(FB_MID);
            if (!TextUtils.isEmpty(feedbackText)) {
                // The prefilled text is set before initView adds the watcher, so this setText does
                // not trigger the check in afterTextChanged.
                mEtDesc.setText(feedbackText);
            }
            if (fb_type == 5) {
                subtitleSource = intent.getIntExtra(FB_SUBTITLE_SOURCE, 0);
                subtitleCCLang = intent.getStringExtra(FB_SUBTITLE_CC_LANG);
            }
        }
        initView();
    }

    /**
     * True exactly when DataSource.isDowbload() is false. handleDialog uses it to skip the dialog.
     */
    private boolean isExamine() {
        return !DataSource.isDowbload();
    }
    /**
     * Picks adUnitIds index 0 when any ad is enabled and index 1 otherwise, parses it as a URI and
     * opens it with ACTION_VIEW. If the activity is null or finishing, the list is too short or
     * the entry is empty, nothing happens.
     */
    public static void jumpTelegram(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (AdManager.getInstance().isAnyAdEnabled()) {
            if (AdManager.getInstance().adUnitIds != null && (AdManager.getInstance().adUnitIds.size() > 0) && !TextUtils.isEmpty(AdManager.getInstance().adUnitIds.get(0))) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.getInstance().adUnitIds.get(0))));
            }
        } else {
            if (AdManager.getInstance().adUnitIds != null && (AdManager.getInstance().adUnitIds.size() > 1) && !TextUtils.isEmpty(AdManager.getInstance().adUnitIds.get(1))) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.getInstance().adUnitIds.get(1))));
            }
        }
    }

    /**
     * Follows the same rules as jumpTelegram but uses index 2 when any ad is enabled and index 3
     * otherwise.
     */
    public static void jumpWhatsapp(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (AdManager.getInstance().isAnyAdEnabled()) {
            if (AdManager.getInstance().adUnitIds != null && (AdManager.getInstance().adUnitIds.size() > 2) && !TextUtils.isEmpty(AdManager.getInstance().adUnitIds.get(2))) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.getInstance().adUnitIds.get(2))));
            }
        } else {
            if (AdManager.getInstance().adUnitIds != null && (AdManager.getInstance().adUnitIds.size() > 3) && !TextUtils.isEmpty(AdManager.getInstance().adUnitIds.get(3))) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.getInstance().adUnitIds.get(3))));
            }
        }
    }
    /**
     * Touches outside the dialog are ignored, so it closes only through the listener, and onClose
     * finishes the host activity.
     */
    private void showJoinGroupDialog() {
        if(getActivity() == null) {
            return;
        }
        JoinGroupDialog dialog = new JoinGroupDialog(getActivity(), new JoinGroupDialog.Listener() {

            @Override
            public void onJoinTelegram2() {
                jumpTelegram(mActivity);
            }

            @Override
            public void onJoinWhatsapp2() {
                jumpWhatsapp(mActivity);
            }

            @Override
            public void onClose() {
                getActivity().finish();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }
}
