package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.ui.fragment.BrowserFragment;

/** Web page (comments, campaign) shown by BrowserFragment, which sets tv_title and shows or hides the header. */
public class ResponseCommentsActivity extends BaseActivity {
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
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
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
        tv_title = findViewById(R.id.page_title);
        ly_header_all = findViewById(R.id.ly_header_all);
        BrowserFragment.mBaseurl = getIntent().getStringExtra(EXTRA_URL);
        getSupportFragmentManager().beginTransaction().replace(R.id.page_container, BrowserFragment.newInstance()).commitAllowingStateLoss();
    }
}
