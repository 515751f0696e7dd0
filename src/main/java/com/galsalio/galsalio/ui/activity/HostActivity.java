/*
 * Hosts one fragment picked by an integer page value taken from the launching intent, so many
 * screens can share a single activity. onCreate sets up the window, and init then calls
 * initFromIntent. That method looks up the page type, creates its fragment class by reflection,
 * hands it the optional args bundle, swaps it into the container and keeps a weak reference to it.
 * It then shows a title or hides the action bar. Permission results, resume, activity results and
 * back presses are passed on to that fragment. A bell icon, shown only for the feedback fragment
 * when stored feedback exists, reopens this activity on the feedback list page.
 */
package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BackPressHandler;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.data.bean.FeedbackRecord;
import com.galsalio.galsalio.data.db.LiteOrmHelper;
import com.galsalio.galsalio.ui.fragment.FeedbackFragment;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Every screen it hosts is described by a PageType, which supplies the fragment class and the
 * title used by pageName.
 */
public class HostActivity extends BaseActivity {
    private static final String TAG = "FLAG_TAG";
    /**
     * Intent extra holding the page value, read with a default of 0 when it is missing.
     */
    public static final String BUNDLE_KEY_PAGE = StringDecoder.k(new byte[]{}, new byte[]{});
    /**
     * Intent extra holding a Bundle; when present, it becomes the fragment's arguments and also
     * carries the back-button flag and title keys.
     */
    public static final String BUNDLE_KEY_ARGS = StringDecoder.k(new byte[]{}, new byte[]{});

    /**
     * -1 means the page value has not been read from the intent yet; pageName and init both fill
     * it on first use.
     */
    protected int mPageValue = -1;
    protected int mAlbumType;

    @BindView(R.id.dIsc)
    TextView tv_title;

    @BindView(R.id.dFso)
    IconImageView iv_bell;

    /**
     * Key inside the args bundle; a non-null value here replaces the page type's title in the
     * toolbar text.
     */
    public static final String BUNDLE_KEY_TITLE = StringDecoder.k(new byte[]{}, new byte[]{});
    /**
     * Key inside the args bundle; false hides the whole support action bar instead of showing a
     * title.
     */
    public static final String BUNDLE_HAS_BACK_BUTTON = StringDecoder.k(new byte[]{}, new byte[]{});
    /**
     * These defaults stay in force when the intent carries no args bundle.
     */
    private boolean hasBackButton = true;
    private String title = null;
    /**
     * The fragment manager owns the fragment, so every forwarding method checks get() before using
     * it.
     */
    protected WeakReference<Fragment> mFragment;

    /**
     * The page is chosen by value only and no args bundle is added, so the new screen keeps the
     * back button and uses the page type's title.
     */
    public static void gotoFeedbackList(Context context) {
        Intent intent = new Intent(context, HostActivity.class);
        intent.putExtra(BUNDLE_KEY_PAGE, PageType.FEEDBACK_LIST.getValue());
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t17unleashed_scroll;
    }

    @OnClick(R.id.dFso)
    public void goFeedBackList() {
        gotoFeedbackList(this);
    }

