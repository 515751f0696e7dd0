/*
 * Carries a source string in the intent and hands it to PurchaseFragment, with 0 as the first
 * argument, when FragmentPageActivity asks createPage for the page. Unlike MyCollectionActivity,
 * it starts through the caller's startActivity directly rather than startPage.
 */
package com.galsalio.galsalio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.ui.fragment.PurchaseFragment;

/** Plans page: the purchase choices for a source. */
public class PlanActivity extends FragmentPageActivity {
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";

    public static void startActivity(Activity context, String source) {
        Intent intent = new Intent(context, PlanActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createPage() {
        // A missing extra reaches PurchaseFragment as null.
        return PurchaseFragment.newInstance(0, getIntent().getStringExtra(EXTRA_SOURCE));
    }
}
