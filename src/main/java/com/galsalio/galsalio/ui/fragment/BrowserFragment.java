/*
 * Runs a WebView browser inside a fragment. Once the host activity exists, init takes the start
 * URL from the launching intent, or from the first URL in shared text when the intent type matches
 * a decoded value. It keeps that URL in the static mBaseurl, configures WebSettings, attaches a
 * chrome client and a BrowserWebViewClient, then loads the page. The clients report back into the
 * views: progress drives the bar and the back/forward icons, matching load errors set isError so
 * onPageFinished shows the retry button, and full-screen custom views take the WebView's place and
 * rotate the screen. Binding must happen in onCreateView before init, because init uses the bound
 * fields.
 */
package com.galsalio.galsalio.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.ui.activity.ResponseCommentsActivity;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.ui.widget.SearchEditText;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class BrowserFragment extends BaseFragment {

    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView, after which
     * every bound view field is null.
     */
    Unbinder unbinder;
    /**
     * Only written once, at index 0, in init; the local list of the same name inside init shadows
     * it.
     */
    private List<String> urlList = new ArrayList<String>();
    /**
     * Set only after init returns, so onReceivedTitle returns early for any title that arrives
     * before then.
     */
    private Activity mativity;
    /**
     * Static, so every instance shares it; when an intent carries no URL the previous value
     * (initially "") is loaded and is also the target of the home button.
     */
    public static String mBaseurl = "";
    /**
     * mtitle is rewritten by both onProgressChanged and onReceivedTitle; mSource is read from the
     * intent.
     */
    private String mtitle, mSource;
    @BindView(R.id.dkNV)
    WebView webview;
    @BindView(R.id.dDNR)
    ProgressBar seek_bar;
    @BindView(R.id.dhek)
    IconImageView browserBack;
    @BindView(R.id.dizm)
    IconImageView browserForward;
    @BindView(R.id.dhOf)
    IconImageView browserHome;
    @BindView(R.id.dCQE)
    ImageView browserHelp;
    @BindView(R.id.dEZh)
    Button btn_retry;
    @BindView(R.id.dfoD)
    IconImageView browserRefresh;
    @BindView(R.id.delV)
    LinearLayout ly_progress;
    @BindView(R.id.dNrp)
    FrameLayout fl_full_video;
    @BindView(R.id.dBkC)
    RelativeLayout fl_webview;
    @BindView(R.id.dITQ)
    SearchEditText et_search;
    @BindView(R.id.dbUF)
    LinearLayout ll_search2;
    @BindView(R.id.dLkQ)
    LinearLayout ly_botton_control_view;
    /**
     * Read from the fragment arguments; the value 1 turns on the navigation restriction in
     * shouldOverrideUrlLoading.
     */
    private int url_type;
    /**
     * Set by the onReceivedError overloads, cleared before each initial load, retry or refresh,
     * and read in onPageFinished to show or hide the retry button.
     */
    private boolean isError = false;

    private void init() {
        browserHome.setMyImageDrawable(393);
        browserRefresh.setMyImageDrawable(102);
        Intent intent = getActivity().getIntent();
        // Both the URL and mSource are read from the launching activity's intent under decoded
        // extra keys.
        String webUrl = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSource = getActivity().getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        // The title extra is read but its value is not kept.
        intent.getStringExtra(Intent.EXTRA_TITLE);
        String mimeType = intent.getType();
        // Only when the intent MIME type equals the decoded value is the shared text scanned; the
        // first extracted URL wins, and with none found webUrl keeps the extra's value.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mimeType)) {
            ArrayList<String> urlList = TextFormatter.extractUrls(sharedText);
            if (urlList != null && urlList.size() > 0) {
                webUrl = urlList.get(0);
            }
        }
        Bundle bundle = getArguments();//从activity传过来的Bundle
        if (bundle != null) {
            // Uses the same decoded key that newInstance(int) writes; with no arguments url_type
            // stays 0.
            url_type = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null or empty URL leaves mBaseurl unchanged, so the previous instance's URL is reused.
        if (webUrl != null && webUrl.length() > 0) {
            mBaseurl = webUrl;
        }
        WebSettings settings = this.webview.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);
        // 自适应屏幕
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(true);
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.supportMultipleWindows();
        settings.setAllowContentAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 加载图片
        settings.setLoadsImagesAutomatically(true);
        // 缩放
        settings.setSupportZoom(true);
        // Every load goes to the network, and app cache is also off above.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        webview.setWebChromeClient(new WebChromeClient() {
            // Non-null only while a custom view from onShowCustomView is on screen.
            private View fullScreenView = null;

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // The guard makes a hide without a matching show a no-op, so the WebView is never
                // added back while it still has a parent.
                if (fullScreenView != null) {
                    fl_full_video.removeAllViews();
                    // The WebView is appended to fl_webview, whatever parent it was removed from
                    // in onShowCustomView.
                    fl_webview.addView(webview);
                    fl_full_video.setVisibility(View.GONE);
                    fullScreenView = null;
                    quitFullScreen();
                }
            }

            @Override
            public void onProgressChanged(WebView web, int newProgress) {
                mtitle = web.getTitle();
                // seek_bar is null after unbind, which stops progress updates from touching
                // destroyed views.
                if (seek_bar != null) {
                    if (newProgress == 100) {
                        seek_bar.setVisibility(View.GONE);
                    } else {
                        seek_bar.setVisibility(View.VISIBLE);
                    }
                    seek_bar.setProgress(newProgress);
                    // Back/forward icons are refreshed on every progress step, not just when the
                    // page finishes.
                    setUI();
                }
                super.onProgressChanged(web, newProgress);
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Title callbacks can arrive after the fragment is detached or the activity is
                // finishing; each check returns before any view is touched.
                if (!isAdded()) {
                    // Fragmemt还没有依附于Context
                    return;
                }
                if (mativity == null || mativity.isFinishing()) {
                    return;
                }
                if (ly_progress == null) {
                    return;
                }
                ly_progress.setVisibility(View.GONE);
                // A decoded substring is removed from the page title before it is stored.
                if (title.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    title = title.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                }
                mtitle = title;
                FragmentActivity activity = getActivity();
                if (activity instanceof ResponseCommentsActivity) {
                    ResponseCommentsActivity hostActivity = (ResponseCommentsActivity) activity;
                    // The host's title text is updated only when the host is
                    // ResponseCommentsActivity and mBaseurl contains a decoded marker.
                    if (mBaseurl.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        hostActivity.tv_title.setText(mtitle);
                    }
                }
                if (!isAdded()) {
                    // Fragmemt还没有依附于Context
                    return;
                }
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // The WebView is detached from its current parent and the custom view is shown in
                // fl_full_video in its place; onHideCustomView reverses this.
                ViewGroup viewGroup = ((ViewGroup) webview.getParent());
                viewGroup.removeView(webview);
                fl_full_video.addView(view);
                fl_full_video.setVisibility(View.VISIBLE);
                fullScreenView = view;
                setFullScreen();
            }
        });
        webview.setWebViewClient(new BrowserWebViewClient());

        // Reset before the first load so onPageFinished does not show retry from a stale flag.
        isError = false;
        webview.loadUrl(mBaseurl);
        urlList.add(0, mBaseurl);
        // A back key-down with history goes back and consumes the event; otherwise false lets the
        // activity handle the key.
        webview.setOnKeyListener(new View.OnKeyListener() {// webview可以后退
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {//表示按返回键时的操作
                    if (webview.canGoBack()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                webview.goBack();   //后退
                            }
                        });
                        return true;    //已处理
                    }
                }
                return false;
            }
        });
        // Retry clears the error flag before reloading so the next onPageFinished can hide the
        // button.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview != null) {
                    isError = false;
                    webview.reload();
                    btn_retry.setVisibility(View.GONE);
                }
            }
        });
        // The search bar is always hidden; its hint is still set in setViewText.
        ll_search2.setVisibility(View.GONE);
    }

    public static BrowserFragment newInstance() {
        BrowserFragment fragment = new BrowserFragment();
        return fragment;
    }

    /**
     * Stores url_type under the decoded key that init reads back.
     */
    public static BrowserFragment newInstance(int url_type) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), url_type);
        BrowserFragment fragment = new BrowserFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.l20activity_background;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Handles navigation filtering, error detection and retry-button state for the fragment's
     * WebView.
     */
    public class BrowserWebViewClient extends WebViewClient {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
            // With url_type 1, a navigation is allowed only when the current page URL (not the
            // request's target) contains a decoded marker; otherwise it is blocked by returning
            // true and the WebView steps back on the main thread. Any other url_type returns
            // false, so the WebView loads every URL itself.
            if (url_type == 1) {
                if (view.getUrl().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return super.shouldOverrideUrlLoading(view, request);
                } else {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != view && view.canGoBack()) {
                                view.goBack();
                            }
                        }
                    });
                    return true;
                }
            }
            return false;
        }

        // 请求的资源
        @Override
        public void onLoadResource(WebView view, String url) {
            // Resource callbacks after detach are dropped before reaching the base class.
            if (!isAdded()) {
                // Fragmemt还没有依附于Context
                return;
            }
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // 页面加载完毕
        @Override
        public void onPageFinished(WebView view, final String url) {
            if (!isAdded()) {
                // Fragmemt还没有依附于Context
                return;
            }
            super.onPageFinished(view, url);
            // Retry visibility follows isError, which the onReceivedError overloads set during
            // this load.
            if (isError) {
                btn_retry.setVisibility(View.VISIBLE);
            } else {
                btn_retry.setVisibility(View.GONE);
            }
            setUI();
        }

        /**
         * API 23+ overload: only descriptions containing one of three decoded substrings set
         * isError, so other errors leave the retry button hidden.
         */
        @RequiresApi(api = 23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            final String errorMsg = error.getDescription().toString();
            if (errorMsg.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || errorMsg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || errorMsg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                isError = true;
            }
        }

        /**
         * Legacy overload with the same substring matching, applied to the plain description
         * string.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            final String errorMsg = description;
            if (errorMsg.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || errorMsg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || errorMsg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                isError = true;
            }
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }
    }

    /**
     * Always forces portrait rather than restoring the orientation in use before full screen.
     */
    private void quitFullScreen() {
        // 退出全屏
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 显示底部控制栏
        ly_botton_control_view.setVisibility(View.VISIBLE);
        FragmentActivity activity = getActivity();
        // The host header is toggled only when the host is ResponseCommentsActivity; other hosts
        // keep theirs.
        if (activity instanceof ResponseCommentsActivity) {
            ResponseCommentsActivity hostActivity = (ResponseCommentsActivity) activity;
            hostActivity.ly_header_all.setVisibility(View.VISIBLE);
        }
    }

    // 出现全屏的时候
    private void setFullScreen() {
        // Forces landscape and hides the bottom controls and host header while a custom view fills
        // the screen.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        // 隐藏底部控制栏
        ly_botton_control_view.setVisibility(View.GONE);
        FragmentActivity activity = getActivity();
        if (activity instanceof ResponseCommentsActivity) {
            ResponseCommentsActivity hostActivity = (ResponseCommentsActivity) activity;
            hostActivity.ly_header_all.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.dhek})
    public void setClick_browser_back() {
        // Click handlers check webview because it is nulled by unbind.
        if (null == webview) {
            return;
        }
        if (webview.canGoBack()) {
            webview.goBack();
        }
    }

    @OnClick({R.id.dizm})
    public void setClick_browser_forward() {
        if (null == webview) {
            return;
        }
        if (webview.canGoForward()) {
            webview.goForward();
        }
    }

    /**
     * Picks one of two icon codes for each button, depending on whether that direction has
     * history.
     */
    private void setUI() {
        if (null == webview) {
            return;
        }
        if (webview.canGoBack()) {
            browserBack.setMyImageDrawable(67);
        } else {
            browserBack.setMyImageDrawable(383);
        }
        if (webview.canGoForward()) {
            browserForward.setMyImageDrawable(25);
        } else {
            browserForward.setMyImageDrawable(357);
        }
    }

    /**
     * Loads the start URL again, adding a new history entry instead of going back.
     */
    @OnClick({R.id.dhOf})
    public void setClick_browser_home() {
        if (null != webview) {
            webview.loadUrl(mBaseurl);
        }
    }

    @OnClick({R.id.dfoD})
    public void setClick_browser_refresh() {
        if (null != webview) {
            isError = false;
            webview.reload();
        }
    }

    /**
     * The WebView is resumed only when the bar shows 100, that is, when the last load has
     * finished.
     */
    public void setWebviewonResume() {
        if (webview == null) {
            return;
        }
        if (seek_bar != null) {
            if (seek_bar.getProgress() == 100) {
                webview.onResume();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutId; binding here fills the fields init needs.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must follow binding; mativity is assigned after it.
        init();
        mativity = getActivity();
    }

    /**
     * Steps back in page history if possible, otherwise finishes the host activity.
     */
    public void getCanGoBack() {
        if (null != webview && webview.canGoBack()) {
            webview.goBack();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which the null checks above rely on.
        unbinder.unbind();
    }

    @Override
    protected void setViewText() {
        // The hint text is looked up by string index.
        et_search.setHint(StringDecoder.getInstance().getString(720));
    }

}
