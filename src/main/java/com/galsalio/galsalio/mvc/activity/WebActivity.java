package com.galsalio.galsalio.mvc.activity;

/**
 * The web page screen under the name the privacy notice uses; same as ui.activity.WebActivity
 * (BUNDLE_URL).
 */
public class WebActivity extends com.galsalio.galsalio.ui.activity.WebActivity {
}
