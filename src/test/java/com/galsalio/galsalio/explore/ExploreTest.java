/*
 * Drives Main's Explore tab in Robolectric against a local test backend, whose address is set as
 * the server preference before each test. exploreTab starts Main, taps the tab and finds the tab's
 * fragment. page and filterPage then reach its list or filter child fragment. Tests act through
 * clicks, chip taps in the filter bar and a synthetic drag that triggers load-more. They then
 * check the requests recorded per path, by position, and the texts shown in the list.
 */
package com.galsalio.galsalio.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.fragment.MovieFilterFragment;
import com.galsalio.galsalio.ui.fragment.MovieListFragment;
import com.galsalio.galsalio.ui.fragment.TabbedMovieFragment;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.google.android.material.tabs.TabLayout;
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

/** Explore tab: Main's second tab lists the backend's titles; the filter page's chips and load-more ask /232/. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ExploreTest {
    private BackendServer backend;
    private Context app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Starts Main and clicks its Explore tab; returns the tab's page. */
    private TabbedMovieFragment exploreTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        // After this tap settles, the Explore fragment is searched among Main's fragments.
        main.findViewById(R.id.dJnA).performClick();
        TestScreens.settle(backend);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabbedMovieFragment) {
                return (TabbedMovieFragment) f;
            }
        }
        // Reached when no TabbedMovieFragment is attached, which fails the test.
        throw new AssertionError("no Explore page");
    }

    /**
     * Returns the first child fragment of the given class; only the Explore page's direct children
     * are searched.
     */
    private static <T extends Fragment> T page(TabbedMovieFragment explore, Class<T> type) {
        for (Fragment f : explore.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens the Explore tab's second (filter) page by its tab. */
    private MovieFilterFragment filterPage() throws Exception {
        TabbedMovieFragment explore = exploreTab();
        ((TabLayout) explore.getView().findViewById(R.id.dfHm)).getTabAt(1).select();
        TestScreens.settle(backend);
        return page(explore, MovieFilterFragment.class);
    }

    private String listText(Fragment page) {
        // The list's texts are joined with " | " so contains checks run on one string, which also
        // serves as the failure message.
        return String.join(" | ", TestScreens.texts(page.getView().findViewById(R.id.disU)));
    }

    /** Clicks the chip titled text in a row of the filter bar. */
    private void clickChip(View filterBar, int row, String text) throws Exception {
        RecyclerView chips = filterBar.findViewById(row);
        View chip = null;
        for (int i = 0; i < chips.getChildCount(); i++) {
            ViewGroup item = (ViewGroup) chips.getChildAt(i);
            // Matches the item by its dHJc label but clicks dmvE in the same item; with no break,
            // the last matching item wins.
            if (text.contentEquals(((TextView) item.findViewById(R.id.dHJc)).getText())) {
                chip = item.findViewById(R.id.dmvE);
            }
        }
        assertNotNull("no chip " + text + " in " + TestScreens.texts(chips), chip);
        // The paused test clock moves on one second before each tap, so no tap carries the same
        // time as the one before it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        chip.performClick();
        TestScreens.settle(backend);
    }

    /** Drags the list up past its end, as a finger would, and lets go. */
    private void pullUp(View v) throws Exception {
        // Event times run at t, t+10, t+20 and t+30 ms along the view's centre line. On a 1000
        // pixel tall view the finger goes down at y 900, moves to 800 and then 100, and lifts at
        // 100: an upward drag of 800 pixels.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float[] ys = {v.getHeight() * 0.9f, v.getHeight() * 0.8f, v.getHeight() * 0.1f};
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, ys[1], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, ys[2], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, ys[2], 0));
        TestScreens.settle(backend);
    }

    @Test
    public void exploreListsBackendTitles() throws Exception {
        MovieListFragment all = page(exploreTab(), MovieListFragment.class);
        // Opening the tab asks /156/ once, for the first page of titles.
        assertEquals(1, backend.requestsTo("/156/").size());
        String shown = listText(all);
        assertTrue(shown, shown.contains("Ocean Light") && shown.contains("Planet Blue") && shown.contains("Code Room"));
    }

    @Test
    public void filterChipChangesRequestAndResult() throws Exception {
        MovieFilterFragment filter = filterPage();
        List<BackendServer.Request> asked = backend.requestsTo("/232/");
        assertEquals(1, asked.size());
        // On opening, the filter page asks /232/ once, with 100 and 101 in its first two
        // positions.
        assertEquals("100", asked.get(0).value(0));
        assertEquals("101", asked.get(0).value(1));
        String shown = listText(filter);
        assertTrue(shown, shown.contains("Ocean Light") && !shown.contains("Planet Blue"));

        View bar = filter.getView().findViewById(R.id.dgWG);
        // The bar is tapped before each chip choice.
        bar.performClick();
        TestScreens.settle(backend);
        clickChip(bar, R.id.dhFq, "TV Shows");
        asked = backend.requestsTo("/232/");
        // After TV Shows, the newest request has 200 and 201 and asks page 1 at position 2.
        assertEquals("200", asked.get(asked.size() - 1).value(0));
        assertEquals("201", asked.get(asked.size() - 1).value(1));
        assertEquals("1", asked.get(asked.size() - 1).value(2));
        shown = listText(filter);
        assertTrue(shown, shown.contains("Planet Blue") && shown.contains("Code Room") && !shown.contains("Ocean Light"));

        bar.performClick();
        TestScreens.settle(backend);
        clickChip(bar, R.id.dDDg, "Sci-Fi");
        asked = backend.requestsTo("/232/");
        // After Sci-Fi in row dDDg, position 0 keeps 200 from the earlier choice while position 1
        // becomes 204, so the two rows' choices combine.
        assertEquals("200", asked.get(asked.size() - 1).value(0));
        assertEquals("204", asked.get(asked.size() - 1).value(1));
        shown = listText(filter);
        assertTrue(shown, shown.contains("Code Room") && !shown.contains("Planet Blue"));
    }

    /** A load-more that fails ends its spinner and leaves the page count: the next pull asks that page again. */
    @Test
    public void failedLoadMoreAsksTheSamePageAgain() throws Exception {
        MovieListFragment all = page(exploreTab(), MovieListFragment.class);
        View retry = all.getView().findViewById(R.id.dEZh);
        // Port 1 on loopback has no server, so the next load-more fails without ever reaching the
        // backend's log.
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, "http://127.0.0.1:1");
        pullUp(all.getView().findViewById(R.id.demm));
        // Polls up to 40 times at 250 ms, about 10 seconds, until the retry view dEZh shows.
        for (int i = 0; i < 40 && retry.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(250);
            TestScreens.settle(backend);
        }
        assertEquals(View.VISIBLE, retry.getVisibility());

        // With the backend address restored, the next pull must ask page 2 again, because the
        // failed load did not move the page count.
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        pullUp(all.getView().findViewById(R.id.demm));
        List<BackendServer.Request> asked = backend.requestsTo("/156/");
        // Two requests were logged: the first load and this pull. The failed request never reached
        // the backend, and position 4 asks page 2.
        assertEquals(2, asked.size());
        assertEquals("2", asked.get(1).value(4));
    }

    /** The Explore page's view made again (detached, attached) has its two tabs, not four. */
    @Test
    public void recreatedViewKeepsTwoTabs() throws Exception {
        TabbedMovieFragment explore = exploreTab();
        // Detaching and then attaching with commitNow destroys and rebuilds the fragment's view at
        // once; the tab count must still be 2.
        explore.getParentFragmentManager().beginTransaction().detach(explore).commitNow();
        explore.getParentFragmentManager().beginTransaction().attach(explore).commitNow();
        TestScreens.settle(backend);
        assertEquals(2, ((TabLayout) explore.getView().findViewById(R.id.dfHm)).getTabCount());
    }

    @Test
    public void loadMoreAsksNextPage() throws Exception {
        MovieFilterFragment filter = filterPage();
        SmartRefreshLayout refresh = filter.getView().findViewById(R.id.demm);
        pullUp(refresh);
        List<BackendServer.Request> asked = backend.requestsTo("/232/");
        assertEquals(2, asked.size());
        // The first request asks page 1 at position 2 and the pull asks page 2. Position 0 keeps
        // the filter value 100, and position 3 is unchanged.
        assertEquals("1", asked.get(0).value(2));
        assertEquals("2", asked.get(1).value(2));
        assertEquals("100", asked.get(1).value(0));
        assertEquals(asked.get(0).value(3), asked.get(1).value(3));
    }
}
