/*
 * Checks the home tab of MainActivity against a local BackendServer under Robolectric, on a fixed
 * w411dp-h891dp screen. Each test finds the HomeTabFragment among Main's fragments, then selects
 * tabs, drags the pull views or clicks filter popups and retry views. It asserts both the request
 * counts and values the server logged per path and the texts each page's views show. A network
 * failure is made by pointing the SECURITY_CODE preference at port 1 on localhost, and pointing it
 * back at the server url restores it. Results that take real time are waited for by sleeping and
 * settling in bounded loops.
 */
package com.galsalio.galsalio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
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
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.fragment.HomeTabFragment;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** Home tab: its pages come from the backend's tab config and list the backend's items; paging, tab picker, retry, filters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeListsTest {
    /**
     * Started anew before each test and stopped after it; its per-path request logs are what the
     * tests count.
     */
    private BackendServer backend;
    private Context app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // Written before Main is built, so the first config request already goes to this server.
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Starts Main (its first page is the home tab) and returns the home tab. */
    private HomeTabFragment homeTab() throws Exception {
        // setup takes Main through resume, so its fragments exist; settle lets the config request
        // finish and the tabs be built.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        // Returns the first HomeTabFragment among Main's fragments; none found fails the test with
        // an AssertionError rather than returning null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment) {
                return (HomeTabFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    private static ViewPager pager(HomeTabFragment home) {
        // Looked up in the fragment's own view, so the home tab must already have built its view.
        return home.getView().findViewById(R.id.djGj);
    }

    /** What the home tab's page i lists. */
    private static String pageText(HomeTabFragment home, int i) {
        // The texts are joined with " | ", so a check such as "Trending Now | The Quiet Planet"
        // tests that two texts sit next to each other in view order.
        Fragment page = ((FragmentPagerAdapter) pager(home).getAdapter()).getItem(i);
        return String.join(" | ", TestScreens.texts(page.getView()));
    }

    /** Lets the app work until the backend has had n requests on path (at most ~10 s). */
    private void awaitRequests(String path, int n) throws Exception {
        // Never fails by itself: after up to 40 rounds it simply returns, and the caller's assert
        // reports any shortfall.
        for (int i = 0; i < 40 && backend.requestsTo(path).size() < n; i++) {
            // The real sleep gives work that takes real time a chance to answer before settle runs
            // what it posted.
            Thread.sleep(250);
            TestScreens.settle(backend);
        }
    }

    private static String last(List<BackendServer.Request> asked, int value) {
        // Reads value index value of the latest request; for page requests "1" then "2",
        // last(asked, 0) gives "2". An empty list throws.
        return asked.get(asked.size() - 1).value(value);
    }

    /** Drags the view from one height fraction to another, as a finger would, and lets go. */
    private void drag(View v, float from, float to) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        // Three y positions: start, one eighth of the way, and end; for a 1000 px tall view
        // dragged from 0.9 to 0.1 they are 900, 800 and 100.
        float[] ys = {v.getHeight() * from, v.getHeight() * (from + (to - from) / 8), v.getHeight() * to};
        // All events share the down time t and step 10 ms apart, so the view sees one gesture:
        // down, two moves, and up at the end point.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, ys[1], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, ys[2], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, ys[2], 0));
        TestScreens.settle(backend);
    }

    /** The tabs are the backend's flex config (asked once at start); each list page, when its tab is picked, asks its api and lists the answer. */
    @Test
    public void homePagesListBackendItems() throws Exception {
        HomeTabFragment home = homeTab();
        TabLayout tabs = home.getView().findViewById(R.id.dfHm);
        // The tabs come from the config: seven of them, and the config path and /250/ are each
        // asked exactly once while Main starts.
        assertEquals("Home", tabs.getTabAt(0).getText().toString());
        assertEquals(7, tabs.getTabCount());
        assertEquals(1, backend.requestsTo("/tab/501/").size());
        assertEquals(1, backend.requestsTo("/250/").size());
        String shown = pageText(home, 0);
        // Page 0 lists its items without any tab being selected.
        assertTrue(shown, shown.contains("Trending Now | The Quiet Planet") && shown.contains("Top Rated | Planet Blue"));

        // Each row holds the tab index, its title, the path its page asks, and a text that page
        // must show afterwards.
        String[][] pages = {
                {"2", "TV Shows", "/tab/503/", "Popular Series | Northern Station"},
                {"3", "Trailers", "/162/", "Paper Kites"},
                {"4", "Stars", "/242/", "Ava Stone, Leo Park, Mia Cruz"},
                {"5", "Topics", "/167/", "Top Rated | Planet Blue"}};
        for (String[] p : pages) {
            int i = Integer.parseInt(p[0]);
            assertEquals(p[1], tabs.getTabAt(i).getText().toString());
            // No request before the select and exactly one after it shows each page loads only
            // when its tab is picked, and only once.
            assertEquals(p[2], 0, backend.requestsTo(p[2]).size());
            tabs.getTabAt(i).select();
            TestScreens.settle(backend);
            assertEquals(p[2], 1, backend.requestsTo(p[2]).size());
            shown = pageText(home, i);
            assertTrue(p[1] + ": " + shown, shown.contains(p[3]));
        }
        // The TV Shows request carries 503, the number in its path, as value 2.
        assertEquals("503", backend.requestsTo("/tab/503/").get(0).value(2));
        assertFalse(pageText(home, 2).contains("New Movies"));
    }

    /** Clicks the row showing text in a filter popup's list, as a finger would (the rows refuse double taps). */
    private void pick(String text) throws Exception {
        TestScreens.settle(backend);
        // The rows live in the latest popup window; its dCaQ list is used when visible, dLwt
        // otherwise.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup rows = popup.findViewById(popup.findViewById(R.id.dCaQ).getVisibility() == View.VISIBLE ? R.id.dCaQ : R.id.dLwt);
        View row = null;
        // When several rows hold the text, the last one found is clicked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (TestScreens.texts(rows.getChildAt(i)).contains(text)) {
                row = rows.getChildAt(i);
            }
        }
        assertNotNull(text + " in " + TestScreens.texts(rows), row);
        // Descends through first children until it reaches the view that has the click listener.
        while (!row.hasOnClickListeners()) {
            row = ((ViewGroup) row).getChildAt(0);
        }
        // Puts a second between this click and any earlier one, so the rows' double-tap refusal
        // lets it through.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        row.performClick();
        TestScreens.settle(backend);
    }

    /** The Browse page (dp_type 1) lists the filtered titles; a sort or genre picked in its bar asks again and lists the answer. */
    @Test
    public void browsePageListsAndFilters() throws Exception {
        HomeTabFragment home = homeTab();
        TabLayout tabs = home.getView().findViewById(R.id.dfHm);
        assertEquals("Browse", tabs.getTabAt(6).getText().toString());
        tabs.getTabAt(6).select();
        TestScreens.settle(backend);
        // Selecting Browse asks /156/ once.
        assertEquals(1, backend.requestsTo("/156/").size());
        View page = ((FragmentPagerAdapter) pager(home).getAdapter()).getItem(6).getView();
        String shown = String.join(" | ", TestScreens.texts(page.findViewById(R.id.disU)));
        assertTrue(shown, shown.contains("Ocean Light") && shown.contains("Planet Blue") && shown.contains("Code Room"));

        page.findViewById(R.id.dCJY).performClick();
        pick("Rating");
        // Picking Rating sends "2" as value 0, and the list is then ordered starting with the
        // rated titles.
        assertEquals("2", last(backend.requestsTo("/156/"), 0));
        shown = String.join(" | ", TestScreens.texts(page.findViewById(R.id.disU)));
        assertTrue(shown, shown.startsWith("Planet Blue, The Quiet Planet, Northern Station"));

        page.findViewById(R.id.dAlN).performClick();
        pick("Sci-Fi");
        List<BackendServer.Request> asked = backend.requestsTo("/156/");
        // Picking Sci-Fi sends "4" as value 2 while value 0 stays "2", so the earlier sort is kept
        // in the new request; the list shrinks to the two titles matching both.
        assertEquals("4", last(asked, 2));
        assertEquals("2", last(asked, 0));
        shown = String.join(" | ", TestScreens.texts(page.findViewById(R.id.disU)));
        assertEquals("The Quiet Planet, Code Room", shown);
    }

    /** The Browse page's view made again (detached, attached) lists its titles again from the first page, and its sort bar opens the sorts of the new view. */
    @Test
    public void browsePageMadeAgainListsFromTheFirstPageWithItsOwnSorts() throws Exception {
        HomeTabFragment home = homeTab();
        ((TabLayout) home.getView().findViewById(R.id.dfHm)).getTabAt(6).select();
        TestScreens.settle(backend);
        Fragment browse = ((FragmentPagerAdapter) pager(home).getAdapter()).getItem(6);
        // A drag from 90% up to 10% of the demm view is a load-more pull; its request carries page
        // "2" as value 4.
        drag(browse.getView().findViewById(R.id.demm), 0.9f, 0.1f);
        awaitRequests("/156/", 2);
        assertEquals("2", last(backend.requestsTo("/156/"), 4));

        // Detach then attach destroys and rebuilds the fragment's view while keeping the fragment;
        // the new view asks /156/ once more, three in all, with page "1" at value 4 again.
        browse.getParentFragmentManager().beginTransaction().detach(browse).commitNow();
        browse.getParentFragmentManager().beginTransaction().attach(browse).commitNow();
        TestScreens.settle(backend);
        assertEquals(3, backend.requestsTo("/156/").size());
        assertEquals("1", last(backend.requestsTo("/156/"), 4));
        View page = browse.getView();
        String shown = String.join(" | ", TestScreens.texts(page.findViewById(R.id.disU)));
        assertTrue(shown, shown.contains("Ocean Light") && shown.contains("Planet Blue"));

        // The sort bar of the rebuilt view opens a popup whose dLwt list still offers Rating.
        page.findViewById(R.id.dCJY).performClick();
        TestScreens.settle(backend);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<String> sorts = TestScreens.texts(popup.findViewById(R.id.dLwt));
        assertTrue(sorts.toString(), sorts.contains("Rating"));
    }

    /** Pulling the home list up asks the next page of its api; pulling it down asks the first page again. */
    @Test
    public void loadMoreAsksNextPageAndRefreshTheFirst() throws Exception {
        HomeTabFragment home = homeTab();
        // getChildAt(0) is the first page's view, the home list; its pull view demm holds the dawo
        // RecyclerView.
        View refresh = pager(home).getChildAt(0).findViewById(R.id.demm);
        drag(refresh, 0.9f, 0.1f);
        awaitRequests("/tab/501/", 2);
        List<BackendServer.Request> asked = backend.requestsTo("/tab/501/");
        assertEquals(2, asked.size());
        // The first request asks page "1" and the load-more page "2" at value 0; value 1 must be
        // the same in both, so paging changes only the page number.
        assertEquals("1", asked.get(0).value(0));
        assertEquals("2", last(asked, 0));
        assertEquals(asked.get(0).value(1), last(asked, 1));

        ((RecyclerView) refresh.findViewById(R.id.dawo)).scrollToPosition(0);
        TestScreens.settle(backend);
        drag(refresh, 0.1f, 0.9f);
        awaitRequests("/tab/501/", 3);
        asked = backend.requestsTo("/tab/501/");
        assertEquals(3, asked.size());
        // The downward pull is the third request and asks page "1" again.
        assertEquals("1", last(asked, 0));
        assertTrue(pageText(home, 0).contains("Trending Now"));
    }

    /** A load-more that fails leaves the page count as it was: the next pull asks that page again. */
    @Test
    public void failedLoadMoreAsksTheSamePageAgain() throws Exception {
        HomeTabFragment home = homeTab();
        View refresh = pager(home).getChildAt(0).findViewById(R.id.demm);
        View retry = pager(home).getChildAt(0).findViewById(R.id.dEZh);
        // Pointed at a dead port only after the tab has loaded, so just the next request fails;
        // the loop then waits up to about 10 s for the retry view.
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, "http://127.0.0.1:1");
        drag(refresh, 0.9f, 0.1f);
        for (int i = 0; i < 40 && retry.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(250);
            TestScreens.settle(backend);
        }
        assertEquals(View.VISIBLE, retry.getVisibility());

        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        // With the url restored, the next pull must ask page "2" again, since the failed one left
        // the count at 1.
        drag(refresh, 0.9f, 0.1f);
        awaitRequests("/tab/501/", 2);
        assertEquals("2", last(backend.requestsTo("/tab/501/"), 0));
    }

    /** On the Browse and Trailers pages too, a failed load-more ends its spinner and the next pull asks that page again. */
    @Test
    public void browseAndTrailersFailedLoadMoreAsksTheSamePageAgain() throws Exception {
        HomeTabFragment home = homeTab();
        // Each row holds the tab index, its path, and the index of the value that carries the page
        // number: 4 for Browse, 0 for Trailers.
        String[][] pages = {{"6", "/156/", "4"}, {"3", "/162/", "0"}};
        for (String[] p : pages) {
            ((TabLayout) home.getView().findViewById(R.id.dfHm)).getTabAt(Integer.parseInt(p[0])).select();
            TestScreens.settle(backend);
            View page = ((FragmentPagerAdapter) pager(home).getAdapter()).getItem(Integer.parseInt(p[0])).getView();
            View refresh = page.findViewById(R.id.demm);
            View retry = page.findViewById(R.id.dEZh);
            SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, "http://127.0.0.1:1");
            drag(refresh, 0.9f, 0.1f);
            for (int i = 0; i < 40 && retry.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(250);
                TestScreens.settle(backend);
            }
            assertEquals(p[1], View.VISIBLE, retry.getVisibility());

            SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
            drag(refresh, 0.9f, 0.1f);
            awaitRequests(p[1], 2);
            assertEquals(p[1], "2", last(backend.requestsTo(p[1]), Integer.parseInt(p[2])));
        }
    }

    /** A Stars page that got no stars offers Retry; when Retry gets them, the list is shown. */
    @Test
    public void starsPageShowsItsListWhenRetryGetsStars() throws Exception {
        // A copy of the catalog with an empty stars array is written to a temp file; the
        // backend.data property points the next BackendServer.start at it and is cleared right
        // after, so servers started later read the usual data.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/backend/catalog.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        data.add("stars", new JsonArray());
        File file = File.createTempFile("catalog", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.data", file.getPath());
        BackendServer noStars = BackendServer.start();
        System.clearProperty("backend.data");
        try {
            HomeTabFragment home = homeTab();
            // The app is pointed at the no-stars server only after homeTab, so the tabs still come
            // from the usual server.
            SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, noStars.url());
            ((TabLayout) home.getView().findViewById(R.id.dfHm)).getTabAt(4).select();
            TestScreens.settle(noStars);
            View page = ((FragmentPagerAdapter) pager(home).getAdapter()).getItem(4).getView();
            // Without stars the retry view shows and the disU list is gone.
            assertEquals(View.VISIBLE, page.findViewById(R.id.dEZh).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.disU).getVisibility());

            // Retry runs against the usual server: it asks /242/ once and the list shows again
            // with its stars.
            SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
            page.findViewById(R.id.dEZh).performClick();
            TestScreens.settle(backend);
            assertEquals(1, backend.requestsTo("/242/").size());
            assertEquals(View.VISIBLE, page.findViewById(R.id.disU).getVisibility());
            assertTrue(pageText(home, 4), pageText(home, 4).contains("Ava Stone"));
        } finally {
            // Stopped in finally, so a failed assert does not leave the second server running.
            noStars.stop();
        }
    }

    /** The "all tabs" button lists the tabs; picking one opens its page, which loads its list. */
    @Test
    public void tabPickerOpensPickedPage() throws Exception {
        HomeTabFragment home = homeTab();
        // Clicking dFpp opens the picker, which the test reads as the latest dialog.
        home.getView().findViewById(R.id.dFpp).performClick();
        TestScreens.settle(backend);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView names = picker.findViewById(R.id.doLh);
        assertEquals("[Home, Movies, TV Shows, Trailers, Stars, Topics, Browse]", TestScreens.texts(names).toString());
        View stars = null;
        for (int i = 0; i < names.getChildCount(); i++) {
            // Each picker row names its tab in dgJW; the click goes to that row's diZp view.
            if ("Stars".contentEquals(((TextView) names.getChildAt(i).findViewById(R.id.dgJW)).getText())) {
                stars = names.getChildAt(i).findViewById(R.id.diZp);
            }
        }
        assertNotNull(stars);
        stars.performClick();
        TestScreens.settle(backend);
        // Picking closes the dialog, moves the pager to page 4 and loads that page exactly once.
        assertFalse(picker.isShowing());
        assertEquals(4, pager(home).getCurrentItem());
        assertEquals(1, backend.requestsTo("/242/").size());
        assertTrue(pageText(home, 4).contains("Ava Stone"));
    }

    /** When the tab config can't be had the home tab offers Retry, which asks again and builds the tabs. */
    @Test
    public void failedConfigOffersRetry() throws Exception {
        // Set before Main is built, so even the first config request fails.
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, "http://127.0.0.1:1");
        HomeTabFragment home = homeTab();
        View retry = home.getView().findViewById(R.id.dEZh);
        for (int i = 0; i < 40 && retry.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(250);
            TestScreens.settle(backend);
        }
        assertEquals(View.VISIBLE, retry.getVisibility());
        // A failed config builds no tabs.
        assertEquals(0, ((TabLayout) home.getView().findViewById(R.id.dfHm)).getTabCount());

        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        // With the url restored, retry asks the config again; once /tab/501/ has its first request
        // the retry view hides, /250/ is asked once and all seven tabs are built.
        retry.performClick();
        awaitRequests("/tab/501/", 1);
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(1, backend.requestsTo("/250/").size());
        assertEquals(7, ((TabLayout) home.getView().findViewById(R.id.dfHm)).getTabCount());
        assertTrue(pageText(home, 0).contains("Trending Now"));
    }
}
