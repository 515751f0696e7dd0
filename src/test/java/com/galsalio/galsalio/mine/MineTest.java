/*
 * Exercises account flows from the Mine tab against a local BackendServer. Login goes through
 * TestScreens.logIn before Main is built, so the tab renders the logged-in state, and the result
 * is read from UserSession and from the window's texts. The profile page opened by the avatar
 * drives rename and logout through dialogs. Backend checks read the server's recorded requests by
 * path, with value(0) giving a request's first recorded value.
 */
package com.galsalio.galsalio.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.mvc.activity.AccountLoginActivity;
import com.galsalio.galsalio.mvc.activity.SignUpActivity;
import com.galsalio.galsalio.ui.activity.HostActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Mine tab: log in with an account the backend stand-in knows and see its name; the profile page (the avatar opens
 * it) renames and logs out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MineTest {
    private BackendServer backend;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        // Five-page mode is needed for the Mine tab to exist.
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private MainActivity mineTab() throws Exception {
        // Each call builds a new Main, settles its start-up requests, opens the Mine tab and
        // settles again, so it reflects the login state at that moment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        main.findViewById(R.id.dKAW).performClick();
        TestScreens.settle(backend);
        return main;
    }

    private void logIn(String account, String password) throws Exception {
        TestScreens.logIn(backend, account, password);
    }

    @Test
    public void loginStoresUserAndShowsName() throws Exception {
        // The login has finished before the next line, so the session can be checked straight
        // away.
        logIn("nora@example.com", "nora1234");
        assertTrue(UserSession.isLoggedIn());
        // The uid comes from the backend's account data for this login.
        assertEquals("9001", UserSession.getCurrentUid());
        MainActivity main = mineTab();
        assertTrue(TestScreens.texts(main.getWindow().getDecorView()).contains("Nora"));
    }

    /** A wrong password is refused by the backend: nobody is logged in. */
    @Test
    public void wrongPasswordLogsNobodyIn() throws Exception {
        logIn("nora@example.com", "wrong");
        // The credentials did reach the backend, once, at the login path /286/; the refusal comes
        // from its answer.
        assertEquals(1, backend.requestsTo("/286/").size());
        assertFalse(UserSession.isLoggedIn());
    }

    /** Logged in as Nora, the Mine tab's avatar opens her profile page. */
    private HostActivity profile() throws Exception {
        logIn("nora@example.com", "nora1234");
        MainActivity main = mineTab();
        // dkBy is the avatar; follow finds the HostActivity it starts and sets it up.
        main.findViewById(R.id.dkBy).performClick();
        return TestScreens.follow(main, HostActivity.class, backend);
    }

    private TextView nickname(HostActivity profile) {
        return profile.findViewById(R.id.djvS);
    }

    /** The rename dialog of the profile page, given a name and confirmed. */
    private void rename(HostActivity profile, String name) throws Exception {
        profile.findViewById(R.id.dAUp).performClick();
        // The latest dialog is assumed to be the rename dialog dAUp just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dnNf)).setText(name);
        dialog.findViewById(R.id.dmCU).performClick();
        // Settled so the confirmed name is applied before the caller reads it.
        TestScreens.settle(backend);
    }

    /** Sign out on the profile page, confirmed: the user is gone, the backend told, the Mine tab offers login again. */
    @Test
    public void logoutFromProfileClearsUser() throws Exception {
        HostActivity profile = profile();
        // dCwM starts sign-out, whose confirm dialog is answered with djtQ.
        profile.findViewById(R.id.dCwM).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.djtQ).performClick();
        TestScreens.settle(backend);
        assertTrue(profile.isFinishing());
        assertFalse(UserSession.isLoggedIn());
        // The logout request's first value is the logged-in uid.
        assertEquals("9001", backend.requestsTo("/28/").get(0).value(0));
        MainActivity main = mineTab();
        assertFalse(TestScreens.texts(main.getWindow().getDecorView()).contains("Nora"));
        // dhra, visible again once the user is gone, is the login entry.
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.dhra).getVisibility());
    }

    /**
     * A new name shows on the profile page; leaving it pushes the profile (/116/) and reads the user back (/115/).
     * The name itself can't reach the backend: the upload's part names are hidden and collide (README limits).
     */
    @Test
    public void renameShowsAndIsPushed() throws Exception {
        HostActivity profile = profile();
        assertEquals("Nora", nickname(profile).getText().toString());
        rename(profile, "Nora Lee");
        assertEquals("Nora Lee", nickname(profile).getText().toString());
        // Reads made before leaving are counted, so the checks below see only the read that
        // leaving adds.
        int reads = backend.requestsTo("/115/").size();
        profile.onBackPressed();
        TestScreens.settle(backend);
        assertEquals(1, backend.requestsTo("/116/").size());
        assertEquals(reads + 1, backend.requestsTo("/115/").size());
        // Requests are listed in order, so index reads is the new read, made for the same uid.
        assertEquals("9001", backend.requestsTo("/115/").get(reads).value(0));
        assertTrue(profile.isFinishing());
    }

    /** An empty name is not taken: the profile keeps the old one. */
    @Test
    public void emptyNameIsRefused() throws Exception {
        HostActivity profile = profile();
        // An empty string is entered and confirmed like any other name.
        rename(profile, "");
        assertEquals("Nora", nickname(profile).getText().toString());
    }
}
