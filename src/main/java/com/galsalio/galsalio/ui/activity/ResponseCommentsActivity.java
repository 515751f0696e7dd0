/*
 * Opens a page that hosts BrowserFragment for a URL. initPage hands the URL over through
 * BrowserFragment's static mBaseurl instead of passing it to the fragment's factory. startActivity
 * packs the URL, sid, type and eid into the intent, but only the URL and type are read here.
 * initPage also finds the title and header views and keeps them in public fields.
 */
package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.fragment.BrowserFragment;

/** Web page (comments, campaign) shown by BrowserFragment, which sets tv_title and shows or hides the header. */
public class ResponseCommentsActivity extends FragmentPageActivity {
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_SID = "EXTRA_SID";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_EID = "EXTRA_EID";
    public TextView tv_title;
    public LinearLayout ly_header_all;

    public static void startActivity(Context context, String url, String sid, int type, String eid) {
        Intent intent = new Intent(context, ResponseCommentsActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SID, sid);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_EID, eid);
        startPage(context, intent);
    }

    @Override
    protected void initPage() {
        tv_title = findViewById(R.id.page_title);
        ly_header_all = findViewById(R.id.ly_header_all);
        // mBaseurl is static, so every BrowserFragment instance sees the URL of the page that ran
        // initPage most recently.
        BrowserFragment.mBaseurl = getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    protected Fragment createPage() {
        return BrowserFragment.newInstance(getIntent().getIntExtra(EXTRA_TYPE, 0));
    }
}
