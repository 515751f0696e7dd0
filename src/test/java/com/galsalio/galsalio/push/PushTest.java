/*
 * Robolectric tests of how PushMessageService turns raw message bundles into notifications,
 * including the continue-watching push that reads MovieRecordManager's history. push builds a
 * bundle with the type under a decoded key, adds flat key/value pairs and calls onMessageReceived
 * directly. It then always spends about three seconds idling the main looper, so background poster
 * loads can post. Notifications are found by id through the NotificationManager shadow, and here
 * each id equals the pushed title id. shown inflates a notification's RemoteViews so its texts can
 * be read or its tap target clicked.
 */
package com.galsalio.galsalio.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.receiver.NotifyFlags;
import com.galsalio.galsalio.service.PushMessageService;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayActivity;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.google.firebase.messaging.RemoteMessage;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Push: PushMessageService turns each kind of message into a notification; a tap opens Main, which acts on it. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private BackendServer backend;
    private Application app;
    /**
     * Built and created once per test in start.
     */
    private PushMessageService service;

    @Before
    public void start() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        service = Robolectric.buildService(PushMessageService.class).create().get();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Hands a push to the service; the push type travels under the message's hidden type key. */
    private void push(String type, String... keyValues) throws Exception {
        Bundle data = new Bundle();
        data.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), type);
        // keyValues must alternate key and value; an odd count makes keyValues[i + 1] run past the
        // end of the array.
        for (int i = 0; i < keyValues.length; i += 2) {
            data.putString(keyValues[i], keyValues[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(data));
        // Unlike the helper in PushTapTest, this always waits all 30 rounds. Some pushes post
        // nothing, so there is no notification to poll for.
        for (int i = 0; i < 30; i++) { // the poster image loads in the background before the notification posts
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }

    /**
     * Returns null when no notification with this id is posted, which the tests use to assert that
     * none was shown.
     */
    private Notification notification(int id) {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
    }

    private View shown(Notification n) {
        return n.contentView.apply(app, new FrameLayout(app));
    }

    /** New-movie and new-series pushes each post a notification naming the title; a tap opens Main, which plays it. */
    @Test
    public void newTitlePushesPostNotificationsAndTapOpensMovie() throws Exception {
        String cover = backend.url() + "/media/cover101.jpg";
        // Type 3 with FLAG_PUSH_MOVIE is the movie push; both pushes use the same cover link.
        push("3", NotifyFlags.KEY_MID, "101", NotifyFlags.KEY_MNAME, "Ocean Light", NotifyFlags.KEY_URL, cover,
                NotifyFlags.KEY_FLAG, NotifyFlags.FLAG_PUSH_MOVIE);
        // This type-4 push carries no flag and still posts.
        push("4", NotifyFlags.KEY_TTID, "201", NotifyFlags.KEY_TTNAME, "Northern Station", NotifyFlags.KEY_URL, cover);

        // The notification text shows the title inside angle brackets.
        assertTrue(TestScreens.texts(shown(notification(201))).contains("<Northern Station>"));
        View movie = shown(notification(101));
        assertTrue(TestScreens.texts(movie).contains("<Ocean Light>"));

        movie.findViewById(R.id.dHki).performClick();
        // Robolectric records the start that the tap causes instead of performing it.
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        TestScreens.settle(backend);
        // Opening Main from the tap clears notification 101.
        assertNull(notification(101));
        Intent opened;
        // Drains started intents until the movie page appears; the empty body leaves all the work
        // to the condition.
        while ((opened = shadowOf(main).getNextStartedActivity()) != null
                && !MoviePlayActivity.class.getName().equals(opened.getComponent().getClassName())) {
        }
        assertNotNull(opened);
        assertEquals("101", opened.getStringExtra(MoviePlayActivity.EXTRA_MOVIE_ID));
    }

    /**
     * Saves a history record with the given minutes of progress out of a fixed 90-minute total,
     * both in milliseconds. For example, 89 minutes gives 5,340,000 of 5,400,000 ms, about 98.9%.
     * The short sleep spaces consecutive saves apart in time.
     */
    private static void watch(String id, String title, int minutes) throws Exception {
        WatchHistory watched = new WatchHistory();
        watched.movieId = id;
        watched.title = title;
        watched.playProgress = minutes * 60 * 1000;
        watched.totalPlayProgress = 90 * 60 * 1000;
        MovieRecordManager.getInstance().saveHistory(watched, false, false);
        Thread.sleep(10);
    }

    /** A continue-watching push names the title last watched, but only while it is unfinished (under 90%). */
    @Test
    public void continueWatchingPushNamesUnfinishedTitle() throws Exception {
        // 89 of 90 minutes is about 98.9% watched, past the 90% line, so no notification is
        // expected.
        watch("103", "Midnight Garden", 89);
        // Type 1 needs no extra fields; the title comes from the watch history.
        push("1");
        assertNull(notification(103));

        // 10 of 90 minutes is about 11%, so Desert Run, now the latest entry, is named.
        watch("104", "Desert Run", 10);
        push("1");
        assertTrue(TestScreens.texts(shown(notification(104))).contains("<Desert Run>"));
    }
}
