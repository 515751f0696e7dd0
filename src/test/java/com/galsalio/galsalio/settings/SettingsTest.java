/*
 * Robolectric tests of the settings page, each running against its own BackendServer whose url
 * @Before stores under SECURITY_CODE. settings() logs in a fixed user through TestScreens.logIn,
 * taps two buttons on Main, follows the HostActivity that was started and checks that its first
 * fragment is a SettingFragment. Each test then taps one settings row, confirms the dialog it
 * opens where there is one, and checks the login state, the cache folder or the intents the page
 * started.
 */
package com.galsalio.galsalio.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.ui.activity.HostActivity;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.fragment.SettingFragment;
import com.galsalio.galsalio.util.CacheManager;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The settings page, opened from the Mine tab's settings button: logout, share, rate, feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SettingsTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        // True is the value MainExtrasTest also sets for normal mode.
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private HostActivity settings() throws Exception {
        MainActivity main = TestScreens.logIn(backend, "nora@example.com", "nora1234");
        // In MainExtrasTest the same button moves Main's pager to item 3; settle lets that page
        // load before its settings button is tapped.
        main.findViewById(R.id.dKAW).performClick();
        TestScreens.settle(backend);
        main.findViewById(R.id.dDwz).performClick();
        HostActivity page = TestScreens.follow(main, HostActivity.class, backend);
        // get(0) needs the page to hold at least one fragment, and the first must be the settings
        // one.
        assertTrue(page.getSupportFragmentManager().getFragments().get(0) instanceof SettingFragment);
        return page;
    }

    /** Sign out, confirmed: nobody is logged in and the page offers login again. */
    @Test
    public void settingsLogsOut() throws Exception {
        HostActivity page = settings();
        // Confirms that the logged-in user's name is on the page before signing out.
        assertTrue(TestScreens.texts(page.getWindow().getDecorView()).contains("Nora"));
        page.findViewById(R.id.dCwM).performClick();
        // dCwM opens a confirm dialog; its djtQ button confirms the sign-out.
        ShadowDialog.getLatestDialog().findViewById(R.id.djtQ).performClick();
        TestScreens.settle(backend);
        assertFalse(UserSession.isLoggedIn());
        assertEquals(View.VISIBLE, page.findViewById(R.id.dhra).getVisibility());
    }

    /** Clear cache, confirmed: the cache folder's files and folders are gone. */
    @Test
    public void clearCacheDeletesCachedFiles() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), CacheManager.cacheDirName);
        // A nested folder with its own file checks that folders are removed along with the files;
        // both exist before the page opens.
        new File(dir, "part").mkdirs();
        Files.write(new File(dir, "video.cache").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(dir, "part/video.part").toPath(), new byte[]{4, 5});
        HostActivity page = settings();
        page.findViewById(R.id.dLSI).performClick();
        TestScreens.settle(backend);
        // The check runs right after the confirm tap, with no settle, so the delete must finish
        // within the click. dir.list() returns null if the folder itself is gone, which would fail
        // this check, so the folder must stay and only be emptied.
        ShadowDialog.getLatestDialog().findViewById(R.id.dEdm).performClick();
        assertArrayEquals(new String[0], dir.list());
    }

    /** Share lists the ways to share, the last one asks the system chooser; rate opens the app's store page; feedback its page. */
    @Test
    public void shareRateAndFeedbackOpenTheirPages() throws Exception {
        HostActivity page = settings();
        page.findViewById(R.id.dbvt).performClick();
        // The share choices appear in a popup window, which is found through the application's
        // shadow; settle lets its list lay out its rows before getChildAt is used.
        RecyclerView ways = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dbNy);
        TestScreens.settle(backend);
        ways.getChildAt(ways.getChildCount() - 1).performClick();
        Intent share = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and its text has to end with
        // the app's package name.
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).endsWith(page.getPackageName()));
        page.findViewById(R.id.dlKN).performClick();
        Intent rate = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith(page.getPackageName()));
        // Settle before tapping feedback, so the earlier taps have finished.
        TestScreens.settle(backend);
        page.findViewById(R.id.dgdS).performClick();
        HostActivity feedback = TestScreens.follow(page, HostActivity.class, backend);
        // Feedback opens another HostActivity; the only check is that it hosts some fragment.
        assertNotNull(feedback.getSupportFragmentManager().getFragments().get(0));
    }
}
