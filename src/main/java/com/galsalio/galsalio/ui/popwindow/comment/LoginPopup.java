/*
 * Shows a bottom-anchored login popup with Facebook, Google, mail, phone and sign-up entries, and
 * picks its layout, size and position from the screen orientation. Facebook and Google logins
 * share a two-step server exchange: the provider result is sent with
 * HttpApi.sendMessageWithSettings, and a reply carrying data goes to handleLoginData.
 * handleLoginData fetches the profile, saves the session, finishes main activities and posts
 * LOGIN_SUCCESS on RxBus before dismissing. Mail, phone and sign-up taps start other activities
 * and pass along the id given to showPopup. The Google result comes back through
 * handleGoogleSignInResult, and the Facebook flow uses the CallbackManager given to the
 * constructor.
 */
package com.galsalio.galsalio.ui.popwindow.comment;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.activities.ActivityStack;
import com.galsalio.galsalio.b.network.ConfigKeys;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.ToastUtils;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.data.bean.LoginResponse;
import com.galsalio.galsalio.mvc.activity.AccountLoginActivity;
import com.galsalio.galsalio.mvc.activity.WebViewActivity;
import com.galsalio.galsalio.mvc.model.UserInfo;
import com.galsalio.galsalio.mvc.model.UserInfoResponse;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayActivity;
import com.galsalio.galsalio.ui.dialogs.LoadingDialog;
import com.galsalio.galsalio.ui.popwindow.BasePopupWindow;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.FacebookLoginHelper;
import com.galsalio.galsalio.util.GoogleSignInHelper;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import org.json.JSONObject;

public class LoginPopup extends BasePopupWindow {

    public interface ActionListener{
        void  onSuccess();
        void  onFailure();
    }

    // request code for the Google sign-in and sign-up screens
    public static int loginType = 101;

    @BindView(R.id.dNdS)
    ImageView iv_close;
    @BindView(R.id.dHKS)
    TextView tv_login_fb;
    @BindView(R.id.dfoX)
    TextView tv_login_google;
    @BindView(R.id.dLmY)
    TextView tv_login_mail;
    @BindView(R.id.dAyj)
    TextView tv_login_phone;
    @BindView(R.id.daCq)
    TextView tv_login_sign;
    @BindView(R.id.dJCw)
    TextView tv_introduce_policy;

    @BindView(R.id.dgJW)
    TextView tv_title;
    @BindView(R.id.dAhj)
    IconImageView iv_s_icon_g_c_google;
    @BindView(R.id.daQx)
    IconImageView iv_s_icon_g_c_fb;
    @BindView(R.id.dFgB)
    IconImageView iv_s_icon_g_c_mail;
    @BindView(R.id.ddBf)
    IconImageView iv_s_icon_g_c_phone;

    /**
     * Replaced with a fresh GoogleSignInHelper.getInstance result on every Google tap, so
     * handleGoogleSignInResult uses whichever helper started the last sign-in.
     */
    private GoogleSignInHelper googleSignIn;
    private FacebookLoginHelper facebookLogin;

    /**
     * Supplied by the caller and passed unchanged to FacebookLoginHelper in setupViews.
     */
    private CallbackManager callbackManager;
    /**
     * Holds whichever of the two orientation layouts createContentView inflated.
     */
    View rootView;

    /**
     * Set only in showPopup, so it is null until the popup has been shown. It is sent with every
     * reported event and passed to the account-login and sign-up screens.
     */
    private String targetId;

    /**
     * setupViews runs right after super, so the bound fields must already be set by then.
     * Otherwise the first icon call in setupViews would throw.
     */
    public LoginPopup(FragmentActivity activity, CallbackManager callbackManager) {
        super(activity);
        this.callbackManager = callbackManager;
        setupViews();
    }

    /**
     * Keeps a loading dialog up while the Facebook identity is sent, and closes it first on both
     * outcomes. A reply with non-null data continues in handleLoginData. A reply without data
     * shows a toast. A failure shows a toast only for code -2, and every other failure code passes
     * silently.
     */
    private void loginFacebookUser(String openid, String nickname, String loginKey) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setMessage(UiHelper.getString(R.string.text_loading));
        dialog.show();

