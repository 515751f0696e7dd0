package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.fragment.TabListFragment;

/** A list of titles fetched from url, titled keyword. */
public class FilteredMovieListActivity extends FragmentPageActivity {
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_KEYWORD = "EXTRA_KEYWORD";
    public static final String EXTRA_URL = "EXTRA_URL";

    public static void startMyActivity(Context context, String id, String keyword, String url) {
        Intent intent = new Intent(context, FilteredMovieListActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        intent.putExtra(EXTRA_URL, url);
        startPage(context, intent);
    }

    @Override
    protected void initPage() {
        ((TextView) findViewById(R.id.page_title)).setText(getIntent().getStringExtra(EXTRA_KEYWORD));
    }

    @Override
    protected Fragment createPage() {
        return TabListFragment.newInstance(getIntent().getStringExtra(EXTRA_URL), true, getIntent().getStringExtra(EXTRA_KEYWORD));
    }
}
