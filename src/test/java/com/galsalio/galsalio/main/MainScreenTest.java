/*
 * Starts the app through its launcher intent against a local BackendServer and checks that
 * MainActivity's pager has five pages when DOWNLOAD_ENABLED is set and two when it is not, and
 * that a tab tap moves the pager. The server URL is stored before launch, and both launch and each
 * tap are followed by TestScreens.settle before the pager is read.
 */
package com.galsalio.galsalio.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen: the launcher starts MainActivity; its bottom tabs switch the pages. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private BackendServer backend;
    private Context app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private Activity launch() throws Exception {
        // The launcher is resolved from the manifest rather than named, so the first test also
        // checks that the launcher activity is MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        TestScreens.settle(backend);
        return activity;
    }

    /** With downloads enabled (the backend's switch, stored by Main), the five tabs show; Mine's tab opens page 3. */
    @Test
    public void appStartsToMainAndTabClickChangesPage() throws Exception {
        // Must be stored before launch, because the number of pages is fixed when Main builds its
        // pager.
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
        Activity main = launch();
        assertEquals(MainActivity.class, main.getClass());
        ViewPager pager = main.findViewById(R.id.djGj);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // dKAW is the tab that leads to page 3.
        main.findViewById(R.id.dKAW).performClick();
        // The tap's effect is only read after pending work has run.
        TestScreens.settle(backend);
        assertEquals(3, pager.getCurrentItem());
    }

    /** Before the backend enables downloads, Main shows the two review pages; their second tab opens page 1. */
    @Test
    public void reviewModeShowsTwoPages() throws Exception {
        // The flag is never set in this test, so Main starts in review mode.
        Activity main = launch();
        ViewPager pager = main.findViewById(R.id.djGj);
        assertEquals(2, pager.getAdapter().getCount());

        // dgsP is the second tab of the two-page layout.
        main.findViewById(R.id.dgsP).performClick();
        TestScreens.settle(backend);
        assertEquals(1, pager.getCurrentItem());
    }
}
