/*
 * Robolectric tests of the Shorts tab in MainActivity, run against a local BackendServer whose URL
 * is stored in the app's preferences before each test. Each test builds MainActivity, waits with
 * TestScreens.settle, and taps into the Shorts tab. It then checks one of three things: which page
 * shows and plays, which feed requests reached the backend and how many items the list holds, or
 * whether playback threads end once the activity is destroyed. The @After step stops the backend
 * and clears the shared banner-ad flag, so no test leaks state into the next.
 */
package com.galsalio.galsalio.shorts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.ads2.BannerAdManager;
import com.galsalio.galsalio.data.bean.MovieListBean;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.adapter.VideoAdapter;
import com.galsalio.galsalio.ui.fragment.ShortVideoFragment;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.jeffmony.videocache.VideoProxyCacheManager;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The Shorts tab: the backend's short videos as full pages; the page on screen plays. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ShortsTest {
    /**
     * A fresh server per test, so requestsTo only sees the calls made by that test.
     */
    private BackendServer backend;
    private Context app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // The app reads its server address from this preference, which points every request at the
        // local backend.
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
        // BannerAdManager is a singleton that outlives the test, and one test sets this flag to
        // true, so it is reset here.
        BannerAdManager.getInstance().adLoaded = false;
    }

    /** Taps Main's Shorts tab; gives the tab's list of full-screen pages. */
    private static RecyclerView openShorts(FragmentActivity main) {
        main.findViewById(R.id.dbNV).performClick();
        ViewPager pager = main.findViewById(R.id.djGj);
        // The click must have moved the pager to index 2, the Shorts page; otherwise the test
        // fails here.
        assertEquals(2, pager.getCurrentItem());
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof ShortVideoFragment) {
                // The first ShortVideoFragment found by type gives the list, and the
                // AssertionError below fires if there is none.
                return page.getView().findViewById(R.id.dIAa);
            }
        }
        throw new AssertionError("no Shorts page");
    }

    private static VideoAdapter.HistoryHolder pageOnScreen(RecyclerView list) {
        // Pages fill the list, so child 0 is taken as the page on screen; its view tag is cast to
        // the holder.
        return (VideoAdapter.HistoryHolder) list.getChildAt(0).getTag();
    }

    private static String playing(RecyclerView list) {
        // Gives the URI of the media item the page's player has loaded, as a string, to compare
        // with backend.url() plus a path.
        return pageOnScreen(list).my_rlview.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
    }

    /** A finger drags the page up and lets go. */
    private static void swipeUp(View view) {
        // The touch starts at 80% of the height. It moves five times, each 12% of the height
        // higher and 10 ms apart, ending at 20%. It is released there 60 ms after going down.
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() * 0.8f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, x, y - i * view.getHeight() * 0.12f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x, y - view.getHeight() * 0.6f, 0));
    }

    @Test
    public void shortsTabPlaysTheFirstVideoAndSwipingPlaysTheNext() throws Exception {
        // Set before the activity is built, as in every test here.
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        RecyclerView list = openShorts(main);
        TestScreens.settle(backend);

        assertEquals("The Quiet Planet - first look", pageOnScreen(list).titleView.getText().toString());
        assertEquals(backend.url() + "/media/s601.mp4", playing(list));
        // The next video was already asked of the cache proxy while the first one plays.
        assertTrue(VideoProxyCacheManager.getInstance().getRequestedUrls().contains(backend.url() + "/media/s602.mp4"));
        // the feed from the start, then (near its end) the videos after its last one
        List<BackendServer.Request> asked = backend.requestsTo("/285/");
        assertEquals(2, asked.size());
        // Each request's first two values. The first request starts with an empty value, and the
        // second continues from "203".
        assertEquals(Arrays.asList("", "1"), Arrays.asList(asked.get(0).value(0), asked.get(0).value(1)));
        assertEquals(Arrays.asList("203", "1"), Arrays.asList(asked.get(1).value(0), asked.get(1).value(1)));
        // Seven items after both answers have been added.
        assertEquals(7, list.getAdapter().getItemCount());

        swipeUp(list);
        // Runs one second of queued main-thread work, so the swipe can finish before the page is
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestScreens.settle(backend);
        assertEquals("Northern Station - behind the scenes", pageOnScreen(list).titleView.getText().toString());
        assertEquals(backend.url() + "/media/s602.mp4", playing(list));
    }

    /** With an ad loaded before the feed, an ad is put between the videos: every video of the feed stays. */
    @Test
    public void adsLoadedBeforeTheFeedKeepEveryVideo() throws Exception {
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
        // Set before the activity exists, so the ad is ready when the feed's first answer arrives.
        BannerAdManager.getInstance().adLoaded = true;
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        RecyclerView list = openShorts(main);
        TestScreens.settle(backend);

        // the feed's first answer: four videos, and an ad after the third
        int videos = 0;
        for (MovieListBean.MovieItem item : ((VideoAdapter) list.getAdapter()).getdata()) {
            // Items with a null sid are not videos, so here 5 items minus 4 videos leaves one ad.
            videos += item.sid != null ? 1 : 0;
        }
        assertEquals(1, backend.requestsTo("/285/").size());
        assertEquals(4, videos);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    private static Set<Thread> playbackThreads() {
        Set<Thread> threads = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Playback threads are found by this exact name.
            if (t.getName().equals("ExoPlayer:Playback")) {
                threads.add(t);
            }
        }
        return threads;
    }

    /** Main closed while a short plays: the short's player is let go, and its playback thread ends. */
    @Test
    public void closingMainWhileAShortPlaysReleasesItsPlayer() throws Exception {
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
        // Threads already present are recorded, so only players started by this activity are
        // checked.
        Set<Thread> before = playbackThreads();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestScreens.settle(backend);
        openShorts(main.get());
        TestScreens.settle(backend);
        Set<Thread> players = playbackThreads();
        players.removeAll(before);
        assertFalse(players.isEmpty());

        // Walks the activity through pause, stop and destroy in lifecycle order.
        main.pause().stop().destroy();
        for (Thread t : players) {
            // Waits up to two seconds per thread; the assertion fails if it is still running.
            t.join(2000);
            assertFalse(t.isAlive());
        }
    }
}
