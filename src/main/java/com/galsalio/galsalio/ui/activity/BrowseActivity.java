/*
 * Opens a filter page for one category: startActivity stores the int in EXTRA_CATEGORY, and
 * createPage hands it to MovieFilterFragment.
 */
package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.ui.fragment.MovieFilterFragment;

/** Browse titles by category filters. */
public class BrowseActivity extends FragmentPageActivity {
    public static final String EXTRA_CATEGORY = "EXTRA_CATEGORY";

    public static void startActivity(Context context, int category) {
        Intent intent = new Intent(context, BrowseActivity.class);
        intent.putExtra(EXTRA_CATEGORY, category);
        startPage(context, intent);
    }

    @Override
    protected Fragment createPage() {
        // A missing extra gives category 0; the other two arguments are always true and an empty
        // string.
        return MovieFilterFragment.newInstance(getIntent().getIntExtra(EXTRA_CATEGORY, 0), true, "");
    }
}
