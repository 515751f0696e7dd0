package com.galsalio.galsalio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.applinks.AppLinkData;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.activity.LocalPlayerActivity;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayActivity;
import com.galsalio.galsalio.ui.activity.SearchActivity2;
import com.galsalio.galsalio.ui.dialogs.DownloadPromptDialog;
import com.galsalio.galsalio.ui.dialogs.UpgradeDialog;
import com.galsalio.galsalio.ui.fragment.SearchHomeFragment;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.google.android.exoplayer2.ui.StyledPlayerView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** Main screen extras: continue-watching bar, back and exit, a shared video, the install link, the update notice, the share button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainExtrasTest {
    private BackendServer backend;
    private Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        startBackend(data -> { });
        // normal mode, as Main stores it from the backend's device config (/87/) on a campaign install
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
    }

    @After
    public void stop() {
        backend.stop();
        AppLinkData.setTestDeferredLink(null);
    }

    /** Starts the backend on its own copy of the catalog, changed by edit, and points the app at it. */
    private void startBackend(Consumer<JsonObject> edit) throws Exception {
        if (backend != null) {
            backend.stop();
        }
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/backend/catalog.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        File file = File.createTempFile("catalog", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.data", file.getPath());
        backend = BackendServer.start();
        System.clearProperty("backend.data");
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
    }

    private MainActivity launch(Intent intent) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestScreens.settle(backend);
        return main;
    }

    private Intent next(MainActivity main, Class<?> page) {
        Intent opened;
        while ((opened = shadowOf(main).getNextStartedActivity()) != null
                && !page.getName().equals(opened.getComponent() == null ? null : opened.getComponent().getClassName())) {
        }
        assertNotNull("no " + page.getSimpleName() + " started", opened);
        return opened;
    }

    /** Taps a view and lets the main looper run (the taps' debouncing is re-armed from there). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The link of the next page opened to view a link (ACTION_VIEW), or null. */
    private static String browsed(MainActivity main) {
        Intent opened;
        while ((opened = shadowOf(main).getNextStartedActivity()) != null && !Intent.ACTION_VIEW.equals(opened.getAction())) {
        }
        return opened == null ? null : opened.getDataString();
    }

    /** Main's share button: when the share text can't be had, its loading popup closes. */
    @Test
    public void shareClosesItsLoadingWhenTheTextCannotBeHad() throws Exception {
        MainActivity main = launch(new Intent(app, MainActivity.class));
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, "http://127.0.0.1:1");
        main.findViewById(R.id.doJj).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        for (int i = 0; i < 40 && loading.isShowing(); i++) {
            Thread.sleep(250);
            TestScreens.settle(backend);
        }
        assertFalse(loading.isShowing());
    }

    /** With ads ready, Main shows the continue-watching bar for the last watched title; its button plays that title. */
    @Test
    public void continueWatchingBarPlaysTheLastWatchedTitle() throws Exception {
        SpUtils.put(app, StringConstants.KEY_AD_READY, true); // as Main stores it from the device config
        WatchHistory watched = new WatchHistory();
        watched.movieId = "104";
        watched.title = "Desert Run";
        watched.playProgress = 10 * 60 * 1000;
        watched.totalPlayProgress = 90 * 60 * 1000;
        MovieRecordManager.getInstance().saveHistory(watched, false, false);

        MainActivity main = launch(null);
        View bar = main.findViewById(R.id.dbpE);
        assertEquals(View.VISIBLE, bar.getVisibility());
        click(main.findViewById(R.id.dKtx));
        assertEquals("104", next(main, MoviePlayActivity.class).getStringExtra(MoviePlayActivity.EXTRA_MOVIE_ID));
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** Review mode: the first back warns, a second one leaves. Normal mode: back goes to page 0, there it asks first. */
    @Test
    public void backWarnsOrAsksBeforeLeaving() throws Exception {
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, false);
        MainActivity review = launch(null);
        review.onBackPressed();
        assertEquals(app.getString(R.string.double_click_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(review.isFinishing());
        review.onBackPressed();
        assertTrue(review.isFinishing());

        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
        // the backend's settings name five ad links: fewer than the prompt's nine tile slots
        startBackend(data -> data.getAsJsonObject("settings").add("myd",
                JsonParser.parseString("[\"l0\", \"l1\", \"l2\", \"l3\", \"l4\"]")));
        MainActivity main = launch(null);
        ViewPager pager = main.findViewById(R.id.djGj);
        click(main.findViewById(R.id.dKAW));
        assertEquals(3, pager.getCurrentItem());
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof DownloadPromptDialog && prompt.isShowing());
        // only the tile whose slot (4) the list holds
        assertEquals(1, ((RecyclerView) prompt.findViewById(R.id.dlen)).getAdapter().getItemCount());
        click(prompt.findViewById(R.id.dLjP));
        assertTrue(main.isFinishing());
    }

    /**
     * A video that another app shares (VIEW, content URI) is copied to the app's files and played by the local player.
     * (A file URI under this test's files dir can't be used: the test's data dir name has a "_", which the code takes
     * for the campaign-link mark, its hidden text being the placeholder "_".)
     */
    @Test
    public void sharedVideoOpensTheLocalPlayer() throws Exception {
        byte[] video = new byte[4096];
        Uri shared = Uri.parse("content://com.example.gallery/video/holiday.mp4");
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(shared, () -> new ByteArrayInputStream(video));
        MainActivity main = launch(new Intent(Intent.ACTION_VIEW).setDataAndType(shared, "video/mp4"));

        Intent opened = next(main, LocalPlayerActivity.class);
        ActivityController<LocalPlayerActivity> shown = Robolectric.buildActivity(LocalPlayerActivity.class, opened).setup();
        LocalPlayerActivity player = shown.get();
        StyledPlayerView playerView = player.findViewById(R.id.page_player);
        File played = new File(playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.getPath());
        assertEquals(new File(app.getExternalFilesDir(null), "holiday.mp4"), played);
        assertEquals(video.length, played.length());
        assertTrue(TestScreens.texts(player.getWindow().getDecorView()).contains("holiday.mp4"));
        // leaving the app pauses the video, coming back plays it on
        shown.pause().stop();
        assertFalse(playerView.getPlayer().getPlayWhenReady());
        shown.start().resume();
        assertTrue(playerView.getPlayer().getPlayWhenReady());
    }

    /**
     * An install from a link naming a title: Main shows the title with its cover; the dialog's button searches for it.
     * The link carries the title under the parameter name the code reads (hidden, so the placeholder) and the cover after.
     */
    @Test
    public void installLinkDialogSearchesForTheLinkedTitle() throws Exception {
        AppLinkData.setTestDeferredLink(Uri.parse(backend.url() + "/campaign/start?_=Ocean%20Light&" + backend.url() + "/media/cover101.jpg"));
        MainActivity main = launch(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        assertTrue(TestScreens.texts(dialog.getWindow().getDecorView()).contains("Ocean Light"));

        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent search = next(main, SearchActivity2.class);
        assertEquals("Ocean Light", search.getStringExtra(SearchHomeFragment.SEARCHWORD));
    }

    private static void notice(JsonObject data, String which, int status, String title, String link) {
        JsonObject n = data.getAsJsonObject("app_config").getAsJsonObject(which);
        n.addProperty("status", status);
        n.addProperty("title", title);
        n.addProperty("link", link);
    }

    /**
     * The app config (/117/) names an update: the notice shows its title, its button opens the link, cancel closes it.
     * A forced install notice stays: neither back nor cancel closes it.
     */
    @Test
    public void updateNoticeOpensLinkAndForcedOneStays() throws Exception {
        startBackend(data -> notice(data, "upgrade", 1, "Version 2 is out", "https://example.com/app"));
        MainActivity main = launch(null);
        assertEquals(1, backend.requestsTo("/117/").size());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof UpgradeDialog && notice.isShowing());
        assertTrue(TestScreens.texts(notice.getWindow().getDecorView()).contains("Version 2 is out"));
        click(notice.findViewById(R.id.dFaA));
        assertEquals("https://example.com/app", browsed(main));
        click(notice.findViewById(R.id.dnhd));
        assertFalse(notice.isShowing());

        startBackend(data -> notice(data, "gd_nstll", 1, "Install the new app", "https://example.com/new"));
        main = launch(null);
        Dialog forced = ShadowDialog.getLatestDialog();
        assertTrue(forced instanceof UpgradeDialog && forced.isShowing());
        assertTrue(TestScreens.texts(forced.getWindow().getDecorView()).contains("Install the new app"));
        forced.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        forced.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(forced.findViewById(R.id.dnhd));
        assertTrue(forced.isShowing());
        assertEquals("https://example.com/new", browsed(main));
    }
}
