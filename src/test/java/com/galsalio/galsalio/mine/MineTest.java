package com.galsalio.galsalio.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.mvc.activity.AccountLoginActivity;
import com.galsalio.galsalio.mvc.activity.SignUpActivity;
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

/** Mine tab: log in with an account the backend stand-in knows, see its name, log out from the settings. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private BackendServer backend;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        Intent started;
        while ((started = shadowOf(from).getNextStartedActivity()) != null
                && !type.getName().equals(started.getComponent().getClassName())) {
        }
        assertNotNull("no " + type.getSimpleName() + " started", started);
        T next = Robolectric.buildActivity(type, started).setup().get();
        TestScreens.settle(backend);
        return next;
    }

    private MainActivity mineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        main.findViewById(R.id.dKAW).performClick();
        TestScreens.settle(backend);
        return main;
    }

    private void logIn(String account, String password) throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.dFwb).performClick();
        SignUpActivity signUp = follow(main, SignUpActivity.class);
        signUp.findViewById(R.id.account_second).performClick();
        AccountLoginActivity login = follow(signUp, AccountLoginActivity.class);
        ((EditText) login.findViewById(R.id.account_input)).setText(account);
        ((EditText) login.findViewById(R.id.account_password)).setText(password);
        login.findViewById(R.id.account_submit).performClick();
        TestScreens.settle(backend);
    }

    @Test
    public void loginStoresUserAndShowsName() throws Exception {
        logIn("nora@example.com", "nora1234");
        assertTrue(UserSession.isLoggedIn());
        assertEquals("9001", UserSession.getCurrentUid());
        MainActivity main = mineTab();
        assertTrue(TestScreens.texts(main.getWindow().getDecorView()).contains("Nora"));
    }

    /** A wrong password is refused by the backend: nobody is logged in. */
    @Test
    public void wrongPasswordLogsNobodyIn() throws Exception {
        logIn("nora@example.com", "wrong");
        assertEquals(1, backend.requestsTo("/286/").size());
        assertFalse(UserSession.isLoggedIn());
    }
}
