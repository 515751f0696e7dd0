/*
 * Drives the real home screen against a local backend and checks one feed section from start to
 * finish: its name, its titles, where a movie or series title leads, and its "See more" list page,
 * including the next-page request that follows an upward swipe. Before any activity is built, the
 * setup stores the backend's address under PreferenceKeys.SECURITY_CODE and turns on
 * StringConstants.DOWNLOAD_ENABLED. Every step that can reach the backend is followed by
 * TestScreens.settle before views are read. Assertions on requests use the backend's record of
 * calls per path.
 */
package com.galsalio.galsalio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.ui.activity.FilteredMovieListActivity;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.fragment.HomeTabFragment;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

/**
 * Home page rows: each section shows its name, its titles as views of their own, a movie opening its movie page and
 * a series its series page, and its "more", which opens the section's list page, which pages the list from the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeRowsTest {
    /**
     * A fresh server for each test, so its request record starts empty and counts such as the one
     * asked for "/364/" cover only this test.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // Both preferences are written before any screen is built, so every activity the test
        // creates starts with this server's address already stored.
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
    }

    @After
    public void stopBackend() {
        // Stopped after every test, including failed ones, so the next test's server starts clean.
        backend.stop();
    }

    @Test
    public void sectionShowsTitlesAndMoreOpensItsPagedList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        View page = null;
        // If several fragments are HomeTabFragment, the last one wins; if none is found, page
        // stays null and the assertion below reports "no home tab".
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment) {
                ViewPager pager = f.getView().findViewById(R.id.djGj);
                // A fragment the adapter returns without ever attaching it has no view, so getView
                // would give null here and the check below would fail.
                page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
            }
        }
        assertNotNull("no home tab", page);

        // The section is the parent of the view showing its name, and its titles and "more" are
        // looked up inside it, so views of other sections can't match.
        View section = (View) TestScreens.withText(page, "Popular Series").getParent();
        ViewGroup titles = section.findViewById(R.id.feed_section_titles);
        // Order counts: the five titles are compared as one list string, exactly as the section
        // lays them out.
        assertEquals("[Northern Station, Kitchen Wars, Planet Blue, Ocean Patrol, Code Room]", TestScreens.texts(titles).toString());
        // Moves the simulated clock a second before each click, spacing the taps as a user would.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The movie is looked up in the whole page, not the section, and opens MoviePlayActivity
        // with movie id 105, while the series title below opens MoviePlayerActivity with TV id
        // 201.
        TestScreens.withText(page, "The Quiet Planet").performClick();
        assertEquals("105", TestScreens.started(main, MoviePlayActivity.class).getStringExtra(MoviePlayActivity.EXTRA_MOVIE_ID));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        TestScreens.withText(titles, "Northern Station").performClick();
        assertEquals("201", TestScreens.started(main, MoviePlayerActivity.class).getStringExtra(MoviePlayerActivity.EXTRA_TV_ID));

        TextView more = section.findViewById(R.id.feed_section_more);
        assertEquals("See more", more.getText().toString());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        more.performClick();
        Intent open = TestScreens.started(main, FilteredMovieListActivity.class);
        assertNotNull("no list page opened", open);
        // The list page is handed the section's id, 403, and its name as the keyword, which it
        // shows below as its page title.
        assertEquals("403", open.getStringExtra(FilteredMovieListActivity.EXTRA_ID));
        assertEquals("Popular Series", open.getStringExtra(FilteredMovieListActivity.EXTRA_KEYWORD));

        // Built from the exact intent the click started, so the list page gets the same extras.
        FilteredMovieListActivity list = Robolectric.buildActivity(FilteredMovieListActivity.class, open).setup().get();
        TestScreens.settle(backend);
        assertEquals("Popular Series", ((TextView) list.findViewById(R.id.page_title)).getText().toString());
        ViewGroup content = list.findViewById(R.id.page_container);
        // The container's first child is the SmartRefreshLayout cast below, and its first child is
        // the RecyclerView.
        RecyclerView listed = (RecyclerView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("[Northern Station, Kitchen Wars, Planet Blue, Ocean Patrol, Code Room]", TestScreens.texts(listed).toString());
        List<BackendServer.Request> asked = backend.requestsTo("/364/");
        assertEquals(1, asked.size());
        // The first list request goes to "/364/" with the section id as value 0 and page "1" as
        // value 1.
        assertEquals("403", asked.get(0).value(0));
        assertEquals("1", asked.get(0).value(1));

        SmartRefreshLayout refresh = (SmartRefreshLayout) content.getChildAt(0);
        // One gesture at mid-width: down at 90% of the layout's height, moves to 80% and then 10%,
        // and up 30 ms after the down, so the finger drags almost the full height upward.
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float[] ys = {refresh.getHeight() * 0.9f, refresh.getHeight() * 0.8f, refresh.getHeight() * 0.1f};
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, ys[1], 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, ys[2], 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, ys[2], 0));
        TestScreens.settle(backend);
        asked = backend.requestsTo("/364/");
        // The swipe causes exactly one more request, for page "2" of the same section.
        assertEquals(2, asked.size());
        assertEquals("403", asked.get(1).value(0));
        assertEquals("2", asked.get(1).value(1));
        // The count stays at five, the same as after the first page, so the second page adds no
        // rows.
        assertEquals(5, listed.getAdapter().getItemCount());
    }
}

