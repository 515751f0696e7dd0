/*
 * Opens a ChartTabFragment page for a source, a category id and a sub id. initPage copies the
 * category id into the static tabId, createPage passes it to the fragment, and getId1 returns it.
 */
package com.galsalio.galsalio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.ui.fragment.ChartTabFragment;
import java.util.ArrayList;

/** A topic's chart tabs (category and sub category). */
public class TopicTabActivity extends FragmentPageActivity {
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    public static final String EXTRA_TAB_ID = "EXTRA_TAB_ID";
    public static final String EXTRA_SUB_ID = "EXTRA_SUB_ID";
    /**
     * Static, so it is shared by all instances and holds the id from whichever page ran initPage
     * last.
     */
    public static String tabId;
    public static String tabName;

    public static void startActivity(Activity context, String source, String categoryId, String subId) {
        Intent intent = new Intent(context, TopicTabActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_TAB_ID, categoryId);
        intent.putExtra(EXTRA_SUB_ID, subId);
        context.startActivity(intent);
    }

    @Override
    protected void initPage() {
        tabId = getIntent().getStringExtra(EXTRA_TAB_ID);
    }

    @Override
    protected Fragment createPage() {
        // Passes true and two new empty lists on every call, along with the source and sub id read
        // straight from the intent.
        return ChartTabFragment.newInstance(getIntent().getStringExtra(EXTRA_SOURCE), tabName, tabId, getIntent().getStringExtra(EXTRA_SUB_ID), true, new ArrayList<>(), new ArrayList<>());
    }

    public String getId1() {
        return tabId;
    }
}
