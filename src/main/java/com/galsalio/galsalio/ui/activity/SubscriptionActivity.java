package com.galsalio.galsalio.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.ui.fragment.VipPurchaseFragment;

/** Subscription page: the VIP purchase (showType 1 shows the close button) for a source. */
public class SubscriptionActivity extends BaseActivity {
    public static final String EXTRA_SHOW_TYPE = "EXTRA_SHOW_TYPE";
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";

    public static void startMyActivity(Activity context, int showType, int source) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra(EXTRA_SHOW_TYPE, showType);
        intent.putExtra(EXTRA_SOURCE, source);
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
        getSupportFragmentManager().beginTransaction().replace(R.id.page_container, VipPurchaseFragment.newInstance(getIntent().getIntExtra(EXTRA_SHOW_TYPE, 0) == 1, getIntent().getIntExtra(EXTRA_SOURCE, 0))).commitAllowingStateLoss();
    }
}
