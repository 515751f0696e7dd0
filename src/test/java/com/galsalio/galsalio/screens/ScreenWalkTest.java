/*
 * Launches the app's launcher activity under Robolectric against a local BackendServer and moves
 * from screen to screen by synthetic touches only. Each screen is then checked with ScreenFaults.
 * Every step goes through tap, which first asserts that a user could reach the control and then
 * dispatches the touch. TestScreens.follow then hands back the activity of the requested class
 * started from the given one. The steps share one main activity, and later taps go back to its
 * views, so their order is part of the test.
 */
package com.galsalio.galsalio.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.mvc.activity.AccountLoginActivity;
import com.galsalio.galsalio.mvc.activity.SignUpActivity;
import com.galsalio.galsalio.ui.activity.HostActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayActivity;
import com.galsalio.galsalio.ui.activity.SearchActivity2;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.util.Collections;

/**
 * On a phone of 360 by 740 dp, from the app's start by touches only: the bottom tabs, the search page, a title page,
 * settings and feedback, sign-in, and the exit prompt. Each screen is drawn (target/screens/*.png) and must hold no control or text of the
 * code's that is 0 px, off the screen, covered, without a word or picture, or in its background's colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-mdpi")
public class ScreenWalkTest {
    private BackendServer backend;
    private Context app;

    @Before
    public void startBackend() throws Exception {
        // native graphics sets up its buffer classes on first use: do it here, not on an image-loading thread
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        // Each test gets a fresh backend, which stopBackend stops. Its address is written into the
        // app's preferences before any activity is built.
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void screensNearTheStartAreUsableByTouch() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the package manager instead of being named. setup()
        // takes the activity through create, start and resume, so the views have sizes before the
        // first check.
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        TestScreens.settle(backend);
        check(main.getWindow().getDecorView(), "main");
        int[] tabs = {R.id.dJnA, R.id.dbNV, R.id.dKAW, R.id.dfCd, R.id.dilu};
        for (int tab : tabs) {
            tap(main, main.findViewById(tab));
            // Each check is named after the tab's resource entry name, so the saved pictures and
            // failure messages tell the tabs apart.
            check(main.getWindow().getDecorView(), "tab_" + main.getResources().getResourceEntryName(tab));
        }

        tap(main, main.findViewById(R.id.ddqS));
        check(TestScreens.follow(main, SearchActivity2.class, backend).getWindow().getDecorView(), "search");

        tap(main, TestScreens.withText(main.findViewById(R.id.djGj), "The Quiet Planet"));
        check(TestScreens.follow(main, MoviePlayActivity.class, backend).getWindow().getDecorView(), "title");

        tap(main, main.findViewById(R.id.dKAW));
        tap(main, main.findViewById(R.id.dDwz));
        HostActivity settings = TestScreens.follow(main, HostActivity.class, backend);
        check(settings.getWindow().getDecorView(), "settings");
        // The feedback screen is a second HostActivity started from the settings one, so follow
        // gets the same class with settings as the source.
        tap(settings, settings.findViewById(R.id.dgdS));
        check(TestScreens.follow(settings, HostActivity.class, backend).getWindow().getDecorView(), "feedback");

        tap(main, main.findViewById(R.id.dFwb));
        SignUpActivity signUp = TestScreens.follow(main, SignUpActivity.class, backend);
        check(signUp.getWindow().getDecorView(), "sign_up");
        tap(signUp, signUp.findViewById(R.id.account_second));
        check(TestScreens.follow(signUp, AccountLoginActivity.class, backend).getWindow().getDecorView(), "account_login");

        main.onBackPressed();
        main.onBackPressed();
        // Idling the main looper runs work posted by the back presses, so a dialog shown that way
        // exists before getLatestDialog is read.
        ShadowLooper.idleMainLooper();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The null test comes first, so a missing dialog fails the assertion instead of throwing
        // on isShowing.
        assertTrue(prompt != null && prompt.isShowing());
        check(prompt.getWindow().getDecorView(), "exit_prompt");
    }

    private static void check(View root, String screen) throws Exception {
        // The screen name is the assertion message. Comparing with an empty list makes JUnit print
        // every fault that was found.
        assertEquals(screen, Collections.emptyList(), ScreenFaults.shot(root, screen));
    }

    /** Touches the middle of a control of the screen: it must be shown, more than 0 px, on the screen and not covered. */
    private void tap(Activity activity, View control) throws Exception {
        assertNotNull(control);
        View root = activity.getWindow().getDecorView();
        String name = ScreenFaults.name(control);
        // isShown also requires every ancestor to be visible and attached, which the control's own
        // visibility does not show.
        assertTrue(name + " is not shown", control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        Rect r = ScreenFaults.rect(control);
        // Only the centre, where the touch lands, must be on the screen; ScreenFaults instead
        // reports a view with any edge outside.
        assertTrue(name + " is off the screen", new Rect(0, 0, root.getWidth(), root.getHeight()).contains(r.centerX(), r.centerY()));
        assertTrue(name + " is covered", ScreenFaults.reaches(root, control));
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        // DOWN and UP share the down time t and are 50 ms apart, well under the long-press
        // timeout, so the view treats them as a click.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        // A view posts its click instead of running it during the UP event, so the looper is idled
        // to run it. TestScreens.settle then gets the backend before the next step.
        ShadowLooper.idleMainLooper();
        TestScreens.settle(backend);
    }
}
