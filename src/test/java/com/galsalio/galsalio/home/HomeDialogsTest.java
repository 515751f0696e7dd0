/*
 * Checks the dialogs Main's home tab opens from BackendServer's config: a carousel of pushed
 * titles (ActivePeriodDialog) and a guide image (AdRemovalDialog). Each test starts its own
 * backend through startBackend, which copies stubs/backend/catalog.json, applies an edit such as
 * adding home_push or home_guide, and serves that copy; launch then builds Main and settles.
 * Started activities are read back with next, and clicks go through click, which only idles the
 * main looper. The guide image loads in the background, so awaitGuide polls the shown dialogs
 * before any assertion.
 */
package com.galsalio.galsalio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.dialogs.ActivePeriodDialog;
import com.galsalio.galsalio.ui.dialogs.AdRemovalDialog;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

/** The home tab's dialogs from the backend's tab config: the pushed titles' carousel and the guide image. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeDialogsTest {
    private BackendServer backend;
    private Application app;

    @Before
    public void start() {
        // The backend is not started here; each test starts it through startBackend, and stop
        // relies on that having run.
        app = RuntimeEnvironment.getApplication();
        // normal mode, as Main stores it from the backend's device config (/87/) on a campaign install
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Starts the backend on its own copy of the catalog, changed by edit, and points the app at it. */
    private void startBackend(Consumer<JsonObject> edit) throws Exception {
        // The catalog path is relative to the working directory the tests run in.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/backend/catalog.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        // A new temp file per call leaves the shared catalog unchanged for other tests.
        File file = File.createTempFile("catalog", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.data", file.getPath());
        backend = BackendServer.start();
        // Cleared right after start, so the override reaches only this start.
        System.clearProperty("backend.data");
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
    }

    private MainActivity launch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        return main;
    }

    private static Intent next(MainActivity main, Class<?> page) {
        Intent opened;
        // Drops started Intents for other classes. An Intent without a component compares as null
        // and is skipped as well.
        while ((opened = shadowOf(main).getNextStartedActivity()) != null
                && !page.getName().equals(opened.getComponent() == null ? null : opened.getComponent().getClassName())) {
        }
        assertNotNull("no " + page.getSimpleName() + " started", opened);
        return opened;
    }

    private static void click(View view) {
        view.performClick();
        // Only the main looper is idled and TestScreens.settle is not run, so this suits clicks
        // whose effects stay on the main thread.
        ShadowLooper.idleMainLooper();
    }

    /** Pushed titles show in a carousel: a series poster opens its page, watch list saves the shown title, watch plays it. */
    @Test
    public void pushCarouselOpensSavesAndPlaysTitles() throws Exception {
        // home_push lists "102" and "203". The dialog's title and the watch calls below show that
        // 102 is the title shown first, Iron Harbor.
        startBackend(data -> {
            JsonArray push = new JsonArray();
            push.add("102");
            push.add("203");
            data.add("home_push", push);
        });
        MainActivity main = launch();

        // The latest dialog after launch must be the carousel.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof ActivePeriodDialog);
        assertTrue(dialog.isShowing());
        assertEquals("Iron Harbor", ((TextView) dialog.findViewById(R.id.dgJW)).getText().toString());
        RecyclerView posters = dialog.findViewById(R.id.dIAa);
        assertEquals("[Iron Harbor, Planet Blue]", TestScreens.texts(posters).toString());

        // The second poster, Planet Blue, opens MoviePlayerActivity and not the play activity.
        click(posters.getChildAt(1));
        next(main, MoviePlayerActivity.class);

        // 102 starts outside the watch list, and R.id.ddQm adds it.
        assertFalse(MovieRecordManager.getInstance().isFavorite("102"));
        click(dialog.findViewById(R.id.ddQm));
        assertTrue(MovieRecordManager.getInstance().isFavorite("102"));

        // R.id.dJft plays the shown title: MoviePlayActivity gets "102" as EXTRA_MOVIE_ID, and the
        // dialog is closed.
        click(dialog.findViewById(R.id.dJft));
        assertEquals("102", next(main, MoviePlayActivity.class).getStringExtra(MoviePlayActivity.EXTRA_MOVIE_ID));
        assertFalse(dialog.isShowing());
    }

    private void startBackendWithGuide() throws Exception {
        startBackend(data -> {
            JsonObject guide = new JsonObject();
            // The guide points at title "104", with an image path that the backend serves.
            guide.addProperty("type", "1");
            guide.addProperty("id", "104");
            guide.addProperty("img", "/media/guide104.jpg");
            data.add("home_guide", guide);
        });
        SpUtils2.putInt2(app, StringConstants.FIRST_HOME_LOAD, 1); // as the first home load stores it
    }

    /** Waits a little for the guide image to be fetched and its dialog shown. */
    private static void awaitGuide() throws InterruptedException {
        // 50 rounds of 100 ms give a 5 s cap. Sleeping first gives the image fetch time, and
        // idling lets its result show the dialog; the method ends without failing on timeout.
        for (int i = 0; i < 50 && guidesShown() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    private static int guidesShown() {
        int n = 0;
        // Counts every AdRemovalDialog shown so far, not only the latest, so a second showing
        // would raise the count.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += d instanceof AdRemovalDialog ? 1 : 0;
        }
        return n;
    }

    /** The config's guide image shows in a dialog; its button plays the guided title. */
    @Test
    public void guideImagePlaysItsTitle() throws Exception {
        startBackendWithGuide();
        MainActivity main = launch();
        awaitGuide();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof AdRemovalDialog);
        assertTrue(dialog.isShowing());
        // A drawable being present shows the image was fetched and set.
        assertNotNull(((ImageView) dialog.findViewById(R.id.dIHZ)).getDrawable());
        click(dialog.findViewById(R.id.dJft));
        assertEquals("104", next(main, MoviePlayActivity.class).getStringExtra(MoviePlayActivity.EXTRA_MOVIE_ID));
        assertFalse(dialog.isShowing());
    }

    /** A guide already shown is not shown again at the next start. */
    @Test
    public void sameGuideShowsOnlyOnce() throws Exception {
        startBackendWithGuide();
        launch();
        awaitGuide();
        // The count after the first start is kept, and the second launch of Main must not add
        // another AdRemovalDialog.
        int shown = guidesShown();
        assertTrue(shown > 0);

        launch();
        assertEquals(shown, guidesShown());
    }
}
