package com.galsalio.galsalio.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.ui.fragment.PurchaseFragment;

/** The account's subscription page (type 0 manage, 1 restore). */
public class SubscriptionAccountActivity extends BaseActivity {
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    public static void startActivity(Activity context, int type) {
        Intent intent = new Intent(context, SubscriptionAccountActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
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
        getSupportFragmentManager().beginTransaction().replace(R.id.page_container, PurchaseFragment.newInstance(getIntent().getIntExtra(EXTRA_TYPE, 0), "")).commitAllowingStateLoss();
    }
}
