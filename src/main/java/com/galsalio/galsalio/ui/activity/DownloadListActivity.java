/*
 * Opens a page that lists the download tasks stored under one title id. The starter packs an id, a
 * title and a type into the intent. initPage reads back the id and title, builds a vertical
 * RecyclerView in code and fills its adapter once with the download manager's tasks for that id.
 */
package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.ui.adapter.DownloadAdapter;

/** Downloaded episodes of one title. */
public class DownloadListActivity extends FragmentPageActivity {
    public static final String EXTRA_MOVIE_ID = "EXTRA_MOVIE_ID";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    /**
     * Extras go under the public EXTRA_ keys that initPage reads back by the same names, so both
     * sides must keep using these constants.
     */
    public static void startMyActivity(Context context, String movieId, String title, int type) {
        Intent intent = new Intent(context, DownloadListActivity.class);
        intent.putExtra(EXTRA_MOVIE_ID, movieId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        startPage(context, intent);
    }

    @Override
    protected void initPage() {
        ((TextView) findViewById(R.id.page_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        DownloadAdapter adapter = new DownloadAdapter(this);
        // The tasks are read only once, here, so later changes to the stored tasks do not reach
        // this adapter unless its data is set again.
        adapter.setDatas(MovieDownloadManager.getInstance().findTasksByListId(getIntent().getStringExtra(EXTRA_MOVIE_ID)));
        list.setAdapter(adapter);
        ((ViewGroup) findViewById(R.id.page_container)).addView(list);
    }

    @Override
    protected Fragment createPage() {
        // No fragment page is made; the list added to page_container in initPage takes its place.
        return null;
    }
}
