/*
 * Opens the search page from the main screen and checks its ranking tabs against the local
 * backend. The first tab is loaded when the page opens, and choosing the second tab sends a new
 * "/219/" request with a different first value. Each ranking lists a rank number followed by its
 * title, and a row opens the movie page or the series page depending on what the title is. Views
 * are found through the pager's current page, so whatever tab is selected decides which list is
 * read.
 */
package com.galsalio.galsalio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.activity.SearchActivity2;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.google.android.material.tabs.TabLayout;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Rankings (RankListFragment, one per ranking tab of the search page): the backend's ranked titles; a row opens its title. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RankListTest {
    /**
     * Started per test and stopped after it, so "/219/" requests counted here come only from this
     * test.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // Both preferences are set before MainActivity is built, so the screens in the test start
        // with this server's address stored.
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The row of a ranking list that shows text. */
    private static View row(RecyclerView list, String text) {
        // Only the rows the RecyclerView has laid out are searched; a title scrolled out of view
        // returns null, and clicking on the result would then throw.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestScreens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The ranking list of the page shown. */
    private static RecyclerView shownList(SearchActivity2 search) {
        ViewPager pager = search.findViewById(R.id.djGj);
        // getCurrentItem follows the selected tab, so after the tab switch this returns the second
        // tab's list.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return page.findViewById(R.id.dawo);
    }

    @Test
    public void rankingsListBackendOrderAndRowOpensTitle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        main.findViewById(R.id.ddqS).performClick();
        SearchActivity2 search = Robolectric.buildActivity(SearchActivity2.class, TestScreens.started(main, SearchActivity2.class)).setup().get();
        TestScreens.settle(backend);
        // Opening the search page loads the first ranking with "5" as the request's first value.
        assertEquals("5", backend.requestsTo("/219/").get(0).value(0));
        List<String> shown = TestScreens.texts(shownList(search));
        // The rank sits just before its title: if "1" is at index 4, "Ocean Light" must be at 5.
        // If "1" is missing, indexOf gives -1 and the check only passes when "Ocean Light" is the
        // first text.
        assertTrue(shown.toString(), shown.indexOf("Ocean Light") == shown.indexOf("1") + 1);

        ((TabLayout) search.findViewById(R.id.dfHm)).getTabAt(1).select();
        TestScreens.settle(backend);
        List<BackendServer.Request> asked = backend.requestsTo("/219/");
        // The last "/219/" request is the one the tab switch caused, and it carries "1" where the
        // first tab sent "5".
        assertEquals("1", asked.get(asked.size() - 1).value(0));
        shown = TestScreens.texts(shownList(search));
        // The first six texts form three rank and title pairs in the backend's order, and the
        // failure message shows the full list.
        assertEquals(shown.toString(), "[1, Planet Blue, 2, The Quiet Planet, 3, Northern Station]", shown.subList(0, 6).toString());

        row(shownList(search), "The Quiet Planet").performClick();
        Intent movie = TestScreens.started(search, MoviePlayActivity.class);
        assertNotNull("no movie page opened", movie);
        // A movie row opens MoviePlayActivity with id 105, while the series row below opens
        // MoviePlayerActivity with TV id 203.
        assertEquals("105", movie.getStringExtra(MoviePlayActivity.EXTRA_MOVIE_ID));

        row(shownList(search), "Planet Blue").performClick();
        Intent series = TestScreens.started(search, MoviePlayerActivity.class);
        assertNotNull("no series page opened", series);
        assertEquals("203", series.getStringExtra(MoviePlayerActivity.EXTRA_TV_ID));
    }
}
