package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.ui.fragment.MovieSeasonFragment;

/** A TV title's seasons and episodes. */
public class EpisodeDetailActivity extends BaseActivity {
    public static final String EXTRA_MOVIE_ID = "EXTRA_MOVIE_ID";
    public static final String EXTRA_SEASON_ID = "EXTRA_SEASON_ID";
    public static final String EXTRA_SEASON_INDEX = "EXTRA_SEASON_INDEX";
    public static final String EXTRA_EPISODE_ID = "EXTRA_EPISODE_ID";

    public static void startMyActivity(Context context, String movieId, String seasonId, int seasonIndex, String episodeId) {
        Intent intent = new Intent(context, EpisodeDetailActivity.class);
        intent.putExtra(EXTRA_MOVIE_ID, movieId);
        intent.putExtra(EXTRA_SEASON_ID, seasonId);
        intent.putExtra(EXTRA_SEASON_INDEX, seasonIndex);
        intent.putExtra(EXTRA_EPISODE_ID, episodeId);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.page_back).setOnClickListener(v -> finish());
        getSupportFragmentManager().beginTransaction().replace(R.id.page_container, MovieSeasonFragment.newInstance(getIntent().getStringExtra(EXTRA_MOVIE_ID))).commitAllowingStateLoss();
    }
}
