package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.ui.fragment.MovieFilterFragment;

/** Browse titles by category filters. */
public class BrowseActivity extends BaseActivity {
    public static final String EXTRA_CATEGORY = "EXTRA_CATEGORY";

    public static void startActivity(Context context, int category) {
        Intent intent = new Intent(context, BrowseActivity.class);
        intent.putExtra(EXTRA_CATEGORY, category);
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
        getSupportFragmentManager().beginTransaction().replace(R.id.page_container, MovieFilterFragment.newInstance(getIntent().getIntExtra(EXTRA_CATEGORY, 0), true, "")).commitAllowingStateLoss();
    }
}
