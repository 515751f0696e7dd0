/*
 * Robolectric tests of the search flow, run against a local BackendServer. Each test gets a new
 * server from @Before, whose url is written under PreferenceKeys.SECURITY_CODE before any activity
 * is built. openSearchFromMain builds Main, taps its search button, takes the SearchActivity2
 * intent Main started and builds that page from it. The tests type into the box dITQ or fire the
 * keyboard's search action. After each action that talks to the backend they call
 * TestScreens.settle, and only then read the lists on screen, the requests the server recorded
 * under "/sg/" or "/205/", and the stored search history.
 */
package com.galsalio.galsalio.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.data.bean.SearchHistory;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.SearchActivity2;
import com.galsalio.galsalio.ui.fragment.SearchTabsFragment;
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

import java.util.ArrayList;
import java.util.List;

/** Search: Main's search button -> SearchActivity2 -> suggestions, results from the backend stand-in, history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SearchTest {
    private BackendServer backend;
    private Context app;

    @Before
    public void startBackend() throws Exception {
        // A server is started per test, so the requests recorded by one test never show up in
        // another's requestsTo lists.
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
    }

    @After
    public void stopBackend() {
        // Stopped after every test, so the next @Before can start its own server.
        backend.stop();
    }

    /** Starts Main, clicks its search button and opens the search page it started. */
    private SearchActivity2 openSearchFromMain() throws Exception {
        // setup() takes Main through create, start and resume; settle then lets its startup
        // requests finish before the search button is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        main.findViewById(R.id.ddqS).performClick();
        Intent started;
        // Drains Main's started intents, skipping any that are not SearchActivity2; the loop ends
        // on the first match, or on null once the queue is empty, which the assertion below
        // reports.
        while ((started = shadowOf(main).getNextStartedActivity()) != null
                && !SearchActivity2.class.getName().equals(started.getComponent().getClassName())) {
        }
        assertNotNull("Main opened no search page", started);
        // Built from the intent Main started, so the search page receives whatever extras Main put
        // in it.
        SearchActivity2 search = Robolectric.buildActivity(SearchActivity2.class, started).setup().get();
        TestScreens.settle(backend);
        return search;
    }

    /**
     * Turns the stored SearchHistory entries into their plain texts, so tests can check them with
     * contains and indexOf.
     */
    private static List<String> history() {
        List<String> out = new ArrayList<>();
        for (SearchHistory h : MovieRecordManager.getInstance().getSearchKeywords()) {
            out.add(h.getText());
        }
        return out;
    }

    @Test
    public void typingListsSuggestions() throws Exception {
        SearchActivity2 search = openSearchFromMain();
        ((EditText) search.findViewById(R.id.dITQ)).setText("Harbor");
        TestScreens.settle(backend);
        List<String> shown = TestScreens.texts(search.findViewById(R.id.dhvV));
        assertTrue(shown.toString(), shown.contains("Iron Harbor"));
        assertFalse(shown.toString(), shown.contains("Ocean Light"));

        // a word with a space, an ampersand and an equals sign reaches the backend whole
        ((EditText) search.findViewById(R.id.dITQ)).setText("Harbor & Co=1");
        TestScreens.settle(backend);
        // Each text change may send its own suggestion request, and the earlier "Harbor" request
        // is also recorded, so only the last one is checked.
        List<BackendServer.Request> asked = backend.requestsTo("/sg/");
        assertEquals("Harbor & Co=1", asked.get(asked.size() - 1).value(2));
    }

    @Test
    public void searchShowsMatchingTitlesAndStoresWord() throws Exception {
        SearchActivity2 search = openSearchFromMain();
        EditText input = search.findViewById(R.id.dITQ);
        input.setText("Harbor");
        // Fires the keyboard's search action directly on the box, as pressing the search key
        // would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestScreens.settle(backend);

        // get(0) is the first "/205/" request; this test runs a single search, so there is only
        // one.
        assertEquals("Harbor", backend.requestsTo("/205/").get(0).value(0));
        List<String> shown = TestScreens.texts(search.findViewById(R.id.disU));
        assertTrue(shown.toString(), shown.contains("Iron Harbor") && shown.contains("Harbor Lights Christmas"));
        assertFalse(shown.toString(), shown.contains("Ocean Light"));
        // The history is read after settle, once the search has completed.
        assertTrue(history().contains("Harbor"));
    }

    /** The results' view made again (detached, attached) has its two tabs, not four. */
    @Test
    public void recreatedResultsViewKeepsTwoTabs() throws Exception {
        SearchActivity2 search = openSearchFromMain();
        EditText input = search.findViewById(R.id.dITQ);
        input.setText("Harbor");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestScreens.settle(backend);
        // The results fragment may sit inside another fragment, so resultsOf looks through child
        // managers as well.
        SearchTabsFragment results = resultsOf(search.getSupportFragmentManager());
        // commitNow runs each transaction at once: detach drops the fragment's view and attach
        // builds it again before the tab count is read.
        results.getParentFragmentManager().beginTransaction().detach(results).commitNow();
        results.getParentFragmentManager().beginTransaction().attach(results).commitNow();
        TestScreens.settle(backend);
        assertEquals(2, results.mViewPager.getAdapter().getCount());
    }

    /**
     * Depth-first search through the fragments and their child managers; returns the first
     * SearchTabsFragment found, or null.
     */
    private static SearchTabsFragment resultsOf(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            SearchTabsFragment found = f instanceof SearchTabsFragment ? (SearchTabsFragment) f : resultsOf(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** History lists the newest word first; the clear button empties it. */
    @Test
    public void historyShowsNewestFirstAndClears() throws Exception {
        SearchActivity2 search = openSearchFromMain();
        EditText input = search.findViewById(R.id.dITQ);
        // Two searches, each settled before the next, so "Desert" is stored after "Ocean" and
        // counts as the newer word.
        for (String word : new String[] {"Ocean", "Desert"}) {
            input.setText(word);
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            TestScreens.settle(backend);
        }
        input.setText("");
        TestScreens.settle(backend);
        List<String> shown = TestScreens.texts(search.findViewById(R.id.dEgV));
        // indexOf returns -1 for a missing word, so this also checks that both words are listed.
        assertTrue(shown.toString(), shown.indexOf("Desert") == 0 && shown.indexOf("Ocean") == 1);

        search.findViewById(R.id.dnxZ).performClick();
        TestScreens.settle(backend);
        assertTrue(history().isEmpty());
        // Both the stored history and the list on screen are checked after the clear.
        assertTrue(TestScreens.texts(search.findViewById(R.id.dEgV)).isEmpty());
    }

    /** With nothing typed, the search goes for the hint word that the box shows. */
    @Test
    public void emptySearchSearchesHintWord() throws Exception {
        SearchActivity2 search = openSearchFromMain();
        EditText input = search.findViewById(R.id.dITQ);
        // No text has been set, so the box is empty when the search action fires.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestScreens.settle(backend);

        String hint = input.getHint().toString();
        // A non-empty hint keeps the next check meaningful, since an empty hint would match an
        // empty search.
        assertFalse(hint.isEmpty());
        assertEquals(hint, backend.requestsTo("/205/").get(0).value(0));
        assertTrue(history().contains(hint));
    }
}
