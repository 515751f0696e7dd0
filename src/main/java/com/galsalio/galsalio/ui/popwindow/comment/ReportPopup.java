/*
 * Collects a report on a comment through a popup with seven reason radio buttons, a description
 * field and a submit button. initViews labels everything from StringDecoder, then installs a
 * selection listener, a text watcher and a keyboard listener that together decide the highlight
 * colours, the description hint and whether submit is enabled. The seventh reason requires a
 * non-empty description, and submit enforces this again before showing a toast, dismissing, and
 * sending the comment, video, parent, uid, description and reason text through
 * HttpApi.submitDeviceOrder. The layout, height and placement differ between landscape and
 * portrait.
 */
package com.galsalio.galsalio.ui.popwindow.comment;

import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.ui.popwindow.BasePopupWindow;
import com.galsalio.galsalio.ui.widget.RadioGroupView;
import com.galsalio.galsalio.util.KeyboardUtils;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.ScreenUtils2;

public class ReportPopup extends BasePopupWindow {

    View contentView;

    @BindView(R.id.dNdS)
    ImageView iv_close; //关闭按钮
    @BindView(R.id.dNGD)
    RadioGroupView xRadioGroup; //单选分组
    @BindView(R.id.dKyD)
    RadioButton rb_1;
    @BindView(R.id.dGKx)
    RadioButton rb_2;
    @BindView(R.id.dGkr)
    RadioButton rb_3;
    @BindView(R.id.dGhW)
    RadioButton rb_4;
    @BindView(R.id.dGGF)
    RadioButton rb_5;
    @BindView(R.id.dGIo)
    RadioButton rb_6;
    @BindView(R.id.dGig)
    RadioButton rb_7;
    @BindView(R.id.dckR)
    EditText tv_des; //描述
    @BindView(R.id.deAk)
    TextView tv_submit; //提交
    @BindView(R.id.dgJW)
    TextView tv_title;
    @BindView(R.id.doed)
    TextView tv_title2;
    @BindView(R.id.doen)
    TextView tv_title3;
    @BindView(R.id.dcqK)
    ScrollView scroll_view;


    /**
     * commentId, videoId and parentId are passed through unchanged to the submit request.
     */
    private String commentId;
    private String videoId;
    private String parentId;
    /**
     * Holds the text of the checked radio button rather than its id, so submit compares reasons by
     * their label text.
     */
    private String selectedReason = ""; //已选中的单选文本内容
    String reasonText = "";

    public ReportPopup(FragmentActivity activity, String commentId, String vodId, String parentId) {
        super(activity);

        this.commentId = commentId;
        this.videoId = vodId;
        this.parentId = parentId;
        initViews();
    }

