/*
 * Hosts a SearchHomeFragment under a search bar whose header controls are hidden, so the screen
 * opens straight into search mode. onCreate first sets up a transparent status bar, then calls
 * super.onCreate, then fills the download-count badge, attaches the fragment and runs init. init
 * picks the search hint, expands the search bar, stores an int extra from the launching intent
 * through SpUtils, focuses the field and posts SWITCH_TO_SEARCH on RxBus. The view fields are
 * filled and cleared by SearchActivity2_ViewBinding, and every use of them here comes after
 * super.onCreate.
 */
package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.data.DataHolder;
import com.galsalio.galsalio.data.bean.EventType;
import com.galsalio.galsalio.ui.fragment.SearchHomeFragment;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.ui.widget.SearchEditText;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils;

public class SearchActivity2 extends BaseActivity {
    /**
     * Computed once, when the class is initialized, and shared by every instance; being public and
     * non-final, any class can reassign it.
     */
    public static String DEFAULT_SEARCH_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Filled by SearchActivity2_ViewBinding from the view with the matching id; each field is null
     * until binding and again after unbind.
     */
    @BindView(R.id.dIsc)
    TextView title;
    @BindView(R.id.dHUt)
    TextView mTvGoSearch;
    @BindView(R.id.dAOF)
    LinearLayout mLlSearch;
    @BindView(R.id.dNTE)
    RelativeLayout mRlRight;
    @BindView(R.id.dkXi)
    TextView mTvMsgBox;
    @BindView(R.id.dITQ)
    SearchEditText mEtSearch;
    @BindView(R.id.dMqL)
    ImageView ivMine;
    @BindView(R.id.dEqT)
    ImageView iv_icon_adtime;
    @BindView(R.id.djrU)
    ImageView mIvIconPlay;
    @BindView(R.id.dcrl)
    public RelativeLayout search_right_download;
    @BindView(R.id.dNuy)
    public TextView tv_search_num;
    @BindView(R.id.daKx)
    TextView tv_search_hint;
    @BindView(R.id.doJj)
    IconImageView iv_share;

    /**
     * Created in onCreate from the intent's search word and kept so this activity holds the
     * instance it handed to setFragment.
     */
    private SearchHomeFragment searchFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.x20unit_maximum;
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Runs at the end of onCreate, after the views are bound and the fragment is set, so every
     * field used here is non-null.
     */
    private void init() {
        // The hint depends on the ad manager's special mode; setViewText also sets this hint, and
        // whichever call runs last decides the text shown.
        if (AdManager.getInstance().isSpecialModeOn()) {
            mEtSearch.setHint(StringDecoder.getInstance().getString(184));
        } else {
            mEtSearch.setHint(StringDecoder.getInstance().getString(195));
        }
        // Expands the search bar only if it is not already visible. On that path it also hides the
        // play icon, ad icon, title and right panel, which the lines below hide again in any case.
        switchShow(true);
        title.setVisibility(View.GONE);
        mTvGoSearch.setVisibility(View.GONE);
        ivMine.setVisibility(View.GONE);
        // Reads an int extra that defaults to 0 when absent and stores it as a string, so a flag
        // of 3 is saved as "3".
        int flag = getIntent().getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        SpUtils.put(this, StringDecoder.decode(new byte[] {}, new byte[] {}), flag + "");
        ivMine.setVisibility(View.GONE);
        mRlRight.setVisibility(View.GONE);
        mIvIconPlay.setVisibility(View.GONE);
        iv_icon_adtime.setVisibility(View.GONE);
        mEtSearch.requestFocus();
        // Posted last, once the search UI and fragment are in place, so RxBus subscribers react to
        // a screen already in search mode.
        RxBus.getInstance().post(EventType.SWITCH_TO_SEARCH);
    }

    /**
     * Makes the field focusable in touch mode before requesting focus, since requestFocus has no
     * effect on a view that cannot take focus.
     */
    private void showInputTips(AppCompatEditText mEtSearch) {
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        // 请求获得焦点
        mEtSearch.requestFocus();
        // 调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) mEtSearch.getContext().getSystemService(
            Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard is only toggled when a manager was
        // obtained; toggleSoftInput flips the current state, so a keyboard already open would be
        // hidden.
        if (inputManager != null) {
            inputManager.toggleSoftInput(0, InputMethodManager.RESULT_SHOWN);// 开启
        }
    }

    /**
     * Animates the search bar in or out; the visibility checks make a repeated call with the same
     * argument do nothing. Any exception is caught and discarded, leaving whatever visibility
     * changes had already been applied.
     */
    private void switchShow(boolean isShowSearch) {
        try {
            if (isShowSearch) {
                if (mLlSearch.getVisibility() != View.VISIBLE) {
                    mIvIconPlay.setVisibility(View.GONE);
                    iv_icon_adtime.setVisibility(View.GONE);
                    title.setVisibility(View.GONE);
                    mRlRight.setVisibility(View.GONE);
                    // Scales only the X axis from 0 to 1 about the view's centre over 200 ms, so
                    // the bar grows outward from the middle.
                    ScaleAnimation animation =
                        new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(200);
                    mLlSearch.startAnimation(animation);
                    mLlSearch.setVisibility(View.VISIBLE);
                }
            } else {
                // The hide path restores the play icon, title and right panel but leaves the ad
                // icon hidden, and shrinks both axes from 1 to 0.
                if (mLlSearch.getVisibility() != View.GONE) {
                    mIvIconPlay.setVisibility(View.VISIBLE);
                    title.setVisibility(View.VISIBLE);
                    mRlRight.setVisibility(View.VISIBLE);
                    ScaleAnimation animation =
                        new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(200);
                    mLlSearch.startAnimation(animation);
                    mLlSearch.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 取消标题栏
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // setStatusBarColor needs API 21, hence the guard. The flags let the layout extend under
        // the status bar and give the bar colour 0, which is fully transparent.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int decorVisivility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(decorVisivility);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
        }
        super.onCreate(savedInstanceState);

        // A count of 0 hides the badge; any other count is shown as text, so 5 tasks display "5".
        if (DataHolder.getInstance().getTaskDownSize() == 0) {
            tv_search_num.setVisibility(View.GONE);
        } else {
            tv_search_num.setVisibility(View.VISIBLE);
            tv_search_num.setText(DataHolder.getInstance().getTaskDownSize() + "");
        }

        // getStringExtra returns null when the extra is missing, so the fragment may receive a
        // null search word; it is placed in container R.id.dDJr.
        searchFragment = SearchHomeFragment.newInstance(getIntent().getStringExtra(SearchHomeFragment.SEARCHWORD));
        setFragment(searchFragment, R.id.dDJr);

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setViewText() {
        // Sets the hint again with string 105, overwriting the hint init chose whenever this runs
        // after init.
        iv_share.setMyImageDrawable(163);
        mTvGoSearch.setText(StringDecoder.getInstance().getString(105));
        tv_search_hint.setText(StringDecoder.getInstance().getString(105));
        mEtSearch.setHint(StringDecoder.getInstance().getString(105));
    }

}
