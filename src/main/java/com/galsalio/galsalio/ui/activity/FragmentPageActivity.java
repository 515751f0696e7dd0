/*
 * Base for single-page screens built on the shared activity_page layout, which has a back button
 * and a container. onCreate wires the back button, lets the subclass set up its views in initPage,
 * and then puts the fragment from createPage into page_container unless it is null. Subclasses
 * that build their own content return null.
 */
package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseActivity;

/**
 * A page (R.layout.activity_page) with a back button that shows one fragment: initPage() looks up the
 * page's own views, then the fragment from createPage(), if it gives one, fills page_container.
 */
public abstract class FragmentPageActivity extends BaseActivity {

    // opens the page; from a context that is not an activity in a new task
    protected static void startPage(Context context, Intent intent) {
        // Starting an activity from a context that is not an activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK; Android throws without it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_page;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
    }

    protected void initPage() {
    }

    protected abstract Fragment createPage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already set the layout from getLayoutId, so the lookup works here;
        // initPage runs before createPage, so fields set in initPage are ready when the fragment
        // is built.
        findViewById(R.id.page_back).setOnClickListener(v -> finish());
        initPage();
        Fragment page = createPage();
        if (page != null) {
            // commitAllowingStateLoss does not throw if the state has already been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.page_container, page).commitAllowingStateLoss();
        }
    }
}
