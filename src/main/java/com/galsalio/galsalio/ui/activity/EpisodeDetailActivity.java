package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.galsalio.galsalio.ui.fragment.MovieSeasonFragment;

/** A TV title's seasons and episodes. */
public class EpisodeDetailActivity extends FragmentPageActivity {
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
        startPage(context, intent);
    }

    @Override
    protected Fragment createPage() {
        return MovieSeasonFragment.newInstance(getIntent().getStringExtra(EXTRA_MOVIE_ID));
    }
}