    /**
     * Uses the bound views, so ButterKnife.bind in createContentView must already have run when
     * super(activity) returns.
     */
    private void initViews() {
        tv_title.setText(StringDecoder.getInstance().getString(1254));
        tv_title2.setText(StringDecoder.getInstance().getString(1260));
        tv_title3.setText(StringDecoder.getInstance().getString(1237));
        rb_1.setText(StringDecoder.getInstance().getString(1242));
        rb_2.setText(StringDecoder.getInstance().getString(1226));
        rb_3.setText(StringDecoder.getInstance().getString(1243));
        rb_4.setText(StringDecoder.getInstance().getString(1252));
        rb_5.setText(StringDecoder.getInstance().getString(1256));
        rb_6.setText(StringDecoder.getInstance().getString(1257));
        rb_7.setText(StringDecoder.getInstance().getString(1224));
        tv_des.setHint(StringDecoder.getInstance().getString(1246));
        tv_submit.setText(StringDecoder.getInstance().getString(384));

        xRadioGroup.setOnCheckedChangeListener(new RadioGroupView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupView group, @IdRes final int checkId) {
                // Every change first resets all seven buttons, the description background and
                // hint, and the submit button to their defaults, so the previous highlight never
                // lingers.
                rb_1.setTextColor(activity.getResources().getColor(R.color.agu));
                rb_2.setTextColor(activity.getResources().getColor(R.color.agu));
                rb_3.setTextColor(activity.getResources().getColor(R.color.agu));
                rb_4.setTextColor(activity.getResources().getColor(R.color.agu));
                rb_5.setTextColor(activity.getResources().getColor(R.color.agu));
                rb_6.setTextColor(activity.getResources().getColor(R.color.agu));
                rb_7.setTextColor(activity.getResources().getColor(R.color.agu));
                tv_des.setBackgroundResource(R.drawable.o3cudgel_accurse);
                tv_des.setHint(StringDecoder.getInstance().getString(1246));

                tv_submit.setBackgroundResource(R.drawable.i12play_load);
                tv_submit.setTextColor(activity.getResources().getColor(R.color.afe));
                // Submit is enabled here for any choice; only the seventh-reason case below can
                // turn it off again.
                tv_submit.setEnabled(true);

                switch (checkId) {
                    case R.id.dKyD:
                        rb_1.setTextColor(activity.getResources().getColor(R.color.aIL));
                        selectedReason = rb_1.getText().toString();
                        break;
                    case R.id.dGKx:
                        rb_2.setTextColor(activity.getResources().getColor(R.color.aIL));
                        selectedReason = rb_2.getText().toString();
                        break;
                    case R.id.dGkr:
                        rb_3.setTextColor(activity.getResources().getColor(R.color.aIL));
                        selectedReason = rb_3.getText().toString();
                        break;
                    case R.id.dGhW:
                        rb_4.setTextColor(activity.getResources().getColor(R.color.aIL));
                        selectedReason = rb_4.getText().toString();
                        break;
                    case R.id.dGGF:
                        rb_5.setTextColor(activity.getResources().getColor(R.color.aIL));
                        selectedReason = rb_5.getText().toString();
                        break;
                    case R.id.dGIo:
                        rb_6.setTextColor(activity.getResources().getColor(R.color.aIL));
                        selectedReason = rb_6.getText().toString();
                        break;
                    // The seventh reason swaps in another hint and background and disables submit
                    // while the description is empty. For example, choosing it with an empty field
                    // leaves submit disabled until text is typed.
                    case R.id.dGig:
                        rb_7.setTextColor(activity.getResources().getColor(R.color.aIL));
                        selectedReason = rb_7.getText().toString();
                        tv_des.setHint(StringDecoder.getInstance().getString(1250));
                        tv_des.setBackgroundResource(R.drawable.l19forget_bottom);

                        if (TextUtils.isEmpty(tv_des.getText().toString())) {
                            tv_submit.setBackgroundResource(R.drawable.k2inline_interface);
                            tv_submit.setTextColor(activity.getResources().getColor(R.color.aeJ));
                            tv_submit.setEnabled(false);
                        }
                        break;
                }
            }
        });
        // 监听输入框，描述为空时禁用提交按钮
        tv_des.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The enabled state depends only on whether the field is empty, whichever reason
                // is checked, so emptying the text also disables submit for the first six reasons.
                if (TextUtils.isEmpty(s)) {
                    tv_submit.setBackgroundResource(R.drawable.k2inline_interface);
                    tv_submit.setTextColor(activity.getResources().getColor(R.color.aeJ));
                    tv_submit.setEnabled(false);
                } else {
                    tv_submit.setBackgroundResource(R.drawable.i12play_load);
                    tv_submit.setTextColor(activity.getResources().getColor(R.color.afe));
                    tv_submit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 软键盘弹出监听，让控件滚动到底部
        KeyboardUtils.with(activity).setListener(new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                // Posting defers the scroll until the queued layout pass after the keyboard
                // resizes the window, so fullScroll measures the new height.
                scroll_view.post(new Runnable() {
                    @Override
                    public void run() {
                        scroll_view.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }

            @Override
            public void onKeyboardHidden() {
            }
        });
    }

    private void submit() {
        // Checked again here because the text watcher can leave submit enabled whatever reason is
        // selected. With the seventh reason and an empty description, the method returns without a
        // toast or dismissal.
        if (TextUtils.equals(selectedReason, rb_7.getText().toString())) { // 最后一项必须填写描述
            if (TextUtils.isEmpty(tv_des.getText().toString()))
                return;
        }

        // The toast and dismissal happen before the request is sent, and neither callback below
        // acts on the outcome.
        ToastUtils.showShortToast(StringDecoder.getInstance().getString(1239));
        dismiss();

        HttpApi.submitDeviceOrder(commentId, UserSession.getUid(), videoId, parentId,
                tv_des.getText().toString(), selectedReason, new ResponseCallback() {
                    @Override
                    public void onSuccess(int total, String data) {
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                    }
                });
    }

    @Override
    protected int getPopupWidth() {
        // Same two-fifths width as DeleteReportPopup, for example 768 pixels on a 1920-pixel-wide
        // screen.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            return ScreenUtils2.getScreenWidth(activity) / 5 * 2;
        return ScreenUtils2.getWindowWidth(activity);
    }

    @Override
    protected int getPopupHeight() {
        // In landscape the popup fills the height, and in portrait it wraps its content.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            return ViewGroup.LayoutParams.MATCH_PARENT;
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean isOutsideTouchable() {
        return true;
    }

    @Override
    protected View createContentView() {
        // Both layouts must contain every bound id, since binding requires each view to be
        // present.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            contentView = LayoutInflater.from(activity).inflate(R.layout.b20disable_atlanta, null, false);
        else
            contentView = LayoutInflater.from(activity).inflate(R.layout.s15cheeks_boundary, null, false);

        ButterKnife.bind(this, contentView);
        return contentView;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) return;

        // In landscape the x offset is three fifths of the screen width, placing the popup over
        // the right two fifths; in portrait it sits at the bottom centre of the decor view.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int width = ScreenUtils2.getScreenWidth(activity) / 5;
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, width * 3, 0);
        } else {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        }
    }

    @OnClick({R.id.dNdS, R.id.deAk})
    public void OnViewClick(View v) {
        switch (v.getId()) {
            case R.id.dNdS:
                dismiss();
                break;
            // submit may return early without dismissing, leaving the popup open.
            case R.id.deAk:
                submit();
                break;
        }
    }
}
