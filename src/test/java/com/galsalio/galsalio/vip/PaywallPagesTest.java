/*
 * Tests the paywall paths other than Main's VIP tab. Each test runs against a BackendServer whose
 * catalog it rewrites, and a billing client whose products and purchases it fills. startBackend
 * must be the first call in each test, since it also sets the app context, preferences and storage
 * state. storeListsMonth and owns then seed the store before main() starts the app. Helpers open
 * started pages from their intents, tap views one frame at a time, and search and download titles.
 * The test store is emptied before and after every test, so nothing carries over.
 */
package com.galsalio.galsalio.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.billing.BillingManager;
import com.galsalio.galsalio.data.bean.DownloadItem;
import com.galsalio.galsalio.data.db.LiteOrmHelper;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.mvc.activity.AccountLoginActivity;
import com.galsalio.galsalio.ui.activity.FestivalAdActivity;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.SearchActivity2;
import com.galsalio.galsalio.ui.activity.SearchContainerActivity;
import com.galsalio.galsalio.ui.activity.SubscriptionAccountActivity;
import com.galsalio.galsalio.ui.activity.SubscriptionActivity;
import com.galsalio.galsalio.ui.dialogs.ResubscribeDialog;
import com.galsalio.galsalio.ui.fragment.PurchaseFragment;
import com.galsalio.galsalio.ui.fragment.TrialPaywallFragment;
import com.galsalio.galsalio.ui.fragment.VipPurchaseFragment;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.BackendServer;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * The paywall pages besides Main's VIP tab, with a Play store backend (price flag A on): the free-download quota
 * sending the user to the price choice, the VIP tab's other buttons, the VIP page after a store purchase, the promo's
 * trial page, and the resubscribe prompt of the home tab. Purchases stay unpaid unless a test's own call sets one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PaywallPagesTest {
    /**
     * Set by startBackend, which each test calls itself because each edits the catalog
     * differently; stop() uses it after every test.
     */
    private BackendServer backend;
    private Application app;

    /** Starts the backend with its data changed by edit (the price answer names the Play store). */
    private void startBackend(Consumer<JsonObject> edit) throws Exception {
        // The catalog file is read fresh on each call, so one test's edits never reach another.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/backend/catalog.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // flagA is set before the test's edit runs, so an edit could still change it.
        data.getAsJsonObject("prices").addProperty("flagA", "1");
        edit.accept(data);
        // The edited catalog is written to a temporary file, and its path is handed over through
        // the backend.data system property.
        File file = File.createTempFile("catalog", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.data", file.getPath());
        backend = BackendServer.start();
        // The property is present only around start(), so later reads of it do not find this
        // test's catalog.
        System.clearProperty("backend.data");
        app = RuntimeEnvironment.getApplication();
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
        // External storage is reported as mounted for the download paths these tests take.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Before
    public void clearStore() {
        // Empties the billing client's test products and purchases; stop() does the same
        // afterwards.
        BillingClient.resetTestStore();
    }

    @After
    public void stop() {
        backend.stop();
        // the app's database outlives a test in this JVM: no unfinished download for the next test's start
        LiteOrmHelper.getInstance().deleteAll(DownloadItem.class);
        BillingClient.resetTestStore();
    }

    /** The Play store lists the monthly subscription at a price (one infinitely renewing phase). */
    private void storeListsMonth(String price) throws Exception {
        // The product id is the app's month_id_new string, and the offer token is that id prefixed
        // with o-. For "$4.99" the single pricing phase has a one-month period and formattedPrice
        // $4.99.
        String id = app.getString(R.string.month_id_new);
        BillingClient.addTestProductDetails(new ProductDetails("{\"productId\":\"" + id + "\",\"type\":\"subs\","
                + "\"subscriptionOfferDetails\":[{\"offerToken\":\"o-" + id + "\",\"pricingPhases\":[{\"billingPeriod\":\"P1M\","
                + "\"formattedPrice\":\"" + price + "\",\"recurrenceMode\":1}]}]}"));
    }

    /** The user owns a subscription bought at purchaseTime. */
    private static void owns(String productId, boolean autoRenewing, long purchaseTime) throws Exception {
        // Builds a purchased (purchaseState 1), acknowledged purchase with token t1 and an empty
        // signature. autoRenewing and purchaseTime come from the caller, which lets a test make a
        // lapsed purchase.
        BillingClient.addTestPurchase(new Purchase("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"t1\",\"purchaseState\":1,"
                + "\"acknowledged\":true,\"autoRenewing\":" + autoRenewing + ",\"purchaseTime\":" + purchaseTime + "}", ""));
    }

    private MainActivity main() throws Exception {
        // Settles after setup, so Main's startup requests and the pages it starts are done before
        // a test looks at them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        return main;
    }

    private <T extends AppCompatActivity> T open(Intent intent, Class<T> page) throws Exception {
        // A null intent means the page was never started; failing here names the page instead of
        // failing later inside Robolectric.
        assertNotNull("no " + page.getSimpleName() + " started", intent);
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        TestScreens.settle(backend);
        return activity;
    }

    /** A user's tap: one click, then the frame it was made in ends (ButterKnife takes one click a frame). */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Searches a movie's exact title and taps the download button of its row. */
    private void download(SearchActivity2 search, String title) throws Exception {
        EditText input = search.findViewById(R.id.dITQ);
        input.setText(title);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestScreens.settle(backend);
        // Finds the doex view whose text is exactly the title, then climbs its parents until one
        // contains a dmkO button. This makes the click land on that same row's download button and
        // not on another row's.
        View row = find(search.getWindow().getDecorView(), R.id.doex, title);
        assertNotNull(title, row);
        while (find(row, R.id.dmkO, null) == null) {
            row = (View) row.getParent();
        }
        find(row, R.id.dmkO, null).performClick();
        TestScreens.settle(backend);
    }

    /**
     * Searches depth first, a parent before its children, and returns the first view whose id
     * matches. When text is not null, the view must also be a TextView with exactly that text.
     * Returns null when nothing under v matches.
     */
    private static View find(View v, int id, String text) {
        if (v.getId() == id && (text == null || v instanceof TextView && text.contentEquals(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * An unpaid user's first download offers premium ("Get Premium" opens the price choice); after three free downloads
     * the fourth tap stores nothing and opens the price choice, which shows the store's price.
     */
    @Test
    public void fourthUnpaidDownloadOpensPriceChoiceWithStorePrice() throws Exception {
        // An empty edit leaves the catalog as read, plus flagA.
        startBackend(data -> { });
        storeListsMonth("$4.99");
        MainActivity main = main();
        // ddqS on Main starts the search page, and its intent is opened with that page.
        main.findViewById(R.id.ddqS).performClick();
        SearchActivity2 search = open(TestScreens.started(main, SearchActivity2.class), SearchActivity2.class);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // the user looks at the search page before typing

        // The first unpaid download shows a popup whose dNAZ button starts
        // SearchContainerActivity.
        download(search, "Ocean Light");
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.dNAZ).performClick();
        Intent premium = TestScreens.started(search, SearchContainerActivity.class);
        assertNotNull(premium);
        // This path passes source 15; the page opened later by the quota passes 11, so the two can
        // be told apart.
        assertEquals(15, premium.getIntExtra(SearchContainerActivity.EXTRA_SOURCE, 0));

        download(search, "Iron Harbor");
        download(search, "Midnight Garden");
        // The second and third downloads start no price page, so together with the first there are
        // three free downloads.
        assertNull(TestScreens.started(search, SearchContainerActivity.class));
        download(search, "Desert Run");
        // The fourth tap stored nothing: MovieRecordManager has no record under id 104.
        assertNull(MovieRecordManager.getInstance().findMovieById("104"));
        Intent choose = TestScreens.started(search, SearchContainerActivity.class);
        assertNotNull(choose);
        assertEquals(11, choose.getIntExtra(SearchContainerActivity.EXTRA_SOURCE, 0));

        SearchContainerActivity page = open(choose, SearchContainerActivity.class);
        // The store's price must begin dNMZ's text, and that text doubles as the failure message.
        assertTrue(text(page, R.id.dNMZ), text(page, R.id.dNMZ).startsWith("$4.99"));
    }

    /**
     * The VIP tab's other buttons: unpaid, cancel refuses with "Not subscribed" and support/contact open the links of
     * the backend's settings; a restored own purchase shows the subscription account button (the account page, whose
     * buy only tells and buys nothing) and the add-family button (login when nobody is logged in).
     */
    @Test
    public void paywallButtonsOpenWhatTheyName() throws Exception {
        // Four numbered links replace the settings' myd list, so each button's link can be told
        // apart by its index.
        startBackend(data -> {
            JsonArray links = new JsonArray();
            for (int i = 0; i < 4; i++) {
                links.add("https://chat.example/" + i);
            }
            data.getAsJsonObject("settings").add("myd", links);
        });
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestScreens.settle(backend);
        MainActivity main = controller.get();
        tap(main.findViewById(R.id.dfCd));
        TestScreens.settle(backend);
        // Drains every page Main has started so far, so later getNextStartedActivity calls see
        // only what a tap starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }

        // While unpaid, neither dCmh nor dBcP is shown.
        assertFalse(main.findViewById(R.id.dCmh).isShown());
        assertFalse(main.findViewById(R.id.dBcP).isShown());
        tap(main.findViewById(R.id.dkbR));
        // dkbR only shows a toast and starts nothing.
        assertEquals("Not subscribed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(main.findViewById(R.id.dgaH));
        // While unpaid, dgaH opens the link at index 3 of myd, and dDdp the one at index 1.
        assertEquals("https://chat.example/3", shadowOf(main).getNextStartedActivity().getDataString());
        tap(main.findViewById(R.id.dDdp));
        assertEquals("https://chat.example/1", shadowOf(main).getNextStartedActivity().getDataString());

        // The store now holds an owned purchase, which the app only picks up through the restore
        // below.
        owns("vip_month", true, System.currentTimeMillis());
        TextView restore = main.findViewById(R.id.dhtG);
        Spanned spanned = (Spanned) restore.getText();
        // The restore action is a ClickableSpan inside dhtG's text, so the first span's onClick is
        // called directly with the TextView.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(restore);
        TestScreens.settle(backend);
        // The test expects AdManager to report ads enabled once the restored purchase is found.
        assertTrue(AdManager.getInstance().isAnyAdEnabled());
        controller.pause().resume(); // the tab shows the new state when the user comes back to it
        TestScreens.settle(backend);

        tap(main.findViewById(R.id.dgaH));
        // Once paid, dgaH opens index 2 instead of 3.
        assertEquals("https://chat.example/2", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(main.findViewById(R.id.dCmh).isShown());
        tap(main.findViewById(R.id.dCmh));
        // With nobody logged in, dCmh starts the login page.
        assertNotNull(TestScreens.started(main, AccountLoginActivity.class));
        assertTrue(main.findViewById(R.id.dBcP).isShown());
        tap(main.findViewById(R.id.dBcP));
        Intent account = TestScreens.started(main, SubscriptionAccountActivity.class);
        // The -1 default makes a missing extra fail instead of passing as 0.
        assertEquals(0, account.getIntExtra(SubscriptionAccountActivity.EXTRA_TYPE, -1));

        SubscriptionAccountActivity page = open(account, SubscriptionAccountActivity.class);
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.page_container) instanceof PurchaseFragment);
        // From here on the test store approves purchases, so only the page itself can keep the buy
        // from buying.
        BillingClient.setTestPurchaseApproved(true);
        int toasts = ShadowToast.shownToastCount();
        tap(page.findViewById(R.id.dgpa));
        TestScreens.settle(backend);
        // The buy shows exactly one more toast and leaves the purchase list at the single restored
        // purchase.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(1, BillingManager.getInstance().getPurchases().size());
    }

    /** A store purchase found when the app starts opens the VIP page once, with the store's monthly price. */
    @Test
    public void ownedPurchaseAtStartOpensVipPageOnce() throws Exception {
        startBackend(data -> { });
        storeListsMonth("$4.99");
        // The purchase is seeded before Main starts, so the app finds it during startup.
        owns(app.getString(R.string.month_id_new), true, System.currentTimeMillis());
        MainActivity main = main();
        assertTrue(AdManager.getInstance().isAnyAdEnabled());
        SubscriptionActivity page = open(TestScreens.started(main, SubscriptionActivity.class), SubscriptionActivity.class);
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.page_container) instanceof VipPurchaseFragment);
        assertTrue(text(page, R.id.dFvH), text(page, R.id.dFvH).startsWith("$4.99"));

        // A second Main in the same test starts no VIP page, which is what "once" means here.
        assertNull(TestScreens.started(main(), SubscriptionActivity.class));
    }

    /** The backend's promo (flag on, due, with an image) opens the trial paywall when the app starts. */
    @Test
    public void promoOpensTrialPaywall() throws Exception {
        startBackend(data -> {
            JsonObject prices = data.getAsJsonObject("prices");
            // The edit turns promoFlag on and sets promoRange and promoInfo, the latter holding
            // the image's address as its second entry.
            prices.addProperty("promoFlag", "1");
            JsonArray range = new JsonArray();
            range.add(1);
            range.add(0);
            prices.add("promoRange", range);
            JsonArray info = new JsonArray();
            info.add("1");
            info.add("https://promo.example/festival.png");
            prices.add("promoInfo", info);
        });
        MainActivity main = main();
        Intent promo = TestScreens.started(main, FestivalAdActivity.class);
        assertNotNull(promo);
        // The promo page must receive source 14.
        assertEquals(14, promo.getIntExtra(FestivalAdActivity.EXTRA_SOURCE, 0));
        FestivalAdActivity page = open(promo, FestivalAdActivity.class);
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.page_container) instanceof TrialPaywallFragment);
        // dekM on the trial paywall starts SearchContainerActivity.
        tap(page.findViewById(R.id.dekM));
        assertNotNull(TestScreens.started(page, SearchContainerActivity.class));
    }

    /** A store subscription that does not renew and was bought more than five days ago: the home tab offers to resubscribe. */
    @Test
    public void lapsedStorePurchaseShowsResubscribePrompt() throws Exception {
        startBackend(data -> { });
        // 6L * 24 * 60 * 60 * 1000 is 518,400,000 ms, six days back and past the five-day mark;
        // autoRenewing false makes the purchase non-renewing.
        owns(app.getString(R.string.month_id_new), false, System.currentTimeMillis() - 6L * 24 * 60 * 60 * 1000);
        main();
        // The latest dialog is passed as the message, so a failure names whichever dialog did
        // appear.
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof ResubscribeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