    @BindView(R.id.djZH)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this runs ahead of
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // Transparent status bar with the layout drawn behind it
            window.clearFlags(67108864);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(-2147483648);
            window.setStatusBarColor(0);
        }
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so that toolbar and tv_title, used in initFromIntent, can
        // already be used.
        init(savedInstanceState);
    }


    @Override
    protected String pageName() {
        // Reads the page value lazily, so pageName works even if it runs before init.
        if (mPageValue == -1) {
            mPageValue = this.getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        }
        PageType pageType = PageType.getPageByValue(mPageValue);
        // An empty title is reported as null rather than as an empty string.
        if (TextUtils.isEmpty(pageType.getTitle())) {
            return null;
        }
        return pageType.getTitle();
    }

    /**
     * Initiate the default data.
     */
    protected void init(Bundle savedInstanceState) {
        if (mPageValue == -1) {
            mPageValue = this.getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        }
        initFromIntent(mPageValue, this.getIntent());
    }

    /**
     * Switch to the {@link Fragment} specified by the given page id.
     *
     * @param pageValue {@code PageType#getValue()}
     * @param intent    the {@link Intent} passed to the host {@link Activity}
     */
    protected void initFromIntent(int pageValue, Intent intent) {
        if (intent == null) {
            throw new RuntimeException(StringDecoder.k(new byte[]{}, new byte[]{}));
        }

        // An unknown value is rejected here, before the try block, so it is not wrapped or printed
        // a second time.
        PageType pageType = PageType.getPageByValue(pageValue);
        if (pageType == null) {
            throw new IllegalArgumentException(StringDecoder.k(new byte[]{}, new byte[]{}) + pageValue);
        }

        try {
            // newInstance needs an accessible no-argument constructor; any failure in this block
            // is printed and rethrown as IllegalArgumentException with the page value appended.
            Fragment fragment = (Fragment) pageType.getClz().newInstance();
            // Decides the bell's visibility from the fragment's type alone, before any arguments
            // are attached.
            showBellIcon(fragment);

            Bundle bundle = intent.getBundleExtra(BUNDLE_KEY_ARGS);
            if (bundle != null) {
                // Missing keys fall back to true and null, which are the same as the field
                // defaults.
                hasBackButton = bundle.getBoolean(BUNDLE_HAS_BACK_BUTTON, true);
                title = bundle.getString(BUNDLE_KEY_TITLE, null);
                fragment.setArguments(bundle);
            }

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // replace drops any fragment already in the container under this tag, so the container
            // only ever holds one hosted page.
            ft.replace(R.id.dEMt, fragment, TAG);
            // Allowing state loss lets the commit go through even after the activity state has
            // been saved, at the risk of the change not being restored.
            ft.commitAllowingStateLoss();
            // Recorded only after the commit; if anything above throws, the reference keeps its
            // old value.
            mFragment = new WeakReference<>(fragment);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(StringDecoder.k(new byte[]{}, new byte[]{}) + pageValue);
        }

        // The toolbar is set up only after the fragment is in place, because hasBackButton and
        // title come from the same args bundle.
        setupSupportActionBar(toolbar);

        // Example: an args bundle with title "Help" shows "Help"; with no bundle, title stays null
        // and pageName supplies the page type's title. The action bar's own title is blanked so
        // that only tv_title shows text.
        if (hasBackButton) {
            getSupportActionBar().setTitle("");
            this.tv_title.setTextSize(16);
            this.tv_title.setText(title == null ? pageName() : title);
        } else {
            getSupportActionBar().hide();
        }

    }
    @Override
    protected void setViewText() {
        iv_bell.setMyImageDrawable(103);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after the activity's own handling so that the hosted fragment also sees the
        // result.
        Fragment fragment = mFragment.get();
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        // The fragment's onResume is called before the activity's own super.onResume.
        if (mFragment != null && mFragment.get() != null) {
            mFragment.get().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null && mFragment.get() != null) {
            mFragment.get().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // A fragment that implements BackPressHandler can consume the press by returning true; on
        // false, or for any other fragment, the default back behaviour runs.
        if (null != mFragment && mFragment.get() != null && mFragment.get() instanceof BackPressHandler) {
            BackPressHandler backPressHandler = (BackPressHandler) mFragment.get();
            if (backPressHandler != null && !backPressHandler.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    private boolean isHaveMsg() {
        // True when at least one FeedbackRecord row is stored; a null or empty query result counts
        // as none.
        ArrayList<FeedbackRecord> list = LiteOrmHelper.getInstance().query(FeedbackRecord.class);
        return list != null && list.size() > 0;
    }

    /**
     * The bell shows only when both are true: the hosted fragment is a FeedbackFragment and stored
     * records exist. In every other case it is GONE and takes no layout space.
     */
    private void showBellIcon(Fragment fragment) {
        if (fragment instanceof FeedbackFragment && isHaveMsg()) {
            iv_bell.setVisibility(View.VISIBLE);
        } else {
            iv_bell.setVisibility(View.GONE);
        }
    }
}
