package com.galsalio.galsalio.mvc.activity;

/**
 * The web page screen under the name the FAQ and log-in pop-up use; same as
 * ui.activity.WebActivity (BUNDLE_URL).
 */
public class WebViewActivity extends com.galsalio.galsalio.ui.activity.WebActivity {
}
