/*
 * Opens a page whose only content is a new AgreementFragment; it carries no extras, so every
 * launch shows the same page.
 */
package com.galsalio.galsalio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.ui.fragment.AgreementFragment;

/** Terms of service page. */
public class TermsActivity extends FragmentPageActivity {

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, TermsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createPage() {
        return new AgreementFragment();
    }
}
