/*
 * Opens a PurchaseFragment page for an integer type passed to startActivity. createPage reads the
 * type back with 0 as the default and always passes an empty string as the second argument.
 */
package com.galsalio.galsalio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.ui.fragment.PurchaseFragment;

/** The account's subscription page (type 0 manage, 1 restore). */
public class SubscriptionAccountActivity extends FragmentPageActivity {
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    public static void startActivity(Activity context, int type) {
        Intent intent = new Intent(context, SubscriptionAccountActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createPage() {
        return PurchaseFragment.newInstance(getIntent().getIntExtra(EXTRA_TYPE, 0), "");
    }
}
