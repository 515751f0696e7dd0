package com.galsalio.galsalio.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.ui.fragment.TrialPaywallFragment;

/** Festival offer page: the trial paywall for a source. */
public class FestivalAdActivity extends BaseActivity {
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_TRIAL = "EXTRA_TRIAL";

    public static void startActivity(Activity context, int source, String type, boolean isTrial) {
        Intent intent = new Intent(context, FestivalAdActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TRIAL, isTrial);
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
        getSupportFragmentManager().beginTransaction().replace(R.id.page_container, TrialPaywallFragment.newInstance(getIntent().getIntExtra(EXTRA_SOURCE, 0), "")).commitAllowingStateLoss();
    }
}
