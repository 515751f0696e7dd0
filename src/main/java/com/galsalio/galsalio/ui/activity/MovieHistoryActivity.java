/*
 * Page that shows MovieHistoryFragment, giving it the index extra converted to a string. It also
 * keeps the view_flag view in a public field that other code can reach.
 */
package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.fragment.MovieHistoryFragment;

/** Watch history page; view_flag marks that the list is in edit mode. */
public class MovieHistoryActivity extends FragmentPageActivity {
    public static final String EXTRA_INDEX = "EXTRA_INDEX";
    public View view_flag;

    public static void startMyActivity(Context context, int index) {
        Intent intent = new Intent(context, MovieHistoryActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        startPage(context, intent);
    }

    @Override
    protected void initPage() {
        // Looked up in initPage, which the base onCreate runs before createPage, so view_flag is
        // set before the fragment is attached.
        view_flag = findViewById(R.id.view_flag);
    }

    @Override
    protected Fragment createPage() {
        // When the extra is missing the index defaults to 0 and is passed as "0".
        return MovieHistoryFragment.newInstance(String.valueOf(getIntent().getIntExtra(EXTRA_INDEX, 0)));
    }
}
