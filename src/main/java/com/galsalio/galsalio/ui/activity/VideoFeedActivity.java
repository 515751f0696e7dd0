/*
 * Opens a ShortVideoFragment page for a path string plus an integer source and type, all carried
 * in the intent. createPage reads them back, giving null for a missing path and 0 for a missing
 * source or type.
 */
package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.ui.fragment.ShortVideoFragment;

/** Short video feed of a section. */
public class VideoFeedActivity extends FragmentPageActivity {
    public static final String EXTRA_PATH = "EXTRA_PATH";
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    public static void startMyActivity(Context context, String path, int source, int type) {
        Intent intent = new Intent(context, VideoFeedActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_TYPE, type);
        startPage(context, intent);
    }

    @Override
    protected Fragment createPage() {
        return ShortVideoFragment.newInstance(getIntent().getStringExtra(EXTRA_PATH), getIntent().getIntExtra(EXTRA_SOURCE, 0), getIntent().getIntExtra(EXTRA_TYPE, 0));
    }
}
