/*
 * Opens a VipPurchaseFragment page from two integers in the intent: showType is turned into a
 * boolean, and source is passed through unchanged with 0 as the default.
 */
package com.galsalio.galsalio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.ui.fragment.VipPurchaseFragment;

/** Subscription page: the VIP purchase (showType 1 shows the close button) for a source. */
public class SubscriptionActivity extends FragmentPageActivity {
    public static final String EXTRA_SHOW_TYPE = "EXTRA_SHOW_TYPE";
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";

    public static void startMyActivity(Activity context, int showType, int source) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra(EXTRA_SHOW_TYPE, showType);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createPage() {
        // Only a showType of exactly 1 yields true; 0, 2 or a missing extra all yield false.
        return VipPurchaseFragment.newInstance(getIntent().getIntExtra(EXTRA_SHOW_TYPE, 0) == 1, getIntent().getIntExtra(EXTRA_SOURCE, 0));
    }
}
