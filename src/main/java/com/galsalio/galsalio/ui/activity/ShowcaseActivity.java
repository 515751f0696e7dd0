/*
 * Opens a FeedFragment page for a string source carried in the intent; it is launched with the
 * given activity's own startActivity rather than startPage.
 */
package com.galsalio.galsalio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.ui.fragment.FeedFragment;

/** Showcase page: the feed of featured titles for a source. */
public class ShowcaseActivity extends FragmentPageActivity {
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";

    public static void startActivity(Activity context, String source) {
        Intent intent = new Intent(context, ShowcaseActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createPage() {
        // A missing extra gives null here, since getStringExtra has no default value.
        return FeedFragment.newInstance(true, getIntent().getStringExtra(EXTRA_SOURCE));
    }
}
