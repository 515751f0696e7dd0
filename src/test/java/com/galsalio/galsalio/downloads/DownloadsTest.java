package com.galsalio.galsalio.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.data.bean.DownloadItem;
import com.galsalio.galsalio.data.bean.DownloadItem3;
import com.galsalio.galsalio.data.db.LiteOrmHelper;
import com.galsalio.galsalio.downservice.movieservice.DownloadInfo;
import com.galsalio.galsalio.downservice.movieservice.DownloadService;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.activity.DownloadListActivity;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.SearchActivity2;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StoragePaths;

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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Downloads: a movie's download button in the search results stores its row, resolves the file's link through the
 * backend and hands the download service the file to fetch; the download card of the home page lists a finished
 * download, and deleting it removes its row and its file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DownloadsTest {
    private BackendServer backend;
    private Context app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void stopBackend() {
        backend.stop();
        // the app's database outlives a test in this JVM: no unfinished download for the next test's start
        LiteOrmHelper.getInstance().deleteAll(DownloadItem.class);
        LiteOrmHelper.getInstance().deleteAll(DownloadItem3.class);
    }

    /** The nearest view under v with this id (and this text, when text is given). */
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

    /** The view with id inside the list row that shows text under textId. */
    private static View inRow(View root, int textId, String text, int id) {
        View row = find(root, textId, text);
        assertNotNull(TestScreens.texts(root).toString(), row);
        while (find(row, id, null) == null) {
            row = (View) row.getParent();
        }
        return find(row, id, null);
    }

    /** Runs the main looper until done holds (background work finished), for at most 5 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** From the app's start: the download button of the search result "The Quiet Planet"; the command the service is handed. */
    private Intent downloadQuietPlanet() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        main.findViewById(R.id.ddqS).performClick();
        SearchActivity2 search = Robolectric.buildActivity(SearchActivity2.class, TestScreens.started(main, SearchActivity2.class)).setup().get();
        TestScreens.settle(backend);
        EditText input = search.findViewById(R.id.dITQ);
        input.setText("The Quiet Planet");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestScreens.settle(backend);

        inRow(search.getWindow().getDecorView(), R.id.doex, "The Quiet Planet", R.id.dmkO).performClick();
        Intent[] command = new Intent[1];
        waitFor(() -> (command[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        return command[0];
    }

    @Test
    public void searchResultDownloadStoresRowAndHandsServiceTheBackendFile() throws Exception {
        Intent[] command = {downloadQuietPlanet()};

        DownloadItem row = MovieRecordManager.getInstance().findMovieById("105");
        assertNotNull("no download row stored", row);
        assertEquals("105", backend.requestsTo("/144/").get(0).value(0));
        String file = backend.url() + "/media/m105.mp4";
        assertEquals(file, row.downUrl);
        assertNotNull("no download service started", command[0]);
        assertEquals(DownloadService.class.getName(), command[0].getComponent().getClassName());
        DownloadInfo info = null;
        for (String key : command[0].getExtras().keySet()) {
            Serializable extra = command[0].getSerializableExtra(key);
            if (extra instanceof DownloadInfo) {
                info = (DownloadInfo) extra;
            }
        }
        assertNotNull(command[0].getExtras().toString(), info);
        assertEquals(file, info.url);
        assertEquals("105", info.movieId);
        assertTrue(info.path, info.path.startsWith(StoragePaths.getAppDownloadDir(app)));
        assertEquals(info.path, row.path);
    }

    @Test
    public void downloadCardListsFinishedDownloadAndDeleteRemovesRowAndFile() throws Exception {
        File file = insertFinished("101", "Ocean Light", "Ocean Light", true);

        // Before the backend enables the full tabs, Main's first page is the home feed with the download card.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        View home = main.findViewById(R.id.djGj);
        View card = find(home, R.id.dITR, "Ocean Light");
        while (!(card instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        assertEquals("100 B", ((TextView) inRow(card, R.id.dITR, "Ocean Light", R.id.dEho)).getText().toString());

        inRow(card, R.id.dITR, "Ocean Light", R.id.dmcS).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_confirm).performClick();
        waitFor(() -> !file.exists());
        TestScreens.settle(backend);

        assertEquals(null, MovieRecordManager.getInstance().findMovieById("101"));
        assertFalse(file.exists());
        assertFalse(TestScreens.texts(card).contains("Ocean Light"));
    }

    /** The card drops a finished row whose file is gone, names a row without a title by its file, and bears a row with no file yet. */
    @Test
    public void downloadCardDropsRowWithoutFileAndNamesUntitledRowByFile() throws Exception {
        insertFinished("101", null, "Home Movie", true);
        insertFinished("102", "Desert Wind", "Desert Wind", false);
        DownloadItem queued = new DownloadItem();
        queued.setMovie_id("103");
        queued.setTitle("Night Train");
        queued.setFileName("Night Train");
        queued.downStatus = 1;
        LiteOrmHelper.getInstance().insert(queued);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);

        assertNotNull(TestScreens.texts(main.findViewById(R.id.djGj)).toString(), find(main.findViewById(R.id.djGj), R.id.dITR, "Home Movie"));
        assertEquals(null, MovieRecordManager.getInstance().findMovieById("102"));
        assertNotNull(MovieRecordManager.getInstance().findMovieById("101"));
    }

    /** A series' row on the download card opens the page of that series' downloaded episodes, and of no other title. */
    @Test
    public void seriesRowOnTheDownloadCardOpensItsOwnEpisodes() throws Exception {
        File folder = insertFinished("201", "Northern Station", "Northern Station", true).getParentFile();
        DownloadItem series = MovieRecordManager.getInstance().findMovieById("201");
        series.videofrom = 1;
        LiteOrmHelper.getInstance().update(series);
        for (String[] e : new String[][]{{"201", "Episode 1"}, {"202", "Other Episode"}, {"201", "Episode 2"}}) {
            DownloadItem3 episode = new DownloadItem3();
            episode.setList_id(e[0]);
            episode.setTvId(e[0] + e[1]);
            episode.setTitle(e[1]);
            episode.type = 6;
            episode.setDownStatus(8);
            episode.setAddress(new File(folder, e[1] + ".mp4").getAbsolutePath());
            LiteOrmHelper.getInstance().insert(episode);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        View row = find(main.findViewById(R.id.djGj), R.id.dITR, "Northern Station");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity page = Robolectric.buildActivity(DownloadListActivity.class, TestScreens.started(main, DownloadListActivity.class)).setup().get();
        TestScreens.settle(backend);
        assertEquals("[Back, Northern Station, Episode 1, 100 B, Episode 2, 100 B]", TestScreens.texts(page.getWindow().getDecorView()).toString());
    }

    /** A movie download the service finished: its row (type 6, status 8) and, when onDisk, its file under the app's folder. */
    private File insertFinished(String movieId, String title, String fileName, boolean onDisk) throws Exception {
        File dir = new File(StoragePaths.getAppDownloadDir(app) + "/" + fileName + "_MP4/");
        dir.mkdirs();
        File file = new File(dir, fileName + ".mp4");
        if (onDisk) {
            Files.write(file.toPath(), new byte[100]);
        }
        DownloadItem done = new DownloadItem();
        done.setMovie_id(movieId);
        done.setTitle(title);
        done.setFileName(fileName);
        done.type = 6;
        done.downStatus = 8;
        done.path = file.getParent();
        done.setAddress(file.getAbsolutePath());
        done.setTotalSize(100);
        LiteOrmHelper.getInstance().insert(done);
        return file;
    }

    /** The service tells its commands apart: a delete runs; an add stops at its query by a hidden column name. */
    @Test
    public void serviceTellsItsCommandsApart() throws Exception {
        Intent add = downloadQuietPlanet();
        Robolectric.buildService(DownloadService.class, new Intent(add).setAction(DownloadService.ACTION_DELETE_TASK)).create().startCommand(0, 1);
        assertThrows(SQLiteException.class, () -> Robolectric.buildService(DownloadService.class, add).create().startCommand(0, 1));
    }
}
