package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.ui.fragment.TabListFragment;

/** A list of titles fetched from url, titled keyword. */
public class FilteredMovieListActivity extends BaseActivity {
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_KEYWORD = "EXTRA_KEYWORD";
    public static final String EXTRA_URL = "EXTRA_URL";

    public static void startMyActivity(Context context, String id, String keyword, String url) {
        Intent intent = new Intent(context, FilteredMovieListActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        intent.putExtra(EXTRA_URL, url);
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
        ((TextView) findViewById(R.id.page_title)).setText(getIntent().getStringExtra(EXTRA_KEYWORD));
        getSupportFragmentManager().beginTransaction().replace(R.id.page_container, TabListFragment.newInstance(getIntent().getStringExtra(EXTRA_URL), true, getIntent().getStringExtra(EXTRA_KEYWORD))).commitAllowingStateLoss();
    }
}
