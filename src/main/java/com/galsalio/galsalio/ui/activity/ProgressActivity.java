/*
 * Opens a single-page screen whose content is a MyListFragment chosen by the integer type passed
 * to startMyActivity; createPage reads that type back from the intent, using 0 when it is absent.
 */
package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.ui.fragment.MyListFragment;

/** Downloads in progress. */
public class ProgressActivity extends FragmentPageActivity {
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    public static void startMyActivity(Context context, int type) {
        Intent intent = new Intent(context, ProgressActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        startPage(context, intent);
    }

    @Override
    protected Fragment createPage() {
        return MyListFragment.newInstance(getIntent().getIntExtra(EXTRA_TYPE, 0));
    }
}
