/*
 * Runs a whole app start against a local backend and prints the resulting view tree and the
 * requests the backend saw; it asserts nothing. The API host and the deferred link are stored
 * before the launcher activity is built, so both are already in place when the app starts.
 */
package com.galsalio.galsalio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;

import backend.BackendServer;

import com.facebook.applinks.AppLinkData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): starts the backend stand-in, points the app's API host setting at it, boots App
 * and the launcher activity from the manifest under Robolectric, and prints what the screen shows. The install
 * comes from a campaign link (the Facebook deferred-link stand-in hands it over), so the app asks the backend for
 * its device config, which opens the normal tabs.
 * Run with: mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("App booted: " + app.getClass().getName() + ", backend stand-in at " + backend.url());
        // Stored under the key the app reads for its API host, before any activity exists.
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        AppLinkData.setTestDeferredLink(Uri.parse(backend.url() + "/campaign/start"));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher is read from the manifest's launch intent rather than named in the test, so
        // the test follows whichever activity the manifest declares.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, postCreate, resume and visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Waits until the backend's request count stops changing, so the printed tree includes
        // what the answered requests changed.
        TestScreens.settle(backend);
        System.out.println("Launcher " + launcher.getSimpleName() + " shows:");
        TestScreens.print(activity.getWindow().getDecorView(), "  ");
        System.out.println("Backend requests: " + backend.requests);
        backend.stop();
    }
}
