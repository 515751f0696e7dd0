/*
 * Builds the season page from two requests. onCreate fetches the title's detail, picks the season
 * whose id matches EXTRA_SEASON_ID or else the first one, and hooks up the season selector;
 * loadEpisodes then fetches that season's episodes into the fragment's adapter. detail and
 * episodes are shared between callbacks, so the selector and item clicks only work once those
 * requests have filled them. A tapped episode goes to NavigationHelper.playAndFinish with the
 * movie, season and episode ids.
 */
package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.data.bean.MovieDetailResponse3;
import com.galsalio.galsalio.data.bean.MovieDetailResponse4;
import com.galsalio.galsalio.ui.adapter.TitleListAdapter;
import com.galsalio.galsalio.ui.fragment.MovieSeasonFragment;
import com.galsalio.galsalio.ui.popwindow.PopupWindowBuilder;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.UiHelper;

import java.util.List;

/**
 * A TV title's seasons and episodes: fills MovieSeasonFragment's list with the episodes of the chosen season
 * (the season selector lists the title's seasons); an episode plays in the player page.
 */
public class EpisodeDetailActivity extends FragmentPageActivity {
    public static final String EXTRA_MOVIE_ID = "EXTRA_MOVIE_ID";
    public static final String EXTRA_SEASON_ID = "EXTRA_SEASON_ID";
    public static final String EXTRA_SEASON_INDEX = "EXTRA_SEASON_INDEX";
    public static final String EXTRA_EPISODE_ID = "EXTRA_EPISODE_ID";

    /**
     * Set by createPage; the response callbacks reach the fragment's views through it, so those
     * views must exist by the time a response arrives.
     */
    private MovieSeasonFragment seasonFragment;
    private MovieDetailResponse4 detail;
    /**
     * Holds the most recently loaded season's episodes; the item click picks from this list by
     * position.
     */
    private List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> episodes;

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
        seasonFragment = MovieSeasonFragment.newInstance(getIntent().getStringExtra(EXTRA_MOVIE_ID));
        return seasonFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HttpApi.fetchDetailById(getIntent().getStringExtra(EXTRA_MOVIE_ID), "", "", new ResponseCallback() {
            @Override
            public void onSuccess(int code, String data) {
                detail = JsonUtils.fromJson2(data, MovieDetailResponse4.class);
                // A bad response, no seasons or a finishing page stops here, which leaves the
                // title and list empty and the selector without a listener.
                if (detail == null || detail.data == null || detail.data.ssn_list == null || detail.data.ssn_list.isEmpty() || isFinishing()) {
                    return;
                }
                ((TextView) findViewById(R.id.page_title)).setText(detail.data.title);
                // Starts from the first season; the loop keeps the last season whose id equals the
                // extra. Example: with seasons s1, s2, s3 and extra s2 the result is s2; with a
                // null or unknown extra it stays s1.
                MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4 season = detail.data.ssn_list.get(0);
                for (MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4 s : detail.data.ssn_list) {
                    if (s.id != null && s.id.equals(getIntent().getStringExtra(EXTRA_SEASON_ID))) {
                        season = s;
                    }
                }
                // The listener is set only after detail has loaded, because showSeasons reads
                // detail.data.ssn_list.
                seasonFragment.ly_season_select.setOnClickListener(v -> showSeasons(v));
                loadEpisodes(season);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /** The episodes of the season, listed by the season page; a tap plays the episode. */
    private void loadEpisodes(MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4 season) {
        // Shows the season title at once, before its episodes arrive.
        seasonFragment.tv_Season_now.setText(season.title);
        HttpApi.fetchCollection(season.id, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String data) {
                MovieDetailResponse3 vo = JsonUtils.fromJson2(data, MovieDetailResponse3.class);
                // An empty eps_list passes this check and clears the list; a null one leaves the
                // previous season's episodes on screen.
                if (vo == null || vo.data == null || vo.data.eps_list == null || isFinishing()) {
                    return;
                }
                // Replaced on each load, and the click listener reads the field, so taps always
                // index the latest list the adapter was given.
                episodes = vo.data.eps_list;
                seasonFragment.getmAdapter().setItems(episodes);
                seasonFragment.getmAdapter().notifyDataSetChanged();
                // Set again on every load; the season id comes from the season captured by this
                // call, and the episode from the tapped position in episodes.
                seasonFragment.setOnItemClickListener(position -> NavigationHelper.playAndFinish(EpisodeDetailActivity.this,
                        getIntent().getStringExtra(EXTRA_MOVIE_ID), season.id, episodes.get(position).id, 4, 2, detail.data.title, 3, "", "", false));
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /** The season list (as the player's episode panel shows it); a season loads its episodes. */
    private void showSeasons(View anchor) {
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // applied.
        final View popView = LayoutInflater.from(this).inflate(R.layout.d6side_tube, null);
        PopupWindow popup = new PopupWindowBuilder(Gravity.BOTTOM, popView, anchor).build();
        ListView listView = popView.findViewById(R.id.dJCd);
        TitleListAdapter adapter = new TitleListAdapter(this);
        listView.setAdapter(adapter);
        // Uses the same ssn_list as the season pick, so a row's position maps straight to a
        // season.
        adapter.setItems(detail.data.ssn_list);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Starts loading the chosen season before the popup closes; the list updates when that
            // request returns.
            loadEpisodes(detail.data.ssn_list.get(position));
            popup.dismiss();
        });
        // Called after setItems, so it works on the filled list.
        UiHelper.fitListViewHeight(listView);
    }
}
