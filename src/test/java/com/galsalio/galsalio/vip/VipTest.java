/*
 * Robolectric tests of MainActivity's paywall tab against the local backend, with the app's
 * billing calls answered by BillingClient's test store. Each test starts its own server on a copy
 * of the shipped data whose prices object carries flagA "1", and stop shuts that server down and
 * empties the test store. The paid state is read through AdManager.getInstance().isAnyAdEnabled():
 * false is expected while unpaid and true once a purchase or restore goes through.
 */
package com.galsalio.galsalio.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.ads.AdManager;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * VIP: Main's paywall tab with a Play store backend (price flag A on): the store's prices, a purchase only when the
 * store sells; unpaid stays unpaid, a restore of an owned purchase turns VIP on and takes the backend's check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class VipTest {
    private BackendServer backend;
    private Application app;

    @Before
    public void start() throws Exception {
        // the backend's data with its price answer naming the Play store (flag A)
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/backend/catalog.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonObject("prices").addProperty("flagA", "1");
        File file = File.createTempFile("catalog", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The property is read only inside BackendServer.start, so it must be set before that call
        // and cleared right after it; left set, every later start in the same JVM would load this
        // flagged copy.
        System.setProperty("backend.data", file.getPath());
        backend = BackendServer.start();
        System.clearProperty("backend.data");
        app = RuntimeEnvironment.getApplication();
        // Points the app at this run's server: its loopback URL, whose port differs on each run,
        // is stored before any activity is built.
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
    }

    @After
    public void stop() {
        backend.stop();
        // The test store is reached only through static calls, so products, purchases and the
        // approval flag from one test would otherwise still be there in the next.
        BillingClient.resetTestStore();
    }

    private MainActivity paywall() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        main.findViewById(R.id.dfCd).performClick();
        TestScreens.settle(backend);
        return main;
    }

    /** Taps the "Restore" link of the paywall's restore text. */
    private void restore(MainActivity main) throws Exception {
        // The text must be a Spanned holding at least one ClickableSpan, or the cast or the [0]
        // throws. A click on the TextView would not reach a span, which is picked by touch
        // position, so the first span's onClick is called directly.
        TextView text = main.findViewById(R.id.dhtG);
        Spanned spanned = (Spanned) text.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        TestScreens.settle(backend);
    }

    /** The Play store lists a subscription product at a price (one infinitely renewing phase). */
    private static void storeLists(String productId, String price, String period) throws Exception {
        // The JSON is built by concatenation without escaping, so the arguments must not contain
        // quotes or backslashes; storeLists("p", "$1.99", "P1W") gives offer token o-p and one
        // phase billed every week at $1.99.
        BillingClient.addTestProductDetails(new ProductDetails("{\"productId\":\"" + productId + "\",\"type\":\"subs\","
                + "\"subscriptionOfferDetails\":[{\"offerToken\":\"o-" + productId + "\",\"pricingPhases\":[{\"billingPeriod\":\""
                + period + "\",\"formattedPrice\":\"" + price + "\",\"recurrenceMode\":1}]}]}"));
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * The paywall shows the prices that the Play store lists for the app's products; a purchase of the monthly plan
     * that the store's flow does not complete leaves the user unpaid, one that the store sells turns VIP on.
     */
    @Test
    public void paywallShowsTheStoresPricesAndBuysOnlyWhatTheStoreSells() throws Exception {
        storeLists(app.getString(R.string.week_id), "$1.99", "P1W");
        storeLists(app.getString(R.string.month_id_new), "$4.99", "P1M");
        storeLists(app.getString(R.string.year_id_new), "$29.99", "P1Y");
        MainActivity main = paywall();
        assertEquals("$1.99", text(main, R.id.diBM));
        assertEquals("$4.99", text(main, R.id.dCeb));
        assertEquals("$29.99", text(main, R.id.dMsp));

        // Before setTestPurchaseApproved(true), the purchase started by the dNMv click is not
        // completed by the store, so the user must still be unpaid after the backend settles.
        main.findViewById(R.id.dHwR).performClick();
        main.findViewById(R.id.dNMv).performClick();
        TestScreens.settle(backend);
        assertFalse(AdManager.getInstance().isAnyAdEnabled());

        BillingClient.setTestPurchaseApproved(true);
        // Advances the main looper's clock by two seconds, running what was posted for that span,
        // before the second purchase click; dHwR is not clicked again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        main.findViewById(R.id.dNMv).performClick();
        TestScreens.settle(backend);
        assertTrue(AdManager.getInstance().isAnyAdEnabled());
    }

    @Test
    public void restoreWithoutPurchaseStaysUnpaidAndOwnPurchaseTurnsVipOn() throws Exception {
        MainActivity main = paywall();
        restore(main);
        assertFalse(AdManager.getInstance().isAnyAdEnabled());

        // purchaseState 1 is Play Billing's PURCHASED; the second argument, the signature, is left
        // empty.
        BillingClient.addTestPurchase(new Purchase("{\"productId\":\"vip_month\",\"purchaseToken\":\"t1\",\"purchaseState\":1,"
                + "\"acknowledged\":true,\"autoRenewing\":true}", ""));
        // Clears earlier toasts so that the latest toast can only come from the second restore.
        ShadowToast.reset();
        restore(main);
        assertTrue(AdManager.getInstance().isAnyAdEnabled());
        // /323/ also carries the notice pulls, so only the last request is checked, and the
        // product id is looked for anywhere in its joined values; get throws if no /323/ request
        // was made.
        List<BackendServer.Request> checks = backend.requestsTo("/323/");
        assertTrue(checks.get(checks.size() - 1).values.toString().contains("vip_month"));
        assertEquals("Refreshed", ShadowToast.getTextOfLatestToast());
    }
}
