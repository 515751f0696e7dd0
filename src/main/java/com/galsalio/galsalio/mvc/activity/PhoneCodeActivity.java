/*
 * Drives the SMS-code step of phone-number login: onCreate reads the phone number, password and
 * source from the launching Intent, wires the views and starts a 60-second resend countdown. Once
 * at least four characters are typed the finish button is enabled, and submit() sends the code; on
 * success getUserInfo() fetches the profile, stores the session and opens a rename dialog. A
 * changed name goes out through submit(String), after which upUserInfo() fetches the profile
 * again, rebuilds the stored session and broadcasts it over RxBus. Most outcomes are reported
 * through EventReporter, tagged with the source value.
 */
package com.galsalio.galsalio.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.activities.ActivityStack;
import com.galsalio.galsalio.b.network.ExtendedCallback;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.network.ConfigKeys;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.data.DataSource;
import com.galsalio.galsalio.data.bean.PushUserInfoResponse;
import com.galsalio.galsalio.data.bean.LoginResponse;
import com.galsalio.galsalio.data.event.ICallback;
import com.galsalio.galsalio.data.event.EventMessage;
import com.galsalio.galsalio.mvc.model.UserInfo;
import com.galsalio.galsalio.mvc.model.UserInfoResponse;
import com.galsalio.galsalio.ui.dialogs.RenameDialog;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.util.UiHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 手机号登录验证码页面
 */
