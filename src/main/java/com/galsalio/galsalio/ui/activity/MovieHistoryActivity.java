package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.ui.fragment.MovieHistoryFragment;

/** Watch history page; view_flag marks that the list is in edit mode. */
public class MovieHistoryActivity extends BaseActivity {
    public static final String EXTRA_INDEX = "EXTRA_INDEX";
    public View view_flag;

    public static void startMyActivity(Context context, int index) {
        Intent intent = new Intent(context, MovieHistoryActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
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
        view_flag = findViewById(R.id.view_flag);
        getSupportFragmentManager().beginTransaction().replace(R.id.page_container, MovieHistoryFragment.newInstance(String.valueOf(getIntent().getIntExtra(EXTRA_INDEX, 0)))).commitAllowingStateLoss();
    }
}
