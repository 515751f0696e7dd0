/*
 * Drives MainActivity against a local backend, started fresh for each test with edited data. Ads
 * are observed through InterstitialAdManager2's lastShownTime and AdManager's flag, and analytics
 * through the requests the backend records. Each test begins from the state start sets up: the
 * backend URL stored as the API host, normal mode on and test ad fill on. stop stops the backend
 * and resets the test billing store, the ad fill and the deferred link, so nothing carries from
 * one test into the next.
 */
package com.galsalio.galsalio.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.applinks.AppLinkData;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.ads2.InterstitialAdManager2;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Ads and analytics: the interstitial shown when the app comes to the front, as the backend's config and the VIP state
 * decide; analytics events go to the data-point host that the backend's device config names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AdsTest {
    private BackendServer backend;
    private Application app;

    @Before
    public void start() throws Exception {
        // the backend's data with its price answer naming the Play store (flag A), so the paywall can restore
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/backend/catalog.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the prices object changes; the rest of the file goes unchanged into a temp copy.
        data.getAsJsonObject("prices").addProperty("flagA", "1");
        File file = File.createTempFile("catalog", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // Set only around BackendServer.start and cleared straight after, so the property does not
        // stay behind for later tests.
        System.setProperty("backend.data", file.getPath());
        backend = BackendServer.start();
        System.clearProperty("backend.data");
        app = RuntimeEnvironment.getApplication();
        // Same key StartApp uses to point the app's API host at the backend.
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        // normal mode, as Main stores it from the backend's device config (/87/) on a campaign install
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
        // Turned back off in stop, so other tests run without test fill.
        AppLovinSdk.setTestAdFill(true);
    }

    @After
    public void stop() {
        backend.stop();
        BillingClient.resetTestStore();
        AppLovinSdk.setTestAdFill(false);
        AppLinkData.setTestDeferredLink(null);
    }

    /** Runs the main looper on by the given time; true if an interstitial was shown meanwhile. */
    private boolean shownWithin(long millis) throws Exception {
        // Any change of lastShownTime counts as a show, so two shows in one window read as one.
        long before = InterstitialAdManager2.getInstance().lastShownTime;
        // Advances the looper clock, so posts due within millis run without a real wait.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        TestScreens.settle(backend);
        return InterstitialAdManager2.getInstance().lastShownTime != before;
    }

    /** Sends the app to the background and back; true if an interstitial was shown. */
    private boolean backAndFront(ActivityController<MainActivity> main) throws Exception {
        main.pause().stop();
        main.restart().resume();
        // A show posted more than 600 ms of looper time after resume falls outside the window and
        // reads as false.
        return shownWithin(600);
    }

    /** Taps the paywall tab and the "Restore" link of its restore text. */
    private void restore(MainActivity main) throws Exception {
        main.findViewById(R.id.dfCd).performClick();
        TestScreens.settle(backend);
        TextView text = main.findViewById(R.id.dhtG);
        Spanned spanned = (Spanned) text.getText();
        // Clicks the first ClickableSpan directly, with no touch hit-testing. The test relies on
        // Restore being that first span and throws if the text has no span at all.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        TestScreens.settle(backend);
    }

    @Test
    public void resumeInterstitialShowsWhenConfigAllowsAndNotForVip() throws Exception {
        // the app comes to the front in normal mode; Main loads the interstitial and the ad settings (/331/)
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestScreens.settle(backend);
        // The interstitial has already loaded during setup and settle, before any show triggered
        // by resume.
        assertTrue(InterstitialAdManager2.getInstance().isAdReady());
        // Exactly one ad-settings request per start of Main.
        assertEquals(1, backend.requestsTo("/331/").size());

        // the user restores an own purchase before the front-coming interstitial is due: VIP, none shows
        BillingClient.addTestPurchase(new Purchase("{\"productId\":\"vip_month\",\"purchaseToken\":\"t1\",\"purchaseState\":1,"
                + "\"acknowledged\":true,\"autoRenewing\":true}", ""));
        restore(main.get());
        // After a restore that finds the purchase, isAnyAdEnabled is expected to be true; after
        // one that finds none, false.
        assertTrue(AdManager.getInstance().isAnyAdEnabled());
        // 600 more ms of looper time with the app still in front, and lastShownTime must not
        // change.
        assertFalse(shownWithin(600));

        // without the purchase, a restore turns VIP off: the interstitial shows when the app comes back to the front
        BillingClient.resetTestStore();
        restore(main.get());
        assertFalse(AdManager.getInstance().isAnyAdEnabled());
        // Unlike the VIP case, which stayed in front, the app now leaves and comes back.
        assertTrue(backAndFront(main));
        main.pause().stop().destroy(); // the app leaves the front (App counts the started screens)
    }

    /**
     * A campaign install: Main asks for the device config, which turns normal mode on and names the data-point host;
     * a tap on the messages button then reports its event there. The report's parameter names are hidden (one and
     * the same name), so the request carries the last value reported: the button's number, 21.
     */
    @Test
    public void analyticsEventGoesToTheConfiguredDataPointHost() throws Exception {
        // Turned off again, so normal mode can only come from the device config request.
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, false);
        // Cleared in stop, so only this test runs as a campaign install.
        AppLinkData.setTestDeferredLink(Uri.parse(backend.url() + "/campaign/start"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestScreens.settle(backend);
        // One device config request for this start.
        assertEquals(1, backend.requestsTo("/87/").size());
        // Normal mode is now stored, which shows the config answer was applied.
        assertTrue(SpUtils2.getBoolean(app, StringConstants.DOWNLOAD_ENABLED, false));

        // Counted before the tap, since startup may already have sent reports.
        int before = backend.requestsTo("/datapoint/").size();
        main.get().findViewById(R.id.diYm).performClick();
        TestScreens.settle(backend);
        List<BackendServer.Request> sent = backend.requestsTo("/datapoint/");
        assertEquals(before + 1, sent.size());
        // Reads the one new request at index before, so earlier reports cannot affect the check.
        assertEquals(List.of("21"), sent.get(before).values);
        main.pause().stop().destroy(); // the app leaves the front (App counts the started screens)
    }
}
