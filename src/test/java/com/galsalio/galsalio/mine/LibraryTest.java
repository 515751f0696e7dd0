/*
 * Checks the Mine tab's history and saved-list pages. Records are written straight through the
 * MovieRecordManager singleton before MainActivity is built; the Mine tab is then opened, and an
 * entry's click is followed to the activity it starts, which the test builds and sets up from the
 * captured intent because Robolectric does not start activities on its own. History cards are
 * found by the presence of their more button and read by their title view. The delete test checks
 * the stored history and also the list of a freshly opened history page.
 */
package com.galsalio.galsalio.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.data.bean.DownloadRecord;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.MovieHistoryActivity;
import com.galsalio.galsalio.ui.activity.MyCollectionActivity;
import com.galsalio.galsalio.ui.fragment.MineFragment;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;

import androidx.fragment.app.Fragment;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The Mine tab's history and My list entries: what was watched or saved (through the record manager) shows there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LibraryTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        // Both the server URL and the download switch are stored before any activity is built, so
        // Main starts in five-page mode with the Mine tab present.
        SpUtils2.putString2(RuntimeEnvironment.getApplication(), PreferenceKeys.SECURITY_CODE, backend.url());
        SpUtils2.putBoolean2(RuntimeEnvironment.getApplication(), StringConstants.DOWNLOAD_ENABLED, true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The Mine tab's page (its history and My list entries). */
    private View mineTab(MainActivity main) throws Exception {
        // dKAW switches the pager to the Mine tab, page 3.
        main.findViewById(R.id.dKAW).performClick();
        TestScreens.settle(backend);
        // The pager's fragments are attached to the activity's fragment manager, so the tab's view
        // is found there by type; if none is a MineFragment the test fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /**
     * The entry's context is cast to Activity, so the entry must belong to an activity directly.
     * Intents in the queue are assumed to have a component; an implicit one would throw a
     * NullPointerException here.
     */
    private <T extends Activity> T open(View entry, Class<T> type) throws Exception {
        entry.performClick();
        Intent started;
        Activity from = (Activity) entry.getContext();
        while ((started = shadowOf(from).getNextStartedActivity()) != null
                && !type.getName().equals(started.getComponent().getClassName())) {
        }
        assertNotNull("no " + type.getSimpleName() + " started", started);
        // Built from the captured intent so its extras reach the new page.
        T page = Robolectric.buildActivity(type, started).setup().get();
        TestScreens.settle(backend);
        return page;
    }

    /** The history cards (those with a more button) of the history page, by title. */
    private static List<View> historyCards(Activity page) {
        List<View> cards = new ArrayList<>();
        // Only direct children of disU are checked, so cards must be immediate rows of that list.
        ViewGroup list = page.findViewById(R.id.disU);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without the dabx button, such as headers, are not cards and are left out.
            if (list.getChildAt(i).findViewById(R.id.dabx) != null) {
                cards.add(list.getChildAt(i));
            }
        }
        return cards;
    }

    private static List<String> titles(List<View> cards) {
        List<String> out = new ArrayList<>();
        for (View card : cards) {
            // dgJW is the card's title text.
            out.add(((TextView) card.findViewById(R.id.dgJW)).getText().toString());
        }
        return out;
    }

    private static void watched(String id, String title) {
        WatchHistory h = new WatchHistory();
        h.movieId = id;
        h.title = title;
        // Only id and title are set; the two flags passed are both false.
        MovieRecordManager.getInstance().saveHistory(h, false, false);
    }

    /**
     * History lists the watched titles; a card's more button offers delete, which removes that title only: the page
     * opened again lists the other one alone. (Each title shows twice: the movie and the series history managers
     * both read the one history table.)
     */
    @Test
    public void historyListsWatchedAndDeletesSelected() throws Exception {
        watched("101", "Ocean Light");
        watched("104", "Desert Run");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        View mine = mineTab(main);
        MovieHistoryActivity history = open(mine.findViewById(R.id.dcwT), MovieHistoryActivity.class);
        List<View> cards = historyCards(history);
        assertTrue(titles(cards).contains("Ocean Light"));
        assertTrue(titles(cards).contains("Desert Run"));

        // indexOf picks the first card with that title; the title is listed twice, and one delete
        // removes the title from storage entirely.
        cards.get(titles(cards).indexOf("Ocean Light")).findViewById(R.id.dabx).performClick();
        View prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Ocean Light", ((TextView) prompt.findViewById(R.id.dBmE)).getText().toString());
        prompt.findViewById(R.id.dbxK).performClick();
        TestScreens.settle(backend);
        // Storage now holds a single record, the other title's id 104.
        assertEquals(1, MovieRecordManager.getInstance().getPlayHistory().size());
        assertEquals("104", MovieRecordManager.getInstance().getPlayHistory().get(0).movieId);

        // A freshly opened page reads storage again, so neither duplicate of the deleted title is
        // listed.
        List<String> left = titles(historyCards(open(mine.findViewById(R.id.dcwT), MovieHistoryActivity.class)));
        assertTrue(left.contains("Desert Run"));
        assertFalse(left.contains("Ocean Light"));
    }

    /** My list (the Mine tab's collection entry) shows the saved titles. */
    @Test
    public void myListShowsSavedTitles() throws Exception {
        DownloadRecord saved = new DownloadRecord();
        saved.movieId = "105";
        saved.title = "The Quiet Planet";
        // Saved with both flags false before Main is built, so the collection page finds it when
        // it loads.
        MovieRecordManager.getInstance().saveFavorite(saved, false, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        MyCollectionActivity myList = open(mineTab(main).findViewById(R.id.diFk), MyCollectionActivity.class);
        assertTrue(TestScreens.texts(myList.getWindow().getDecorView()).contains("The Quiet Planet"));
    }
}
