/*
 * Drives the app's comment screens in Robolectric against a local test backend, whose address is
 * stored in the preferences before each test. Helpers open a title's player page or movie page
 * through the pages' own starter intents. They lay out the off-screen comment lists so their rows
 * exist, find a comment's row by its text, and drive the input sheet found under the fragment tag
 * "input". Tests then check what the backend recorded per endpoint path, by position in each
 * request, and what the lists show after settling. Each test gets a fresh backend that is stopped
 * afterwards.
 */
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.mvc.activity.AccountLoginActivity;
import com.galsalio.galsalio.mvc.activity.SignUpActivity;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Comments on a title: the player page lists them; a reply or a new comment is posted to the backend and listed after; an
 * empty one is refused; the panel beside the player lists them too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CommentTest {
    private BackendServer backend;
    private Application app;
    /**
     * Controller of the last player page openTitle105 built; a second call replaces it, and
     * recreate acts on whichever page is current.
     */
    private ActivityController<MoviePlayerActivity> pageController;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // The app takes its server address from this preference, so the pages' requests go to this
        // backend.
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private void logInAsNora() throws Exception {
        TestScreens.logIn(backend, "nora@example.com", "nora1234");
        // Fails here, before any page opens, if the login through the backend left no session.
        assertTrue(UserSession.isLoggedIn());
    }

    /** The player page of title 105, opened through the page's own starter. */
    private MoviePlayerActivity openTitle105() throws Exception {
        MoviePlayerActivity.startMyActivity(app, "105", "", "", "105", 0, 0, "", "The Quiet Planet",
                false, false, false, false, "", false, 1.0F);
        // Under Robolectric the starter only records the intent. The next started activity is
        // taken from the application and built with setup, which runs it through create, start and
        // resume.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        pageController = Robolectric.buildActivity(MoviePlayerActivity.class, open).setup();
        MoviePlayerActivity page = pageController.get();
        TestScreens.settle(backend);
        // The comments page sits below the player and the detail, out of the test screen: lay its list out on its own.
        View list = page.findViewById(R.id.dddE);
        // An exact size of 1080 by 20000 pixels gives the RecyclerView room to bind and lay out
        // every comment, not only those within a screen's height. Without it the list may hold no
        // rows for commentRow to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return page;
    }

    /** The comment row whose text is text. */
    private static View commentRow(View v, String text) {
        // Matches on the dGtS view, which is the one replyTo clicks, then climbs to the ancestor
        // whose parent is the dddE list so the whole row's texts are checked. If the climb never
        // meets dddE, it stops at the topmost ViewGroup.
        if (v.getId() == R.id.dGtS) {
            ViewGroup row = (ViewGroup) v.getParent();
            while (row.getParent() instanceof ViewGroup && ((View) row.getParent()).getId() != R.id.dddE) {
                row = (ViewGroup) row.getParent();
            }
            // A row without the text gives null here and the caller moves on to the next sibling,
            // so the first matching row in depth-first order wins.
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
        // The failure message holds every text in the list, showing what was listed instead.
        assertNotNull(TestScreens.texts(page.findViewById(R.id.dddE)).toString(), row);
        row.findViewById(R.id.dGtS).performClick();
        TestScreens.settle(backend);
        // The sheet is looked up by tag only after settling; null means the reply tap opened
        // nothing.
        DialogFragment input = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("input");
        assertNotNull("no comment input opened", input);
        return input;
    }

    @Test
    public void postedReplyReachesBackendAndIsListedAfter() throws Exception {
        logInAsNora();
        MoviePlayerActivity page = openTitle105();
        // The seeded comment must already be listed before a reply to it is written.
        assertTrue(TestScreens.texts(page.findViewById(R.id.dddE)).toString(), TestScreens.texts(page.findViewById(R.id.dddE)).contains("Loved the ending."));

        DialogFragment input = replyTo(page, "Loved the ending.");
        ((EditText) input.getDialog().findViewById(R.id.dCjb)).setText("Agreed, what a finale");
        input.getDialog().findViewById(R.id.dnOb).performClick();
        TestScreens.settle(backend);

        // Exactly one request reached /352/. Its values are checked by position: the typed text at
        // 1, "701" at 2 and the title id 105 at 6.
        assertEquals(1, backend.requestsTo("/352/").size());
        BackendServer.Request sent = backend.requestsTo("/352/").get(0);
        assertEquals("Agreed, what a finale", sent.value(1));
        assertEquals("701", sent.value(2));
        assertEquals("105", sent.value(6));

        // Opened again, the page lists the reply from the backend under its comment.
        MoviePlayerActivity again = openTitle105();
        // This is a fresh page that loads its comments again, so the check covers what the backend
        // now returns.
        View row = commentRow(again.findViewById(R.id.dddE), "Loved the ending.");
        assertNotNull(TestScreens.texts(again.findViewById(R.id.dddE)).toString(), row);
        // The reply shows inside its comment's row in the form "name: text".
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

    /** The page made again while the comment input is open (as on a configuration change) goes on, without the input. */
    @Test
    public void pageMadeAgainWithTheInputOpenGoesOnWithoutIt() throws Exception {
        logInAsNora();
        replyTo(openTitle105(), "Loved the ending.");
        // recreate destroys the page and builds a new one from its saved state. The input fragment
        // must not come back with it, while the page itself goes on.
        pageController.recreate();
        TestScreens.settle(backend);
        assertEquals(null, pageController.get().getSupportFragmentManager().findFragmentByTag("input"));
    }

    /** The movie page of title 105, opened through the page's own starter. */
    private MoviePlayActivity openMovie105() throws Exception {
        MoviePlayActivity.startMyActivity(app, "105", "The Quiet Planet", 1, 0, "", "", false, false, false, false, "", false, 1.0F);
        // Unlike openTitle105, this keeps no controller and does not lay out the list; panel does
        // that on each call.
        MoviePlayActivity page = Robolectric.buildActivity(MoviePlayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TestScreens.settle(backend);
        return page;
    }

    /** The texts of the comment panel beside the player (its list laid out on its own), its count first. */
    private static List<String> panel(Activity page) {
        // Inside the ddef panel, the dISQ list is measured at 1080 by 20000 pixels like the
        // player's list, so all its rows are laid out.
        View list = page.findViewById(R.id.ddef).findViewById(R.id.dISQ);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> shown = TestScreens.texts(list);
        // The count text dGCr is put at index 0, so callers compare shown.get(0) with the expected
        // count.
        shown.add(0, ((TextView) page.findViewById(R.id.ddef).findViewById(R.id.dGCr)).getText().toString());
        return shown;
    }

    /** Taps the comment bar, types text into the input that opens and sends it; gives the input. */
    private DialogFragment write(FragmentActivity page, View bar, String text) throws Exception {
        ((ViewGroup) bar).getChildAt(0).performClick();
        TestScreens.settle(backend);
        // Looked up only after the click has settled, so the sheet has been added under its tag.
        DialogFragment input = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("input");
        assertNotNull("no comment input opened", input);
        ((EditText) input.getDialog().findViewById(R.id.dCjb)).setText(text);
        input.getDialog().findViewById(R.id.dnOb).performClick();
        TestScreens.settle(backend);
        return input;
    }

    @Test
    public void newCommentOnTheMoviePageReachesBackendAndIsListedFirst() throws Exception {
        logInAsNora();
        MoviePlayActivity page = openMovie105();
        // Before anything is posted, the panel counts two comments.
        assertEquals("2", panel(page).get(0));
        // A text of spaces only goes through the same path first: nothing reaches /351/, and the
        // sheet stays open for the real text.
        DialogFragment input = write(page, page.findViewById(R.id.dnyJ), "   ");
        assertEquals(0, backend.requestsTo("/351/").size());
        assertTrue("the input stays open", input.getDialog().isShowing());

        ((EditText) input.getDialog().findViewById(R.id.dCjb)).setText("What a soundtrack");
        input.getDialog().findViewById(R.id.dnOb).performClick();
        TestScreens.settle(backend);
        BackendServer.Request sent = backend.requestsTo("/351/").get(0);
        assertEquals("What a soundtrack", sent.value(1));
        // The new comment's request carries the text at position 1 and the title id at position 4.
        assertEquals("105", sent.value(4));
        List<String> shown = panel(page);
        // Without reopening the page, the count goes from 2 to 3 and the new comment is listed
        // above the older one.
        assertEquals("3", shown.get(0));
        assertTrue(shown.toString(), shown.contains("What a soundtrack") && shown.indexOf("What a soundtrack") < shown.indexOf("Loved the ending."));
        // A freshly opened movie page lists it as well, read back from the backend.
        assertTrue("listed by the backend after", panel(openMovie105()).contains("What a soundtrack"));
    }

    @Test
    public void panelBesideThePlayerListsTheCommentsAndAsksAGuestToLogIn() throws Exception {
        // No login in this test, so the page is used as a guest.
        MoviePlayerActivity page = openTitle105();
        View panel = page.findViewById(R.id.ddef);
        // The side panel stays hidden until dHhY is tapped.
        assertEquals(View.GONE, panel.getVisibility());
        page.findViewById(R.id.dHhY).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        List<String> shown = panel(page);
        assertEquals("2", shown.get(0));
        assertTrue(shown.toString(), shown.contains("Loved the ending.") && shown.contains("Slow start but worth it."));

        // As a guest, sending posts nothing to /351/, and a popup window is showing instead.
        write(page, panel.findViewById(R.id.dnyJ), "Hello");
        assertEquals(0, backend.requestsTo("/351/").size());
        assertTrue("no login popup", shadowOf(app).getLatestPopupWindow().isShowing());
        // dEzb closes the panel again.
        panel.findViewById(R.id.dEzb).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }
}
