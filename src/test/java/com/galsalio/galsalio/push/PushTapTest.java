/*
 * Robolectric tests of what happens after a push notification is tapped. pushAndTap feeds a type-4
 * message to PushMessageService and waits for notification 201 to post. It then inflates the
 * notification's RemoteViews, clicks the tap target, and builds MainActivity from the intent that
 * click started. next drains Main's started-activity queue until it finds the page the flag should
 * open. Setup stores the server URL, enables DOWNLOAD_ENABLED and creates the service once per
 * test; teardown stops the server and switches AppLovin's test ad fill back off.
 */
package com.galsalio.galsalio.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.ads2.InterstitialAdManager2;
import com.galsalio.galsalio.receiver.NotifyFlags;
import com.galsalio.galsalio.service.PushMessageService;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.activity.NoticeActivity2;
import com.galsalio.galsalio.ui.activity.ResponseCommentsActivity;
import com.galsalio.galsalio.ui.dialogs.ConfirmDialog;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/**
 * A tap on a push notification opens Main, which acts on the push's flag: play a series, switch tabs, open the notices,
 * open the push's link, offer a rewarded ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PushTapTest {
    private BackendServer backend;
    private Application app;
    /**
     * Created once in start and reused by every pushAndTap call within a test.
     */
    private PushMessageService service;

    @Before
    public void start() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        // Written before any push arrives, like the server URL above.
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
        service = Robolectric.buildService(PushMessageService.class).create().get();
    }

    @After
    public void stop() {
        backend.stop();
        // Ad fill is global, so it is reset here rather than inside the reward test. That way a
        // failing reward test cannot leave it on for later tests.
        AppLovinSdk.setTestAdFill(false);
    }

    private MainActivity pushAndTap(String flag) throws Exception {
        // The backend's cover image serves as the default link, which is also the poster URL the
        // service loads.
        return pushAndTap(flag, backend.url() + "/media/cover201.jpg");
    }

    /**
     * A new-series push (type 4) for series 201 with the given flag and link (its poster URL too); taps its notification
     * and starts Main from the tap.
     */
    private MainActivity pushAndTap(String flag, String link) throws Exception {
        Bundle data = new Bundle();
        // The type goes under the key that StringDecoder.decode returns; every other field uses a
        // NotifyFlags key.
        data.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), "4");
        data.putString(NotifyFlags.KEY_TTID, "201");
        data.putString(NotifyFlags.KEY_TTNAME, "Northern Station");
        data.putString(NotifyFlags.KEY_TTEPS, "3");
        data.putString(NotifyFlags.KEY_SID, "2");
        data.putString(NotifyFlags.KEY_URL, link);
        data.putString(NotifyFlags.KEY_FLAG, flag);
        // The message is delivered by calling the service method directly.
        service.onMessageReceived(new RemoteMessage(data));
        // Polls up to 30 times, 100 ms apart (about three seconds in all), until a notification
        // with id 201, the pushed series id, is posted.
        for (int i = 0; i < 30 && shadowOf(app.getSystemService(NotificationManager.class)).getNotification(201) == null; i++) {
            ShadowLooper.idleMainLooper(); // the poster image loads in the background before the notification posts
            Thread.sleep(100);
        }
        // contentView is the notification's RemoteViews; apply inflates it into a real view tree
        // so its tap target can be clicked.
        View shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(201).contentView
                .apply(app, new FrameLayout(app));
        shown.findViewById(R.id.dHki).performClick();
        // The click fires the notification's intent, which Robolectric records instead of
        // launching. The intent is read back and Main is built from it by hand.
        Intent tap = shadowOf(app).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        TestScreens.settle(backend);
        return main;
    }

    /**
     * Pops started intents in order and skips them until one names page as its component. Intents
     * without a component, such as implicit VIEW intents, never match. The queue is consumed, so a
     * later call sees only later starts, and the test fails if the queue runs out.
     */
    private static Intent next(MainActivity main, Class<?> page) {
        Intent opened;
        // The loop body is empty; the condition both pops the next intent and tests it.
        while ((opened = shadowOf(main).getNextStartedActivity()) != null
                && !page.getName().equals(opened.getComponent() == null ? null : opened.getComponent().getClassName())) {
        }
        assertNotNull("no " + page.getSimpleName() + " started", opened);
        return opened;
    }

    /** Play-series and episode pushes open the series player for the pushed series. */
    @Test
    public void seriesAndEpisodePushesOpenTheSeriesPlayer() throws Exception {
        // Each pushAndTap builds a fresh Main, so the two flags are checked against separate
        // activities.
        Intent series = next(pushAndTap(NotifyFlags.FLAG_PUSH_PLAY_SERIES), MoviePlayerActivity.class);
        assertEquals("201", series.getStringExtra(MoviePlayerActivity.EXTRA_TV_ID));
        Intent episode = next(pushAndTap(NotifyFlags.FLAG_PUSH_EPISODE), MoviePlayerActivity.class);
        assertEquals("201", episode.getStringExtra(MoviePlayerActivity.EXTRA_TV_ID));
    }

    /** Movies-tab and TV-tab pushes open Main on its explore page (page 1). */
    @Test
    public void tabPushesOpenTheExplorePage() throws Exception {
        ViewPager pager = pushAndTap(NotifyFlags.FLAG_PUSH_MOVIES_TAB).findViewById(R.id.djGj);
        assertEquals(1, pager.getCurrentItem());
        pager = pushAndTap(NotifyFlags.FLAG_PUSH_TV_TAB).findViewById(R.id.djGj);
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * A notice push opens the notice page. (The page itself can't be built here: its onCreate stores booleans under
     * hidden preference keys that then collide with a hidden string key the event report reads, NoticeActivity2:104-107
     * against EventReporter:517.)
     */
    @Test
    public void noticePushOpensTheNoticePage() throws Exception {
        next(pushAndTap(NotifyFlags.FLAG_PUSH_NOTICE), NoticeActivity2.class);
    }

    /** A web push opens the in-app web page on the push's link; a browser push hands the link to a browser. */
    @Test
    public void webAndBrowserPushesOpenTheLink() throws Exception {
        String link = backend.url() + "/offers/weekend";
        Intent web = next(pushAndTap(NotifyFlags.FLAG_PUSH_WEB, link), ResponseCommentsActivity.class);
        // The web page is built from its intent so that its WebView can be inspected; idling the
        // looper lets the load request run.
        ResponseCommentsActivity page = Robolectric.buildActivity(ResponseCommentsActivity.class, web).setup().get();
        ShadowLooper.idleMainLooper();
        // getLastLoadedUrl reports the URL that loadUrl was last given.
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.dkNV)).getLastLoadedUrl());

        // A browser push starts an implicit ACTION_VIEW intent with no component, so next cannot
        // find it and a separate loop matches on the action.
        MainActivity main = pushAndTap(NotifyFlags.FLAG_PUSH_BROWSER, link);
        Intent opened;
        while ((opened = shadowOf(main).getNextStartedActivity()) != null && !Intent.ACTION_VIEW.equals(opened.getAction())) {
        }
        assertNotNull("no browser started", opened);
        assertEquals(Uri.parse(link), opened.getData());
    }

    /** A reward push asks first; on confirm the loaded rewarded ad shows and grants its reward, interstitials stay off. */
    @Test
    public void rewardPushShowsTheRewardedAdOnConfirm() throws Exception {
        // Test ad fill lets the rewarded ad load; stop switches it off again.
        AppLovinSdk.setTestAdFill(true);
        pushAndTap(NotifyFlags.FLAG_PUSH_REWARD);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(ConfirmDialog.class, ask.getClass());
        // The reward counter is global, so the test reads it before the confirm and expects
        // exactly one more afterwards.
        int granted = MaxRewardedAd.getTestRewardsGranted();

        // dAzg is the confirm button of the ConfirmDialog.
        ask.findViewById(R.id.dAzg).performClick();
        TestScreens.settle(backend);
        assertFalse(ask.isShowing());
        assertEquals(granted + 1, MaxRewardedAd.getTestRewardsGranted());
        // InterstitialAdManager2.adEnabled is a static flag, read here after the reward is
        // granted.
        assertFalse(InterstitialAdManager2.adEnabled);
    }
}
