package com.galsalio.galsalio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): starts the backend stand-in, points the app's API host setting at it, boots App
 * and the launcher activity from the manifest under Robolectric, and prints what the screen shows.
 * Run with: mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("App booted: " + app.getClass().getName() + ", backend stand-in at " + backend.url());
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        TestScreens.settle(backend);
        System.out.println("Launcher " + launcher.getSimpleName() + " shows:");
        TestScreens.print(activity.getWindow().getDecorView(), "  ");
        System.out.println("Backend requests: " + backend.requests);
        TestScreens.screenshot(activity, "target/screen.png");
        System.out.println("Screenshot: target/screen.png");
        backend.stop();
    }
}
