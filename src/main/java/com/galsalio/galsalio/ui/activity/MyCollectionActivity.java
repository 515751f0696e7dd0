/*
 * Opens through startPage a page whose single fragment is MyListFragment in its COLLECTION mode,
 * which FragmentPageActivity obtains by calling createPage.
 */
package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.ui.fragment.MyListFragment;

/** The saved titles. */
public class MyCollectionActivity extends FragmentPageActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        startPage(context, intent);
    }

    @Override
    protected Fragment createPage() {
        return MyListFragment.newInstance(MyListFragment.COLLECTION);
    }
}
