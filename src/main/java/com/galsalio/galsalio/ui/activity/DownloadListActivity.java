package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.ui.fragment.MyListFragment;

/** Downloaded episodes of one title. */
public class DownloadListActivity extends BaseActivity {
    public static final String EXTRA_MOVIE_ID = "EXTRA_MOVIE_ID";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    public static void startMyActivity(Context context, String movieId, String title, int type) {
        Intent intent = new Intent(context, DownloadListActivity.class);
        intent.putExtra(EXTRA_MOVIE_ID, movieId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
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
        ((TextView) findViewById(R.id.page_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        getSupportFragmentManager().beginTransaction().replace(R.id.page_container, MyListFragment.newInstance(getIntent().getIntExtra(EXTRA_TYPE, 0))).commitAllowingStateLoss();
    }
}