public class PhoneCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ButterKnife fills these views through the generated PhoneCodeActivity_ViewBinding, which
     * writes each field directly, so the fields must stay non-private and their ids must match the
     * binding.
     */
    @BindView(R.id.dera)
    public ImageView iv_back;
    @BindView(R.id.ddAA)
    public TextView tv_finish;
    @BindView(R.id.dKiR)
    public TextView tv_desc;
    @BindView(R.id.dFwJ)
    public TextView tv_phone_num;
    @BindView(R.id.dKLD)
    public EditText et_code;
    @BindView(R.id.daBO)
    public TextView tv_recent;
    @BindView(R.id.dCyV)
    public TextView tv_error;
    @BindView(R.id.dIOq)
    public TextView tv_change;
    @BindView(R.id.dhLi)
    public TextView tv_bottom_desc;
    @BindView(R.id.dLZE)
    public TextView tv_bottom_login;

    /**
     * Copied from the launching Intent in onCreate; password is passed unchanged to the
     * verification request, and source tags the EventReporter calls.
     */
    private String phoneNumber;
    private String password;
    private String source;
    /**
     * Seconds left before the resend link works again; countDown() lowers it once per second and
     * sets it back to 60 when it reaches zero.
     */
    private int countDownTime = 60;

    /**
     * 倒计时
     */
    private void countDown() {
        // Each run posts the next tick itself, so one call makes a chain of ticks one second
        // apart: starting at 60, the first tick shows 59 and the sixtieth shows 0. The sixty-first
        // tick takes the else branch and restores the link.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ends the chain once the activity is finishing, so later ticks do not touch its
                // views.
                if (isFinishing()) {
                    return;
                }
                if (countDownTime > 0) {
                    countDownTime--;
                    tv_recent.setText(StringDecoder.getInstance().getString(1057) + " " + countDownTime + "");
                    // Set again on every tick, which keeps the link unclickable and greyed out
                    // while the count runs.
                    tv_recent.setClickable(false);
                    tv_recent.setTextColor(UiHelper.getColor(R.color.aeJ));
                    countDown();
                } else {
                    // Resetting here lets the next countDown() call run a full 60-second cycle.
                    countDownTime = 60;
                    tv_recent.setClickable(true);
                    tv_recent.setText(StringDecoder.getInstance().getString(1057));
                    tv_recent.setTextColor(UiHelper.getColor(R.color.aIL));
                }
            }
        }, 1000);
    }

    /**
     * Second login step: takes the uid from the verification response and fetches the profile for
     * it. On success it saves the login response and the profile together as the session before
     * the user confirms a name.
     */
    private void getUserInfo(LoginResponse loginRes) {
        showProgressDialog(0);
        LoginResponse.DataBean data = loginRes.data;
        String phoneOrUid = data.uid;
        String constraint = data.fav_plid;
        HttpApi.fetchCategory(phoneOrUid, new ResponseCallback() {
            @Override
            public void onFailed(int errorCode, String msg) {
                dismissProgressDialog();
                // Only error code -2 gets a toast (string table entry 334); any other failure just
                // closes the progress dialog.
                if (errorCode == -2) {
                    ToastUtils.showShortToast(StringDecoder.getInstance().getString(334));
                }
            }

            @Override
            public void onSuccess(int code, String msg) {
                dismissProgressDialog();
                UserInfoResponse response = JsonUtils.fromJson2(msg, UserInfoResponse.class);
                UserInfo userInfo = response.data;
                EventReporter.reportTextIntPair(1, source, StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                if (userInfo != null) {
                    // The profile is stamped with login type "2" before it is saved together with
                    // the login response.
                    userInfo.logtype = "2";
                    UserSession.saveLogin(loginRes, userInfo);
                    // An msync value of "0" or "1" sets the session's sync flag; any other value
                    // leaves the flag as it was.
                    if (TextUtils.equals(userInfo.msync, "0")) {
                        UserSession.markNotSynced();
                    } else if (TextUtils.equals(userInfo.msync, "1")) {
                        UserSession.markSynced();
                    }

                    showChangeUserNameDialog(userInfo);
                } else {
                    ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Connects the five clickable views to onClick. The finish button starts unclickable with the
     * limited background until enough code is typed.
     */
    private void initView() {
        iv_back.setOnClickListener(this);
        tv_change.setOnClickListener(this);
        tv_finish.setOnClickListener(this);
        tv_recent.setOnClickListener(this);
        tv_bottom_login.setOnClickListener(this);

        tv_finish.setClickable(false);
        tv_finish.setBackground(UiHelper.getDrawable(R.drawable.z7meta_limited));
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the wrong-code message that a 504 result shows.
                tv_error.setVisibility(View.INVISIBLE);
                String code = et_code.getText().toString();
                // Four or more characters enable the finish button: "123" keeps it disabled, while
                // "1234" makes it clickable and switches to the completed colour and background.
                if (!TextUtils.isEmpty(code) && code.length() >= 4) {
                    tv_finish.setClickable(true);
                    tv_finish.setTextColor(UiHelper.getColor(R.color.afe));
                    tv_finish.setBackground(UiHelper.getDrawable(R.drawable.q12completed_tint));
                } else {
                    tv_finish.setClickable(false);
                    tv_finish.setTextColor(UiHelper.getColor(R.color.aeJ));
                    tv_finish.setBackground(UiHelper.getDrawable(R.drawable.z7meta_limited));
                }
            }
        });
    }

    /**
     * Offers the current user_name for editing. An empty or unchanged name, or cancelling, closes
     * the main activities and posts EVENT_FINISH without sending any request. A different name is
     * sent through submit(String).
     */
    private void showChangeUserNameDialog(UserInfo userInfo) {
        RenameDialog renameDialog = new RenameDialog(this);
        renameDialog.setInitialName(userInfo.user_name);
        renameDialog.setListener(new RenameDialog.RenameListener() {
            @Override
            public void onConfirm(String str) {
                if (TextUtils.isEmpty(str) || (TextUtils.equals(str, userInfo.user_name))) {
                    ActivityStack.finishMainActivities();
                    RxBus.getDefault().post(ConfigKeys.EVENT_FINISH);
                } else {
                    submit(str);
                }
            }

            @Override
            public void onCancel() {
                ActivityStack.finishMainActivities();
                RxBus.getDefault().post(ConfigKeys.EVENT_FINISH);
            }
        });

        renameDialog.show();
    }

    /**
     * Launch entry point. The three extras are written in the order phone number, password,
     * source, and onCreate reads its keys in the same order, so the two places must change
     * together.
     */
    public static void startActivity(Context context, String phoneNumber, String source, String password) {
        Intent intent = new Intent(context, PhoneCodeActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), phoneNumber);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), password);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    /**
     * Verifies the typed code by sending it with phoneNumber and password. A successful response
     * is parsed as a LoginResponse and passed to getUserInfo().
     */
    private void submit() {
        showProgressDialog(0);

        String phoneCode = et_code.getText().toString().trim();
        // Input made only of whitespace trims to empty, and no request is sent.
        if (TextUtils.isEmpty(phoneCode)) return;
        HttpApi.sendMessageSimple(1, phoneNumber, password, 0, phoneCode, new ExtendedCallback() {
            @Override
            public void onResult(int i, String msg, String str) {
                dismissProgressDialog();
                EventReporter.reportTextIntPair(1, source, msg, 2);
                // onResult maps codes to feedback: 504 shows the inline error text with no toast,
                // -2 shows string table entry 334, and 501 and any other code show the server
                // message as a toast.
                if (i == 501) {
                    ToastUtils.showShortToast(msg);
                } else if (i == 504) {
                    tv_error.setVisibility(View.VISIBLE);
                } else if (i == -2) {
                    ToastUtils.showShortToast(StringDecoder.getInstance().getString(334));
                } else {
                    ToastUtils.showShortToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissProgressDialog();
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(int code, String msg) {
                dismissProgressDialog();
                LoginResponse loginRes = JsonUtils.fromJson2(msg, LoginResponse.class);
                // A response without data ends the flow with a toast, and no profile is fetched.
                if (loginRes.data != null) {
                    getUserInfo(loginRes);
                } else {
                    ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Refreshes the session after a rename by fetching the profile for the stored user id. It
     * builds a LoginResponse with uid set to that id and fid, master, val and pid copied from the
     * locally stored profile. It then saves the pair, broadcasts EVENT_USER_INFO with the new
     * profile and closes the main activities.
     */
    private void upUserInfo() {
        String fid = SpUtils2.getString2(App.getAppContext(), PreferenceKeys.KEY_USER_ID, "");
        HttpApi.fetchCategory(fid, new ResponseCallback() {
            @Override
            public void onFailed(int errorCode, String msg) {
                if (errorCode == -2) {
                    ToastUtils.showShortToast(StringDecoder.getInstance().getString(334));
                }
            }

            @Override
            public void onSuccess(int code, String msg) {
                UserInfoResponse response = JsonUtils.fromJson2(msg, UserInfoResponse.class);
                UserInfo userInfo = response.data;
                if (userInfo != null) {
                    UserInfo localInfo = UserSession.getUserInfo();
                    LoginResponse loginResponse = new LoginResponse();
                    // When no profile is stored locally, the LoginResponse is saved with no data
                    // bean.
                    if (localInfo != null) {
                        LoginResponse.DataBean dataBean = new LoginResponse.DataBean();
                        dataBean.uid = fid;
                        dataBean.fid = localInfo.fid;
                        dataBean.master = localInfo.master;
                        dataBean.val = localInfo.val;
                        dataBean.pid = localInfo.pid;
                        loginResponse.data = dataBean;
                    }
                    UserSession.saveLogin(loginResponse, userInfo);

                    RxBus.getDefault().post(new EventMessage(ConfigKeys.EVENT_USER_INFO, userInfo));
                    ActivityStack.finishMainActivities();
                } else {
                    ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Sends the new name together with the gender, birth date and phone from the session profile,
     * so getUserInfo() must already have saved that profile. The stored user id is sent as well.
     * Only a response whose body has data leads on to upUserInfo(); any other response leaves the
     * screen as it is.
     */
    private void submit(String userName) {
        String fid = SpUtils2.getString2(App.getAppContext(), PreferenceKeys.KEY_USER_ID, "");

        DataSource.pushUserInfo(userName,
                UserSession.getUserInfo().user_gender,
                UserSession.getUserInfo().user_birth,
                fid,
                "",
                0,
                UserSession.getUserInfo().phone,
                new ICallback<PushUserInfoResponse>() {
                    @Override
                    public void onFailure(Call<PushUserInfoResponse> call, Throwable t) {
                        super.onFailure(call, t);

                        // After the base handler runs, the throwable's message is shown as a
                        // toast.
                        ToastUtils.showToast(PhoneCodeActivity.this, t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<PushUserInfoResponse> call, Response<PushUserInfoResponse> response) {
                        super.onResponse(call, response);

                        PushUserInfoResponse body = response.body();
                        if (body != null && body.data != null) {
                            upUserInfo();
                        }
                    }

                    @Override
                    public void setListener(OnGetResponseTime listener) {
                        super.setListener(listener);
                    }
                });
    }

    /**
     * Asks for a new SMS code for phoneNumber. Every outcome closes the progress dialog, shows a
     * toast and reports event type 4 with the source.
     */
    public void getVCode() {
        showProgressDialog(0);
        HttpApi.fetchItemByType(phoneNumber, 0, new ExtendedCallback() {
            @Override
            public void onResult(int i, String msg, String str) {
                dismissProgressDialog();
                ToastUtils.showShortToast(msg);
                EventReporter.reportTextIntPair(4, source, msg, 2);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissProgressDialog();
                EventReporter.reportTextIntPair(4, source, msg, 2);
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(int code, String msg) {
                dismissProgressDialog();
                ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter.reportTextIntPair(4, source, StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicking tv_recent restarts the countdown and requests a code, and tv_finish verifies
        // the typed code. iv_back and tv_change both report event 3 and close the screen.
        // tv_bottom_login opens AccountLoginActivity, reports event 2 and closes this screen.
        switch (v.getId()) {
            case R.id.daBO:
                tv_error.setVisibility(View.INVISIBLE);
                countDown();
                getVCode();
                break;
            case R.id.ddAA:
                tv_error.setVisibility(View.INVISIBLE);
                submit();
                break;
            case R.id.dera:
            case R.id.dIOq:
                EventReporter.reportTextIntPair(3, source, "", 2);
                finish();
                break;
            case R.id.dLZE:
                Intent intent = new Intent(PhoneCodeActivity.this, AccountLoginActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                startActivity(intent);
                EventReporter.reportTextIntPair(2, source, "", 2);
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The three extras are read before super.onCreate, in the same order startActivity writes
        // them.
        phoneNumber = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        password = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        source = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onCreate(savedInstanceState);
        ActivityStack.push(this);
        initView();

        EventReporter.reportTextAndIntB(source,2);
        // Starts the first countdown as soon as the screen opens, so a resend is possible only
        // after 60 seconds.
        countDown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.n7callback_counter;
    }

    @Override
    protected void setViewText() {
        tv_bottom_login.setText(StringDecoder.getInstance().getString(421));
        tv_bottom_desc.setText(StringDecoder.getInstance().getString(1024));
        et_code.setHint(StringDecoder.getInstance().getString(1044));
        tv_change.setText(StringDecoder.getInstance().getString(1082));
        tv_error.setText(StringDecoder.getInstance().getString(1080));
        tv_recent.setText(StringDecoder.getInstance().getString(1057));
        tv_desc.setText(StringDecoder.getInstance().getString(1063));

        tv_change.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        tv_change.getPaint().setAntiAlias(true);// 抗锯齿

        // Puts phoneNumber into the format of string table entry 1022 and colours its first
        // occurrence. If phoneNumber is null or cannot be found, setting the span throws. The
        // exception is swallowed and tv_phone_num keeps its previous text.
        String s = String.format(StringDecoder.getInstance().getString(1022), phoneNumber);
        try {
            SpannableString spannableString = new SpannableString(s);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(UiHelper.getColor(R.color.aIL));
            spannableString.setSpan(foregroundColorSpan, s.indexOf(phoneNumber), s.indexOf(phoneNumber) + phoneNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_phone_num.setText(spannableString);
        } catch (Exception ignored) {

        }
    }

    @Override
    protected String pageName() {
        return null;
    }
}
