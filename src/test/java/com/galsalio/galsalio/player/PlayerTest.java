/*
 * Robolectric tests that drive the series player from the app's start. Each test starts a local
 * BackendServer and stores its URL under PreferenceKeys.SECURITY_CODE, then uses openPlanetBlue to
 * walk from Main to search to the player for Planet Blue. Every step that sets off network work is
 * followed by TestScreens.settle(backend), so the next view lookup sees its results. The
 * assertions read what the StyledPlayerView is playing, what the backend was asked through
 * requestsTo, or what MovieRecordManager stored.
 */
package com.galsalio.galsalio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.activity.CastActivity;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.activity.SearchActivity2;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The series player: another episode, the play history, the quality panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PlayerTest {
    /**
     * A fresh server for every test, started in startBackend and stopped in stopBackend.
     */
    private BackendServer backend;
    private Context app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // The screens read the server address from this preference, so it is written before any
        // test builds an activity.
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Depth-first search from v for the first view that has this id and shows exactly this text;
     * it returns null when nothing matches. The cast assumes any view with this id is a TextView,
     * and contentEquals compares the text content whatever CharSequence type holds it.
     */
    private static View withText(View v, int id, String text) {
        if (v.getId() == id && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // Children are searched in order, so when several views match, the earliest in the tree
        // wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From the app's start: search "planet" and open the series Planet Blue, which starts playing. */
    private ActivityController<MoviePlayerActivity> openPlanetBlue() throws Exception {
        // Main is built and settled first, so its search button exists and its startup requests
        // have finished.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        main.findViewById(R.id.ddqS).performClick();
        // The click only records a start intent, because Robolectric does not launch activities
        // itself; the search page is built by hand from the intent that Main started.
        SearchActivity2 search = Robolectric.buildActivity(SearchActivity2.class, TestScreens.started(main, SearchActivity2.class)).setup().get();
        TestScreens.settle(backend);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the user takes a moment to type
        EditText input = search.findViewById(R.id.dITQ);
        input.setText("planet");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestScreens.settle(backend);
        ((View) withText(search.findViewById(R.id.disU), R.id.dgJW, "Planet Blue").getParent()).performClick();
        // The controller is returned instead of the activity, so a caller can still drive the
        // lifecycle later, as the history test does with pause.
        ActivityController<MoviePlayerActivity> page = Robolectric.buildActivity(MoviePlayerActivity.class, TestScreens.started(search, MoviePlayerActivity.class)).setup();
        TestScreens.settle(backend);
        return page;
    }

    /** The episode list beside the comments, once the season's episodes came. */
    private GridView episodes(Activity page) throws Exception {
        // The loop settles up to 20 times while the grid is still empty, because the season's
        // episodes arrive only after a later request. If they never come, the grid is returned
        // empty.
        GridView episodes = page.findViewById(R.id.danH);
        for (int i = 0; i < 20 && episodes.getCount() == 0; i++) {
            TestScreens.settle(backend);
        }
        return episodes;
    }

    /**
     * Reads the URI of the player's current media item. Query parameters such as ?q=sd stay in the
     * returned string.
     */
    private static String playing(Activity page) {
        StyledPlayerView playerView = page.findViewById(R.id.dCfQ);
        return playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
    }

    @Test
    public void choosingAnEpisodePlaysIt() throws Exception {
        MoviePlayerActivity page = openPlanetBlue().get();
        ((TabLayout) page.findViewById(R.id.dCmD)).getTabAt(1).select();
        GridView episodes = episodes(page);
        TestScreens.settle(backend);
        // The titles are collected only for the failure messages below.
        List<String> titles = TestScreens.texts(episodes);
        assertEquals(titles.toString(), 3, episodes.getCount());

        View openSea = withText(episodes, R.id.dgJW, "Open Sea");
        assertNotNull(titles.toString(), openSea);
        // performItemClick takes the row view, its position and the item id; the position also
        // serves as the id here.
        int position = episodes.getPositionForView(openSea);
        episodes.performItemClick(openSea, position, position);
        TestScreens.settle(backend);

        // The latest request to /317/ carries the chosen episode's id as its first value. For Open
        // Sea that is 20312, and the player then loads /media/e20312.mp4 from the same server.
        List<BackendServer.Request> asked = backend.requestsTo("/317/");
        assertEquals("20312", asked.get(asked.size() - 1).value(0));
        assertEquals(backend.url() + "/media/e20312.mp4", playing(page));
    }

    @Test
    public void leavingThePlayerKeepsTheEpisodeInTheHistory() throws Exception {
        ActivityController<MoviePlayerActivity> page = openPlanetBlue();
        // Waiting for the episode grid ensures the season has loaded, so the record can name the
        // episode and the season.
        episodes(page.get());
        // The history is a singleton and may still hold entries from earlier tests, so the test
        // checks the growth, not the absolute size.
        int before = MovieRecordManager.getInstance().getPlayHistory().size();
        // Pausing the player writes the record, and exactly one new entry is expected.
        page.pause();

        List<WatchHistory> history = MovieRecordManager.getInstance().getPlayHistory();
        assertEquals(before + 1, history.size());
        WatchHistory record = history.get(0);
        // The newest record is picked by savedate rather than by list position, so the check does
        // not depend on how getPlayHistory orders its entries.
        for (WatchHistory h : history) {
            record = h.savedate.after(record.savedate) ? h : record;
        }
        assertEquals("203", record.movieId);
        assertEquals("Planet Blue", record.title);
        // 20311 is Shallows, the episode the player starts on; the quality and cast tests see the
        // same id in the playing link.
        assertEquals("20311", record.listId);
        assertEquals("Shallows", record.eName);
        assertEquals("Season 1", record.sName);
    }

    @Test
    public void qualityPanelSwitchesToSd() throws Exception {
        MoviePlayerActivity page = openPlanetBlue().get();
        TextView quality = page.findViewById(R.id.dkfl);
        // Playback starts in HD.
        assertEquals("HD", quality.getText().toString());
        quality.performClick();
        // getLatestDialog returns the most recently created dialog, so it is read right after the
        // click that opens the panel.
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        // dkeI is the panel's SD choice; the assertions below confirm it.
        panel.findViewById(R.id.dkeI).performClick();
        TestScreens.settle(backend);

        // Switching keeps the same episode, 20311, and adds q=sd to its link.
        assertEquals(backend.url() + "/media/e20311.mp4?q=sd", playing(page));
        assertEquals("SD", quality.getText().toString());
    }

    /** The cast button hands the cast page the playing link, the title's id and its name, each under its own key. */
    @Test
    public void castPageGetsThePlayingUrl() throws Exception {
        MoviePlayerActivity page = openPlanetBlue().get();
        page.findViewById(R.id.dmwv).performClick();
        // Only the outgoing intent is checked; the cast page itself is never built.
        Intent cast = TestScreens.started(page, CastActivity.class);

        assertEquals(backend.url() + "/media/e20311.mp4", cast.getStringExtra(CastActivity.EXTRA_PLAY_URL));
        assertEquals("203", cast.getStringExtra(CastActivity.EXTRA_MOVIE_ID));
        assertEquals("Planet Blue", cast.getStringExtra(CastActivity.EXTRA_MOVIE_NAME));
    }
}
