package com.galsalio.galsalio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.facebook.login.LoginManager;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.mvc.activity.AccountLoginActivity;
import com.galsalio.galsalio.mvc.activity.SignUpActivity;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.MovieHistoryActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.activity.SearchActivity2;
import com.galsalio.galsalio.util.GoogleSignInHelper;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import backend.BackendServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The login popup: a guest who replies to a comment on a title page is asked to log in, and logs in there with
 * Facebook or Google, or goes on to the mail/phone login and sign-up pages. The history page prompts a guest too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LoginPopupTest {
    private BackendServer backend;
    private Application app;
    private MainActivity main;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
        // The app keeps its Google sign-in helper in a static field: each test starts as a fresh app does.
        ReflectionHelpers.setStaticField(GoogleSignInHelper.class, "instance", null);
    }

    @After
    public void stopBackend() {
        LoginManager.setTestUser(null);
        GoogleSignIn.setTestAccount(null);
        backend.stop();
    }

    private static View find(View v, int id, String text) {
        if (v.getId() == id && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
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

    /** Main, search "quiet", open The Quiet Planet: its title page, with the comment list laid out. */
    private MoviePlayerActivity titlePage() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        main.findViewById(R.id.ddqS).performClick();
        SearchActivity2 search = TestScreens.follow(main, SearchActivity2.class, backend);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a user takes a moment to type
        EditText input = search.findViewById(R.id.dITQ);
        input.setText("quiet");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestScreens.settle(backend);
        ((View) find(search.findViewById(R.id.disU), R.id.dgJW, "The Quiet Planet").getParent()).performClick();
        MoviePlayerActivity page = TestScreens.follow(search, MoviePlayerActivity.class, backend);
        // The comments sit below the player and the detail, out of the test screen: lay their list out on its own.
        View list = page.findViewById(R.id.dddE);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return page;
    }

    /** The comment row (the one with a reply button) that shows text. */
    private static View commentRow(View v, String text) {
        if (v.getId() == R.id.dGtS) {
            ViewGroup row = (ViewGroup) v.getParent();
            while (row.getParent() instanceof ViewGroup && ((View) row.getParent()).getId() != R.id.dddE) {
                row = (ViewGroup) row.getParent();
            }
            return TestScreens.texts(row).contains(text) ? row : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = commentRow(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** As a guest, replies to "Loved the ending.": the login popup that opens. */
    private View loginPopup(MoviePlayerActivity page) throws Exception {
        View row = commentRow(page.findViewById(R.id.dddE), "Loved the ending.");
        assertNotNull(TestScreens.texts(page.findViewById(R.id.dddE)).toString(), row);
        row.findViewById(R.id.dGtS).performClick();
        TestScreens.settle(backend);
        DialogFragment input = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("input");
        ((EditText) input.getDialog().findViewById(R.id.dCjb)).setText("Me too");
        input.getDialog().findViewById(R.id.dnOb).performClick();
        TestScreens.settle(backend);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull("no login popup", popup);
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private boolean mineTabShows(String name) throws Exception {
        main.findViewById(R.id.dKAW).performClick();
        TestScreens.settle(backend);
        return TestScreens.texts(main.getWindow().getDecorView()).contains(name);
    }

    /**
     * Facebook: the backend gets the Facebook id, finds its user (Lena) and the app logs her in, leaves the title
     * page and shows her name on the Mine tab. (The popup reads the id and the name under one hidden key, so the
     * stand-in's profile carries the id under the key the code reads.)
     */
    @Test
    public void facebookLoginFromPopup() throws Exception {
        LoginManager.setTestUser(new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}), "1000123456"));
        MoviePlayerActivity page = titlePage();
        loginPopup(page).findViewById(R.id.dHKS).performClick();
        TestScreens.settle(backend);

        BackendServer.Request sent = backend.requestsTo("/286/").get(0);
        assertEquals("2", sent.value(0));
        assertEquals("1000123456", sent.value(5));
        assertTrue(UserSession.isLoggedIn());
        assertEquals("9003", UserSession.getCurrentUid());
        assertTrue(page.isFinishing());
        assertTrue(mineTabShows("Lena"));
    }

    /** Google: the sign-in screen's result, handed back to the title page, logs in a new account under its name. */
    @Test
    public void googleLoginFromPopup() throws Exception {
        GoogleSignIn.setTestAccount(new GoogleSignInAccount("g-4242", "ada@example.com", "Ada Park", null));
        MoviePlayerActivity page = titlePage();
        loginPopup(page).findViewById(R.id.dfoX).performClick();
        Intent signIn = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        TestScreens.settle(backend);

        BackendServer.Request sent = backend.requestsTo("/286/").get(0);
        assertEquals("ada@example.com", sent.value(1));
        assertEquals("g-4242", sent.value(5));
        assertTrue(UserSession.isLoggedIn());
        assertEquals("Ada Park", UserSession.getCurrentUser().user_name);
        assertTrue(mineTabShows("Ada Park"));
    }

    /** The popup's phone and mail buttons open the login page, its sign-up button the sign-up page. */
    @Test
    public void popupButtonsOpenAccountPages() throws Exception {
        MoviePlayerActivity page = titlePage();
        View popup = loginPopup(page);
        popup.findViewById(R.id.dAyj).performClick();
        assertNotNull(TestScreens.started(page, AccountLoginActivity.class));
        TestScreens.settle(backend);
        popup.findViewById(R.id.dLmY).performClick();
        assertNotNull(TestScreens.started(page, AccountLoginActivity.class));
        TestScreens.settle(backend);
        popup.findViewById(R.id.daCq).performClick();
        TestScreens.settle(backend);
        assertNotNull(TestScreens.started(page, SignUpActivity.class));
    }

    /**
     * A guest's history page asks once, in a dialog, to log in (its login choice opens the login page); opened again
     * it shows a login banner instead, which opens the sign-up page.
     */
    @Test
    public void historyPromptsGuestToLogIn() throws Exception {
        WatchHistory h = new WatchHistory();
        h.movieId = "101";
        h.title = "Ocean Light";
        MovieRecordManager.getInstance().saveHistory(h, false, false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        main.findViewById(R.id.dKAW).performClick();
        TestScreens.settle(backend);

        main.findViewById(R.id.dcwT).performClick();
        MovieHistoryActivity history = TestScreens.follow(main, MovieHistoryActivity.class, backend);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn2).performClick();
        assertNotNull(TestScreens.started(history, AccountLoginActivity.class));

        main.findViewById(R.id.dcwT).performClick();
        MovieHistoryActivity again = TestScreens.follow(main, MovieHistoryActivity.class, backend);
        assertEquals(View.VISIBLE, again.findViewById(R.id.dKYQ).getVisibility());
        again.findViewById(R.id.dLfR).performClick();
        assertNotNull(TestScreens.started(again, SignUpActivity.class));
    }
}
