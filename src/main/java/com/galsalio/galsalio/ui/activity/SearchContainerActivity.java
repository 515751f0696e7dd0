/*
 * Opens a single-page screen holding a PriceChooseFragment, built from true and the integer source
 * passed to startActivity.
 */
package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.ui.fragment.PriceChooseFragment;

/** Paywall page: the price choice for the feature that sent the user here (source). */
public class SearchContainerActivity extends FragmentPageActivity {
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";

    public static void startActivity(Context context, int source) {
        Intent intent = new Intent(context, SearchContainerActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        startPage(context, intent);
    }

    @Override
    protected Fragment createPage() {
        // The first argument is always true here, and a missing source extra becomes 0.
        return PriceChooseFragment.newInstance(true, getIntent().getIntExtra(EXTRA_SOURCE, 0));
    }
}