        // The argument order matches loginGoogleUser, but here the two email slots are empty, the
        // fifth argument is 2 instead of 1, and the id, key and nickname come from the Graph
        // response.
        HttpApi.sendMessageWithSettings(2, "", "", "", 2, openid, loginKey, nickname, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String response) {
                dismissLoading(dialog);
                LoginResponse loginResponse = JsonUtils.fromJson(response, LoginResponse.class);
                if (loginResponse.data != null) {
                    handleLoginData(loginResponse, "");
                } else {
                    ToastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                dismissLoading(dialog);
                if (code == -2) {
                    ToastUtils.show(StringDecoder.getInstance().getString(334));
                }
            }
        });
    }

    /**
     * Second step shared by both providers. It looks up the profile for the uid returned by login
     * and tags it with logtype. Only when the profile data is present does it save the session,
     * run a sync, finish main activities, post LOGIN_SUCCESS and dismiss. The dialog from the
     * first step is already closed before this one opens, so only one loading dialog shows at a
     * time.
     */
    private void handleLoginData(final LoginResponse loginResponse, String logtype) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setMessage(UiHelper.getString(R.string.text_loading));
        dialog.show();

        LoginResponse.DataBean dataBean = loginResponse.data;
        String uid = dataBean.uid;
        String favId = dataBean.fav_plid;
        HttpApi.fetchCategory(uid, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String response) {
                dismissLoading(dialog);
                UserInfoResponse userInfoResponse = JsonUtils.fromJson(response, UserInfoResponse.class);
                UserInfo userInfo = userInfoResponse.data;
                if (userInfo != null) {
                    userInfo.logtype = logtype;
                    // The session is saved before activities are finished and the event is posted,
                    // so anything that reacts to LOGIN_SUCCESS finds the new login already stored.
                    UserSession.saveLogin(loginResponse, userInfo);

                    if (TextUtils.equals(userInfo.msync, "")) {
                        UserSession.syncLocal();
                    } else if (TextUtils.equals(userInfo.msync, "")) {
                        UserSession.syncRemote();
                    }

                    ActivityStack.finishMainActivities();
                    RxBus.getInstance().post(ConfigKeys.LOGIN_SUCCESS);

                    // Dismissing comes last, after the session and event work. When profile data
                    // is missing, the popup stays open and only a toast appears.
                    dismiss();
                } else {
                    ToastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                dismissLoading(dialog);
                if (code == -2) {
                    ToastUtils.show(StringDecoder.getInstance().getString(334));
                }
            }
        });
    }

    /**
     * Fills the icons and labels from StringDecoder lookups and wires the Facebook listener. It
     * then builds the consent line in order: intro text, a clickable agreement link, a joining
     * word, a clickable service link, and an optional trailing text. Every statement starts from a
     * bound view, so this must run after binding.
     */
    private void setupViews() {
        iv_s_icon_g_c_google.setMyImageDrawable(0xc7);
        iv_s_icon_g_c_fb.setMyImageDrawable(0x132);
        iv_s_icon_g_c_mail.setMyImageDrawable(0x146);
        iv_s_icon_g_c_phone.setMyImageDrawable(0xb3);

        tv_title.setText(StringDecoder.getInstance().getString(0x520));
        tv_login_fb.setText(StringDecoder.getInstance().getString(0x4d3));
        tv_login_google.setText(StringDecoder.getInstance().getString(0x36e));
        tv_login_mail.setText(StringDecoder.getInstance().getString(0x4c9));
        tv_login_phone.setText(StringDecoder.getInstance().getString(0x4dd));
        tv_login_sign.setText(StringDecoder.getInstance().getString(0x4cf));

        googleSignIn = GoogleSignInHelper.getInstance(activity);
        facebookLogin = new FacebookLoginHelper(activity, callbackManager);
        // On success the listener reports an event, builds the open id, nickname and login key
        // from the Graph JSON, and starts the server login. Both error callbacks report the
        // message text and show it as a toast, and nothing is sent to the server.
        facebookLogin.setListener(new FacebookLoginHelper.FacebookLoginListener() {
            @Override
            public void onRequestSuccess(JSONObject jsonObject, GraphResponse graphResponse) {

                EventReporter.reportTextTripleB("", "", "");

                String openId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String nickName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The login key is the open id placed between two decoded fragments, so it changes
                // whenever the open id changes.
                String loginKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + openId + StringDecoder.decode(new byte[]{}, new byte[]{});
                loginFacebookUser(openId, nickName, loginKey);
            }

            @Override
            public void onError2(FacebookException exception) {
                EventReporter.reportTextTripleB("", "", exception.getMessage());
                ToastUtils.show(exception.getMessage());
            }

            @Override
            public void onRequestError(JSONObject jsonObject, GraphResponse graphResponse) {
                EventReporter.reportTextTripleB("", "", graphResponse.toString());
                ToastUtils.show(graphResponse.toString());
            }
        });

        String introduce = StringDecoder.getInstance().getString(0x2b6);
        String start = StringDecoder.getInstance().getString(0x2b5);
        String ok = StringDecoder.getInstance().getString(0x2b4);
        String policy = StringDecoder.getInstance().getString(0x2b3);
        String value = StringDecoder.getInstance().getString(0x2b2);

        // setText replaces any earlier text, so the appends below build on the intro. The trailing
        // space keeps the first link from touching it.
        tv_introduce_policy.setText(introduce+" ");

        // The span runs from 0 to the string's full length, so a tap anywhere on the agreement
        // text opens WebViewActivity with the Agreement URL. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // appended later outside the link.
        SpannableString ss = new SpannableString(start);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent mIntent = new Intent(activity, WebViewActivity.class);
                mIntent.putExtra(WebViewActivity.BUNDLE_URL, UiHelper.getString(R.string.Agreement));
                activity.startActivity(mIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Calling super first keeps the default link styling, then the color override
                // replaces only the text color.
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.afY));
            }
        }, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_introduce_policy.append(ss);

        // The spaces on both sides keep the joining word apart from the two links around it.
        tv_introduce_policy.append(" "+ok+" ");
        SpannableString ss1 = new SpannableString(policy);
        ss1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent mIntent = new Intent(activity, WebViewActivity.class);
                mIntent.putExtra(WebViewActivity.BUNDLE_URL, UiHelper.getString(R.string.Service));
                activity.startActivity(mIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.afY));
            }
        }, 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_introduce_policy.append(ss1);

        if ("".equalsIgnoreCase(StringDecoder.getInstance().getString(0x279))){
            tv_introduce_policy.append(" "+value);
        }
        // Without LinkMovementMethod the TextView does not deliver taps to ClickableSpan, so both
        // links would draw but not respond.
        tv_introduce_policy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Same flow as loginFacebookUser, with type 1 and the Google account fields. The email is
     * passed in both of the first two string slots. String concatenation turns the photo Uri into
     * text, so an account with no photo sends the text "null".
     */
    private void loginGoogleUser(final GoogleSignInAccount account) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setMessage(UiHelper.getString(R.string.text_loading));
        dialog.show();

        HttpApi.sendMessageWithSettings(2, account.getEmail(), account.getEmail(), "", 1, account.getId(), account.getPhotoUrl()+"", account.getDisplayName(), new ResponseCallback() {
            @Override
            public void onSuccess(int code, String response) {
                dismissLoading(dialog);
                LoginResponse loginResponse = JsonUtils.fromJson(response, LoginResponse.class);
                if (loginResponse.data != null) {
                    handleLoginData(loginResponse, "");
                } else {
                    ToastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                dismissLoading(dialog);
                if (code == -2) {
                    ToastUtils.show(StringDecoder.getInstance().getString(334));
                }
            }
        });
    }

    /**
     * Close only dismisses. Mail and phone both open AccountLoginActivity with the same two extras
     * and differ only in the reported code, 11 versus 12. Facebook reports 8 and Google reports 7
     * before starting their provider flow. Sign-up hands targetId and loginType to
     * NavigationHelper.
     */
    @OnClick({R.id.dNdS, R.id.dAyj, R.id.dLmY, R.id.dHKS, R.id.dfoX, R.id.daCq})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.dNdS://关闭登陆框
                dismiss();
                break;
            case R.id.dAyj://手机登陆
                EventReporter.reportMixedFiveB(targetId,12,"","","");
                Intent intent = new Intent(activity, AccountLoginActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), targetId);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                activity.startActivity(intent);
                break;
            case R.id.dLmY:
                EventReporter.reportMixedFiveB(targetId,11,"","","");
                Intent intent1 = new Intent(activity, AccountLoginActivity.class);
                intent1.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), targetId);
                intent1.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                activity.startActivity(intent1);
                break;
            case R.id.dHKS:
                EventReporter.reportMixedFiveB(targetId,8,"","","");

                if (facebookLogin != null) {
                    facebookLogin.logIn();
                }
                break;
            case R.id.dfoX:
                EventReporter.reportMixedFiveB(targetId,7,"","","");

                // When an account is already signed in, it is signed out first, so sign-in always
                // starts with no account signed in. Both branches then fetch the helper again and
                // start sign-in with loginType as the request code.
                if (googleSignIn.isSignedIn()) {
                    googleSignIn.signOut();
                    googleSignIn = GoogleSignInHelper.getInstance(activity);
                    if (googleSignIn != null) {
                        googleSignIn.startSignIn(loginType);
                    }
                } else {
                    googleSignIn = GoogleSignInHelper.getInstance(activity);
                    if (googleSignIn != null) {
                        googleSignIn.startSignIn(loginType);
                    }
                }
                break;
            case R.id.daCq:
                NavigationHelper.startSignActivity(activity,targetId,loginType);
                break;
            default:
                break;
        }
    }

    @Override
    protected View createContentView() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            rootView = LayoutInflater.from(activity).inflate(R.layout.y9topic_handler, null, false);
        }else {
            rootView = LayoutInflater.from(activity).inflate(R.layout.x0badge_bounce, null, false);
        }

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Full height in landscape to match the narrow side panel, and wrap content in portrait for a
     * bottom sheet.
     */
    @Override
    protected int getPopupHeight() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }else {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    protected int getPopupWidth() {
        // Integer division runs first, so a 2400 px screen gives 2400/5*2 = 960, and 2401 px also
        // gives 960.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            return (ScreenUtils2.getScreenWidth(activity)/5*2);
        }else {
            return ScreenUtils2.getWindowWidth(activity);
        }

    }

    //是否为竖屏
    @Override
    protected boolean isPortrait(){
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Skips a null dialog or one that is no longer showing, so calling it again after the dialog
     * is gone does nothing.
     */
    protected void dismissLoading(LoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A null account returns without any message. The try block catches only exceptions thrown
     * while starting the request. Server errors arrive later through the callback in
     * loginGoogleUser instead. The success event is reported right after the request is started,
     * not after the server replies.
     */
    public void handleGoogleSignInResult(Intent data) {
        GoogleSignInAccount account = googleSignIn.getAccountFromIntent(data);
        if (account != null) {
            try {
                loginGoogleUser(account);

                EventReporter.reportTextTripleB("", "", "");
            } catch (Exception e) {
                EventReporter.reportTextTripleB("", "", e.getMessage());
                ToastUtils.show(e.getMessage());
            }
        }
    }

    /**
     * Returns without showing when the activity is null or finishing, and also leaves targetId
     * unchanged in that case.
     */
    public void showPopup(String vid) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        targetId = vid;
        EventReporter.reportTextPairC(vid,"");

        // In landscape the x offset is three fifths of the screen width. On a 2400 px screen that
        // is 1440, which with the 960 px width from getPopupWidth puts the popup flush with the
        // right edge (1440 + 960 = 2400).
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int w = ScreenUtils2.getScreenWidth(activity);
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, w/5*3, 0);
        } else{
            // In portrait the two player activities anchor to their ll_container. Every other
            // activity anchors to the window's decor view, centered at the bottom.
            if (activity instanceof MoviePlayActivity){
                MoviePlayActivity moviePlayActivity = (MoviePlayActivity)activity;
                showAtLocation(moviePlayActivity.ll_container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }else {
                if (activity instanceof MoviePlayerActivity){
                    MoviePlayerActivity moviePlayerActivity = (MoviePlayerActivity)activity;
                    showAtLocation(moviePlayerActivity.ll_container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }else {
                    showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        }
    }
}
