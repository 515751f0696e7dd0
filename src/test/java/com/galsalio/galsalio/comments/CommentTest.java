package com.galsalio.galsalio.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.mvc.activity.AccountLoginActivity;
import com.galsalio.galsalio.mvc.activity.SignUpActivity;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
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

/** Comments on a title: the player page lists them; a reply is posted to the backend and listed after; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CommentTest {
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

    private void logInAsNora() throws Exception {
        TestScreens.logIn(backend, "nora@example.com", "nora1234");
        assertTrue(UserSession.isLoggedIn());
    }

    /** The player page of title 105, opened through the page's own starter. */
    private MoviePlayerActivity openTitle105() throws Exception {
        MoviePlayerActivity.startMyActivity(app, "105", "", "", "105", 0, 0, "", "The Quiet Planet",
                false, false, false, false, "", false, 1.0F);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        MoviePlayerActivity page = Robolectric.buildActivity(MoviePlayerActivity.class, open).setup().get();
        TestScreens.settle(backend);
        // The comments page sits below the player and the detail, out of the test screen: lay its list out on its own.
        View list = page.findViewById(R.id.dddE);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return page;
    }

    /** The comment row whose text is text. */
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

    /** Taps reply on the comment with that text and returns the input sheet that opens. */
    private DialogFragment replyTo(MoviePlayerActivity page, String text) throws Exception {
        View row = commentRow(page.findViewById(R.id.dddE), text);
        assertNotNull(TestScreens.texts(page.findViewById(R.id.dddE)).toString(), row);
        row.findViewById(R.id.dGtS).performClick();
        TestScreens.settle(backend);
        DialogFragment input = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("input");
        assertNotNull("no comment input opened", input);
        return input;
    }

    @Test
    public void postedReplyReachesBackendAndIsListedAfter() throws Exception {
        logInAsNora();
        MoviePlayerActivity page = openTitle105();
        assertTrue(TestScreens.texts(page.findViewById(R.id.dddE)).toString(), TestScreens.texts(page.findViewById(R.id.dddE)).contains("Loved the ending."));

        DialogFragment input = replyTo(page, "Loved the ending.");
        ((EditText) input.getDialog().findViewById(R.id.dCjb)).setText("Agreed, what a finale");
        input.getDialog().findViewById(R.id.dnOb).performClick();
        TestScreens.settle(backend);

        assertEquals(1, backend.requestsTo("/352/").size());
        BackendServer.Request sent = backend.requestsTo("/352/").get(0);
        assertEquals("Agreed, what a finale", sent.value(1));
        assertEquals("701", sent.value(2));
        assertEquals("105", sent.value(6));

        // Opened again, the page lists the reply from the backend under its comment.
        MoviePlayerActivity again = openTitle105();
        View row = commentRow(again.findViewById(R.id.dddE), "Loved the ending.");
        assertNotNull(TestScreens.texts(again.findViewById(R.id.dddE)).toString(), row);
        assertTrue(TestScreens.texts(row).toString(), TestScreens.texts(row).toString().contains("Nora: Agreed, what a finale"));
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        logInAsNora();
        MoviePlayerActivity page = openTitle105();
        DialogFragment input = replyTo(page, "Loved the ending.");
        ((EditText) input.getDialog().findViewById(R.id.dCjb)).setText("   ");
        input.getDialog().findViewById(R.id.dnOb).performClick();
        TestScreens.settle(backend);

        assertEquals(0, backend.requestsTo("/352/").size());
        assertTrue("the input stays open", input.getDialog().isShowing());
    }
}
