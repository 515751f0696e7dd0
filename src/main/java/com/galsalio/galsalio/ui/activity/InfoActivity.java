/*
 * Page that shows AgreementFragment in the shared container, below the base page's back button.
 */
package com.galsalio.galsalio.ui.activity;

import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.ui.fragment.AgreementFragment;

/** About page of the app. */
public class InfoActivity extends FragmentPageActivity {

    @Override
    protected Fragment createPage() {
        return new AgreementFragment();
    }
}
