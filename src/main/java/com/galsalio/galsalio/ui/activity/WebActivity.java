/*
 * Shows a URL in a WebView with JavaScript enabled; callers launch it with startActivityForResult
 * under their own request code. initPage hides the fragment container and shows the WebView in its
 * place, and createPage returns null.
 */
package com.galsalio.galsalio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.R;

/** Shows the web page at BUNDLE_URL (payment and account pages); started for a result. */
public class WebActivity extends FragmentPageActivity {
    public static final String BUNDLE_URL = "BUNDLE_URL";

    public static void startActivity(Activity context, String url, int requestCode) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(BUNDLE_URL, url);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initPage() {
        WebView web = findViewById(R.id.page_web);
        findViewById(R.id.page_container).setVisibility(View.GONE);
        web.setVisibility(View.VISIBLE);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a separate browser app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra(BUNDLE_URL));
    }

    @Override
    protected Fragment createPage() {
        return null;
    }
}
