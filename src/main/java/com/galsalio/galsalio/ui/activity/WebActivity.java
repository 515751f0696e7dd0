package com.galsalio.galsalio.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseActivity;

/** Shows the web page at BUNDLE_URL (payment and account pages); started for a result. */
public class WebActivity extends BaseActivity {
    public static final String BUNDLE_URL = "BUNDLE_URL";

    public static void startActivity(Activity context, String url, int requestCode) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(BUNDLE_URL, url);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_page;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.page_back).setOnClickListener(v -> finish());
        WebView web = findViewById(R.id.page_web);
        findViewById(R.id.page_container).setVisibility(View.GONE);
        web.setVisibility(View.VISIBLE);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra(BUNDLE_URL));
    }
}
