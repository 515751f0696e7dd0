/*
 * Robolectric tests of the extras on the search page's All results: the cast strip, the
 * related-word rows and the see-all link. search walks from a freshly built Main to
 * SearchActivity2, types a word and fires the search action. settle then alternates backend
 * settling with a forced measure and layout at 1080 by 20000 pixels, so rows that would sit off
 * the test screen are laid out too. The helpers item, first and wordRow walk the view tree depth
 * first to find rows by text or id. lastValue reads the first value of the latest request to a
 * backend path, so each test can check what was asked.
 */
package com.galsalio.galsalio.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.SearchActivity2;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The "All" results page's extras: the cast posters, the related (hot) words and "see all". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SearchExtrasTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        Context app = RuntimeEnvironment.getApplication();
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** From the app's start: Main's search button, then a search for word; the results laid out. */
    private SearchActivity2 search(String word) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        main.findViewById(R.id.ddqS).performClick();
        Intent started;
        // Main may start other activities first, so intents are drained until the search page's
        // one appears; the loop ends on null if none was started.
        while ((started = shadowOf(main).getNextStartedActivity()) != null
                && !SearchActivity2.class.getName().equals(started.getComponent().getClassName())) {
        }
        assertNotNull("Main opened no search page", started);
        SearchActivity2 search = Robolectric.buildActivity(SearchActivity2.class, started).setup().get();
        TestScreens.settle(backend);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the user takes a moment to type
        EditText input = search.findViewById(R.id.dITQ);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(search);
        return search;
    }

    /** Lets the requests finish, then lays the results list out whole (most of it is below the test screen). */
    private void settle(SearchActivity2 search) throws Exception {
        for (int i = 0; i < 2; i++) { // the rows laid out ask for more (the cast member's titles)
            TestScreens.settle(backend);
            View list = search.findViewById(R.id.disU);
            // An exact 20000-pixel height makes the list lay out all its rows at once, instead of
            // only those that fit the 891dp test screen.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
        }
    }

    /** The row (at any depth, a direct child of a list with id listId) that shows text. */
    private static View item(View v, int listId, String text) {
        // A view matches when its parent has id listId and one of its texts equals text. The check
        // runs before descending, so the outermost matching row is returned. Hidden groups are not
        // searched, but a hidden view can still match itself.
        if (v.getParent() instanceof View && ((View) v.getParent()).getId() == listId && TestScreens.texts(v).contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = item(((ViewGroup) v).getChildAt(i), listId, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first visible view with this id in depth-first order; an invisible match is
     * skipped, but its children are still searched.
     */
    private static View first(View v, int id) {
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The related-word row (a one-text row) that shows text. */
    private static View wordRow(View v, String text) {
        // Matches an item_text view showing exactly this text and returns its parent, the row. Any
        // view with that id is assumed to be a TextView.
        if (v.getId() == R.id.item_text && text.contentEquals(((TextView) v).getText())) {
            return (View) v.getParent();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = wordRow(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Fails the test when path was never requested; otherwise returns the first value of the
     * latest request to it.
     */
    private String lastValue(String path) {
        List<BackendServer.Request> asked = backend.requestsTo(path);
        assertFalse("nothing asked of " + path, asked.isEmpty());
        return asked.get(asked.size() - 1).value(0);
    }

    /** The first cast member's titles show; tapping another's poster asks for theirs and lists them. */
    @Test
    public void castPosterListsThatMembersTitles() throws Exception {
        SearchActivity2 search = search("planet");
        View cast = item(search.findViewById(R.id.disU), R.id.disU, "Ava Stone");
        assertNotNull(TestScreens.texts(search.findViewById(R.id.disU)).toString(), cast);
        // The first member's titles are requested without any tap, with id 301.
        assertEquals("301", lastValue("/185/"));
        List<String> movies = TestScreens.texts(first(cast, R.id.dNDC));
        assertTrue(movies.toString(), movies.contains("The Quiet Planet") && movies.contains("Ocean Light"));

        // Mia Cruz's poster is found inside the poster strip decQ within the cast row above;
        // clicking it asks /185/ again, this time with 303.
        item(first(cast, R.id.decQ), R.id.decQ, "Mia Cruz").performClick();
        settle(search);
        assertEquals("303", lastValue("/185/"));
        // cast is the same row view, read again after settling, so its title list now shows the
        // new member's titles in place of the first member's.
        movies = TestScreens.texts(first(cast, R.id.dNDC));
        assertTrue(movies.toString(), movies.contains("Midnight Garden") && movies.contains("Harbor Lights Christmas"));
        assertFalse(movies.toString(), movies.contains("Ocean Light"));
    }

    /** A related word searches that word: asked of the backend, put in the box, its results shown. */
    @Test
    public void relatedWordSearchesIt() throws Exception {
        SearchActivity2 search = search("planet");
        // The related word is found by its text, and the click goes to the whole row.
        View word = wordRow(search.findViewById(R.id.disU), "Planet Blue");
        assertNotNull(TestScreens.texts(search.findViewById(R.id.disU)).toString(), word);
        word.performClick();
        settle(search);

        // /205/ is asked with the word that was tapped.
        assertEquals("Planet Blue", lastValue("/205/"));
        assertEquals("Planet Blue", ((EditText) search.findViewById(R.id.dITQ)).getText().toString());
        List<String> shown = TestScreens.texts(search.findViewById(R.id.disU));
        assertTrue(shown.toString(), shown.contains("Planet Blue"));
        // The earlier result for "planet" is gone, which shows the list was replaced rather than
        // extended.
        assertFalse(shown.toString(), shown.contains("The Quiet Planet"));
    }

    /** With no exact match, "see all" turns to the second tab, which lists the word's titles from the backend. */
    @Test
    public void seeAllTurnsToTheFullList() throws Exception {
        SearchActivity2 search = search("planet");
        // dNYK is the see-all control; only a visible one is taken.
        View seeAll = first(search.findViewById(R.id.disU), R.id.dNYK);
        assertNotNull(seeAll);
        seeAll.performClick();
        settle(search);

        View v = seeAll;
        // Climbs parents from the see-all link up to the pager that holds the result tabs.
        while (!(v instanceof ViewPager)) {
            v = (View) v.getParent();
        }
        ViewPager pager = (ViewPager) v;
        assertEquals(1, pager.getCurrentItem());
        assertEquals("planet", lastValue("/148/"));
        // The second tab's page is read through the pager's adapter.
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        List<String> shown = TestScreens.texts(page);
        assertTrue(shown.toString(), shown.contains("The Quiet Planet") && shown.contains("Planet Blue"));
    }
}
