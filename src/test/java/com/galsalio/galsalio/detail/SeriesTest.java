/*
 * Robolectric tests of a series' seasons, its episode lists and collecting, each against a fresh
 * BackendServer. search builds MainActivity, follows its search view to SearchActivity2 and runs a
 * query; openTitle then taps a result and builds the MoviePlayerActivity it started, with
 * TestScreens.settle after each step. The episode checks compare the texts of lists with the last
 * request recorded for /345/. The collect checks read MovieRecordManager's favourites directly
 * and, for the menu, the resource the save button's icon was created from.
 */
package com.galsalio.galsalio.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.data.bean.DownloadRecord;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.activity.EpisodeDetailActivity;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.activity.SearchActivity2;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.ui.fragment.EpisodeFragment;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A series' seasons and episodes, collect/uncollect on the title page (its button and its "more" menu). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SeriesTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // Stores the backend's URL under SECURITY_CODE before any activity is built.
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Builds every screen from the start without logging in; the returned SearchActivity2 holds
     * the results in disU.
     */
    private SearchActivity2 search(String word) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        main.findViewById(R.id.ddqS).performClick();
        SearchActivity2 search = Robolectric.buildActivity(SearchActivity2.class, TestScreens.started(main, SearchActivity2.class)).setup().get();
        TestScreens.settle(backend);
        EditText input = search.findViewById(R.id.dITQ);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestScreens.settle(backend);
        return search;
    }

    /** From the app's start: search the word and open the result titled title (the series' player page). */
    private MoviePlayerActivity openTitle(String word, String title) throws Exception {
        SearchActivity2 search = search(word);
        View titleView = TestScreens.withText(search.findViewById(R.id.disU), title);
        assertNotNull(TestScreens.texts(search.findViewById(R.id.disU)).toString(), titleView);
        ((View) titleView.getParent()).performClick();
        // The tap on the title's parent starts the player page; started gives its Intent.
        MoviePlayerActivity page = Robolectric.buildActivity(MoviePlayerActivity.class, TestScreens.started(search, MoviePlayerActivity.class)).setup().get();
        TestScreens.settle(backend);
        return page;
    }

    /** The search result's episode numbers: the third opens the series' episode list; its season selector switches season. */
    @Test
    public void episodeListShowsTheSeasonsAndTheirEpisodes() throws Exception {
        SearchActivity2 search = search("Northern Station");
        View chip = TestScreens.withText(search.findViewById(R.id.disU), "3");
        assertNotNull(TestScreens.texts(search.findViewById(R.id.disU)).toString(), chip);
        ((View) chip.getParent()).performClick();
        EpisodeDetailActivity page = Robolectric.buildActivity(EpisodeDetailActivity.class, TestScreens.started(search, EpisodeDetailActivity.class)).setup().get();
        TestScreens.settle(backend);

        // dADr names the season: at first Season 1, whose three episodes are listed in danH.
        assertEquals("Season 1", ((TextView) page.findViewById(R.id.dADr)).getText().toString());
        List<String> shown = TestScreens.texts(page.findViewById(R.id.danH));
        assertEquals(List.of("Arrival", "Whiteout", "The Signal"), shown);

        // dKuO opens a popup whose ListView dJCd holds the seasons, two of them.
        page.findViewById(R.id.dKuO).performClick();
        ListView seasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dJCd);
        assertEquals(2, seasons.getAdapter().getCount());
        // performItemClick needs the item's view, built here from the adapter at position 1 with a
        // null convertView; position 1 and id 1 pick the second season.
        seasons.performItemClick(seasons.getAdapter().getView(1, null, seasons), 1, 1);
        TestScreens.settle(backend);

        assertEquals("Season 2", ((TextView) page.findViewById(R.id.dADr)).getText().toString());
        assertEquals(List.of("Return", "Thaw", "Last Light"), TestScreens.texts(page.findViewById(R.id.danH)));
        List<BackendServer.Request> asked = backend.requestsTo("/345/");
        // The last /345/ request, the one made for the switch, carries 2012 at index 0.
        assertEquals("2012", asked.get(asked.size() - 1).value(0));
    }

    /** The player's download button opens the episode page (EpisodeFragment) on the playing season's episodes. */
    @Test
    public void episodePageListsItsSeasonsEpisodes() throws Exception {
        MoviePlayerActivity page = openTitle("planet", "Planet Blue");
        // dgZv puts an EpisodeFragment into android.R.id.content, where findFragmentById finds it.
        page.findViewById(R.id.dgZv).performClick();
        TestScreens.settle(backend);

        EpisodeFragment episodes = (EpisodeFragment) page.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // tv_Season_now is read directly as a field of the fragment.
        assertEquals("Season 1", episodes.tv_Season_now.getText().toString());
        assertEquals(List.of("Shallows", "Open Sea", "The Deep"), TestScreens.texts(episodes.getView().findViewById(R.id.disU)));
        // The second /345/ request, not the first, carries 2031 at index 0.
        assertEquals("2031", backend.requestsTo("/345/").get(1).value(0));
    }

    /** The title page's save button keeps the title in the favourites table that My list shows; a second tap takes it out. */
    @Test
    public void collectAddsTheTitleToMyListAndUncollectTakesItOut() throws Exception {
        MoviePlayerActivity page = openTitle("planet", "Planet Blue");
        // dEBr saves at once with no backend wait: the favourites are read right after the tap.
        page.findViewById(R.id.dEBr).performClick();
        List<DownloadRecord> saved = MovieRecordManager.getInstance().getFavorites();
        // One record with movieId 203 and the title the result showed.
        assertEquals(1, saved.size());
        assertEquals("203", saved.get(0).movieId);
        assertEquals("Planet Blue", saved.get(0).title);

        // A second tap on the same button removes the record and leaves the favourites empty.
        page.findViewById(R.id.dEBr).performClick();
        assertTrue(MovieRecordManager.getInstance().getFavorites().isEmpty());
    }

    /** The title page's "more" menu (a bottom sheet in portrait): its favourite row saves the title to My list, the save button's icon follows; again takes it out. */
    @Test
    public void moreMenuFavouriteRowAddsToMyListAndTakesItOut() throws Exception {
        MoviePlayerActivity page = openTitle("planet", "Planet Blue");
        // dNJc opens the menu as a Dialog; in portrait its window sits at the bottom of the
        // screen.
        page.findViewById(R.id.dNJc).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals(Gravity.BOTTOM, menu.getWindow().getAttributes().gravity);
        // dfPn saves the title and closes the menu.
        menu.findViewById(R.id.dfPn).performClick();
        assertFalse(menu.isShowing());
        assertEquals("203", MovieRecordManager.getInstance().getFavorites().get(0).movieId);
        // The save button's drawable is compared by the resource it was created from:
        // getIconRes(page, 334) after saving, getIconRes(page, 253) after removing.
        assertEquals(IconImageView.getIconRes(page, 334), shadowOf(((ImageView) page.findViewById(R.id.dEBr)).getDrawable()).getCreatedFromResId());

        // Each tap shows a new dialog, so the latest one is taken again.
        page.findViewById(R.id.dNJc).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dfPn).performClick();
        assertTrue(MovieRecordManager.getInstance().getFavorites().isEmpty());
        assertEquals(IconImageView.getIconRes(page, 253), shadowOf(((ImageView) page.findViewById(R.id.dEBr)).getDrawable()).getCreatedFromResId());
    }
}
