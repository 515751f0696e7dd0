/*
 * Starts a paywall page with a source, a type and a trial flag, and builds TrialPaywallFragment
 * from the source and type.
 */
package com.galsalio.galsalio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.ui.fragment.TrialPaywallFragment;

/** Festival offer page: the trial paywall for a source. */
public class FestivalAdActivity extends FragmentPageActivity {
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_TRIAL = "EXTRA_TRIAL";

    public static void startActivity(Activity context, int source, String type, boolean isTrial) {
        Intent intent = new Intent(context, FestivalAdActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TRIAL, isTrial);
        // This calls the activity's own startActivity instead of startPage, so callers must pass
        // an Activity rather than any Context.
        context.startActivity(intent);
    }

    @Override
    protected Fragment createPage() {
        // A missing source gives 0 and a missing type gives null.
        return TrialPaywallFragment.newInstance(getIntent().getIntExtra(EXTRA_SOURCE, 0), getIntent().getStringExtra(EXTRA_TYPE));
    }
}
