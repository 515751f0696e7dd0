/*
 * Robolectric tests that drive the real activities against a BackendServer started fresh for each
 * test, then check both what the comment list shows and which requests the backend recorded. Every
 * test begins with openNorthernStation, which logs in, searches, follows the result to a
 * MoviePlayerActivity and lays the comment list out by hand so its rows exist as children. Small
 * helpers find a row by its text, read its like count, take the newest popup or tap a button in
 * the list's first child. After any tap that reaches the backend, settle must run before the
 * asserts so the answer is applied and the list laid out again. Recorded requests are picked by
 * path and read by index through value.
 */
package com.galsalio.galsalio.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.mvc.activity.AccountLoginActivity;
import com.galsalio.galsalio.mvc.activity.SignUpActivity;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The comment list's extras on a series' page (Main -> search -> title -> comments), logged in as Nora: like, sort,
 * more replies, delete of her own comment, report of another's. The backend stand-in computes from each request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CommentExtrasTest {
    /**
     * Rows are found by this exact text, so it must match what the backend serves for Nora's
     * comment.
     */
    private static final String NORAS = "Season 2 please.";
    /**
     * Sam's comment: its position relative to NORAS shows the sort order, and its row carries the
     * reply and report checks.
     */
    private static final String SAMS = "The pole scenes are stunning.";
    /**
     * Started in startBackend and stopped in stopBackend, so recorded requests never carry over
     * from one test to the next.
     */
    private BackendServer backend;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // Points the app at this test's backend by storing its URL under SECURITY_CODE before any
        // activity is built.
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
    }

    @After
    public void stopBackend() {
        // JUnit runs @After even when a test fails, so each test's server is always stopped.
        backend.stop();
    }

    /** From the app's start: log in as Nora, search Northern Station and open its page; its comments laid out. */
    private MoviePlayerActivity openNorthernStation() throws Exception {
        // Every later step expects a logged-in session, so the assert stops the test early if
        // login failed.
        MainActivity main = TestScreens.logIn(backend, "nora@example.com", "nora1234");
        assertTrue(UserSession.isLoggedIn());

        // The ddqS view on the main screen starts SearchActivity2, which follow then builds
        // against the backend.
        main.findViewById(R.id.ddqS).performClick();
        SearchActivity2 search = TestScreens.follow(main, SearchActivity2.class, backend);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the user takes a moment to type
        EditText input = search.findViewById(R.id.dITQ);
        input.setText("Northern Station");
        // The keyboard's search action triggers the query; settle lets the backend's answer fill
        // the result list disU.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestScreens.settle(backend);
        View title = TestScreens.withText(search.findViewById(R.id.disU), "Northern Station");
        // If the title is missing, the message lists every text found in the results.
        assertNotNull(TestScreens.texts(search.findViewById(R.id.disU)).toString(), title);
        ((View) title.getParent()).findViewById(R.id.dLzq).performClick();
        // The tap on dLzq inside the title's parent starts the player page, which follow picks up
        // and builds.
        MoviePlayerActivity page = TestScreens.follow(search, MoviePlayerActivity.class, backend);
        // The list is laid out before returning, so the tests can read rows straight away.
        layOut(page);
        return page;
    }

    /** The comments page sits below the player and the detail, out of the test screen: lay its list out on its own. */
    private static void layOut(MoviePlayerActivity page) {
        View list = page.findViewById(R.id.dddE);
        // The list is measured at exactly 1080 by 20000 px: as wide as the screen and tall enough
        // that all its rows get laid out, not only those a phone screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // Layout has to follow measure so the children get positions and are present in the list.
        list.layout(0, 0, 1080, 20000);
    }

    /**
     * Used wherever the list itself changes; where only a popup or dialog changes, the tests call
     * TestScreens.settle directly.
     */
    private void settle(MoviePlayerActivity page) throws Exception {
        TestScreens.settle(backend);
        layOut(page);
    }

    /**
     * Texts come in screen order. indexOf gives -1 for a missing text, so a check like a < b also
     * passes when a is absent.
     */
    private static List<String> shown(MoviePlayerActivity page) {
        return TestScreens.texts(page.findViewById(R.id.dddE));
    }

    /** The comment row (a child of the list) that shows text. */
    private static View row(MoviePlayerActivity page, String text) {
        ViewGroup list = page.findViewById(R.id.dddE);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row's texts include its replies, so a reply text also matches the row of its
            // comment; the first matching child wins.
            if (TestScreens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The callers chain findViewById on the result without a null check.
        return null;
    }

    private static String likes(MoviePlayerActivity page, String text) {
        // The dnqI text inside the row is compared as a string, such as "7".
        return ((TextView) row(page, text).findViewById(R.id.dnqI)).getText().toString();
    }

    private static View latestPopup() {
        // Robolectric's application shadow remembers the last PopupWindow shown anywhere in the
        // app, so this returns the newest menu or sheet, not one tied to a given view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        // A popup dismissed earlier would still be the latest one; the isShowing check rejects it.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static void tapSort(MoviePlayerActivity page, int button) {
        ViewGroup list = page.findViewById(R.id.dddE);
        // The sort buttons sit in the list's first child, so the list must be laid out before this
        // is called.
        list.getChildAt(0).findViewById(button).performClick();
    }

    @Test
    public void likeCountsOnTheRowAndAtTheBackend() throws Exception {
        MoviePlayerActivity page = openNorthernStation();
        // 7 is the count the backend serves before any tap.
        assertEquals("7", likes(page, NORAS));

        // Tapping dBRh in Nora's row reaches the backend; settle then applies the answer and lays
        // the list out again.
        row(page, NORAS).findViewById(R.id.dBRh).performClick();
        settle(page);
        assertEquals("8", likes(page, NORAS));
        // The like tap is the only request to /356/ in this test, so get(0) is that request; value
        // 0 carries 703 and value 3 carries 1.
        BackendServer.Request like = backend.requestsTo("/356/").get(0);
        assertEquals("703", like.value(0));
        assertEquals("1", like.value(3));

        // The list loaded again from the backend keeps the like.
        tapSort(page, R.id.dahN);
        // Changing the sort makes the page fetch the list again, so the 8 here comes from the
        // backend, not from the row's earlier state.
        settle(page);
        assertEquals("8", likes(page, NORAS));
    }

    /** "Top" (the default, "2") lists the most liked first; "New" ("1") the newest first. */
    @Test
    public void sortAsksTheBackendAndReordersTheList() throws Exception {
        MoviePlayerActivity page = openNorthernStation();
        // The first /353/ request is the one the page made on opening, with value 3 set to "2"
        // before any sort is tapped.
        assertEquals("2", backend.requestsTo("/353/").get(0).value(3));
        assertTrue(shown(page).toString(), shown(page).indexOf(NORAS) < shown(page).indexOf(SAMS));

        // dahN switches the order; the page asks /353/ again.
        tapSort(page, R.id.dahN);
        settle(page);
        List<BackendServer.Request> asked = backend.requestsTo("/353/");
        // Every request is kept, so only the last /353/ request reflects the latest tap.
        assertEquals("1", asked.get(asked.size() - 1).value(3));
        // The extra >= 0 check makes sure NORAS is still listed, only now after SAMS.
        assertTrue(shown(page).toString(), shown(page).indexOf(SAMS) < shown(page).indexOf(NORAS) && shown(page).indexOf(NORAS) >= 0);

        // dlxU switches back: the backend gets "2" again and Nora's comment returns to the top.
        tapSort(page, R.id.dlxU);
        settle(page);
        asked = backend.requestsTo("/353/");
        assertEquals("2", asked.get(asked.size() - 1).value(3));
        assertTrue(shown(page).toString(), shown(page).indexOf(NORAS) < shown(page).indexOf(SAMS) && shown(page).indexOf(SAMS) >= 0);
    }

    /** A row shows two replies; "more replies" opens the reply list with all of them from the backend. */
    @Test
    public void moreRepliesListsAllRepliesOfTheComment() throws Exception {
        MoviePlayerActivity page = openNorthernStation();
        View row = row(page, SAMS);
        List<String> inRow = TestScreens.texts(row);
        // The row holds only the first replies: "Filmed on location!" is inline while "Yes, in
        // Svalbard." is not.
        assertTrue(inRow.toString(), inRow.contains("Filmed on location!") && !inRow.contains("Yes, in Svalbard."));

        // Tapping dJCK asks /354/ for the replies; value 2 carries 705, the same value the report
        // request sends for Sam's comment.
        row.findViewById(R.id.dJCK).performClick();
        TestScreens.settle(backend);
        assertEquals("705", backend.requestsTo("/354/").get(0).value(2));
        // The replies open in a popup, not in the list, so its content is measured and laid out by
        // hand at 1080 by 5000 before its disU list is read.
        View popup = latestPopup();
        popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        popup.layout(0, 0, 1080, 5000);
        // All three replies come in order, each prefixed with its author's name.
        assertEquals(List.of("Nora: Filmed on location!", "Sam: No way, really?", "Nora: Yes, in Svalbard."),
                TestScreens.texts(popup.findViewById(R.id.disU)));
    }

    /** Nora's own comment offers delete (no report); confirmed, it leaves the list and the backend. */
    @Test
    public void deleteOwnCommentRemovesIt() throws Exception {
        MoviePlayerActivity page = openNorthernStation();
        // dIwA opens the row's menu as a popup; for Nora's own comment dbxK is visible and djlr is
        // gone.
        row(page, NORAS).findViewById(R.id.dIwA).performClick();
        View menu = latestPopup();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.dbxK).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.djlr).getVisibility());
        // dbxK does not delete at once: it shows a Dialog, which ShadowDialog returns as the
        // latest one.
        menu.findViewById(R.id.dbxK).performClick();
        TestScreens.settle(backend);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // dgJX in the dialog confirms; settle(page) then lays the changed list out.
        confirm.findViewById(R.id.dgJX).performClick();
        settle(page);

        // value 1 of the /355/ request is 703, the value the like request sent for Nora's row, and
        // value 3 is 1.
        BackendServer.Request delete = backend.requestsTo("/355/").get(0);
        assertEquals("703", delete.value(1));
        assertEquals("1", delete.value(3));
        // The row is gone from the list as soon as the answer is applied.
        assertFalse(shown(page).toString(), shown(page).contains(NORAS));
        // Loading the list again through a sort shows that the backend no longer serves Nora's
        // comment, while Sam's is still there.
        tapSort(page, R.id.dahN);
        settle(page);
        assertTrue(shown(page).toString(), shown(page).contains(SAMS) && !shown(page).contains(NORAS));
    }

    /** Sam's comment offers report (no delete); a reason sent reaches the backend with the comment. */
    @Test
    public void reportOthersCommentReachesBackend() throws Exception {
        MoviePlayerActivity page = openNorthernStation();
        // The same menu, opened for Sam's comment, hides dbxK.
        row(page, SAMS).findViewById(R.id.dIwA).performClick();
        View menu = latestPopup();
        assertEquals(View.GONE, menu.findViewById(R.id.dbxK).getVisibility());
        // djlr opens a second popup, which from then on is the latest one.
        menu.findViewById(R.id.djlr).performClick();
        TestScreens.settle(backend);
        View report = latestPopup();
        // dKyD picks a reason, the description goes into dckR, and deAk sends.
        report.findViewById(R.id.dKyD).performClick();
        ((EditText) report.findViewById(R.id.dckR)).setText("Spoiler in the text");
        report.findViewById(R.id.deAk).performClick();
        TestScreens.settle(backend);

        // value 0 is 9001, value 3 is 705 (Sam's comment, as in the replies request) and value 4
        // is the typed description.
        BackendServer.Request sent = backend.requestsTo("/357/").get(0);
        assertEquals("9001", sent.value(0));
        assertEquals("705", sent.value(3));
        assertEquals("Spoiler in the text", sent.value(4));
        // After sending, the report popup is no longer showing.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** The last reason ("other") needs a description: without one nothing is sent. */
    @Test
    public void reportWithOtherReasonAndNoDescriptionIsNotSent() throws Exception {
        MoviePlayerActivity page = openNorthernStation();
        row(page, SAMS).findViewById(R.id.dIwA).performClick();
        // The same path as above leads to the report popup.
        latestPopup().findViewById(R.id.djlr).performClick();
        TestScreens.settle(backend);
        View report = latestPopup();
        // dGig is the reason that needs a description; deAk is tapped while dckR is still empty.
        report.findViewById(R.id.dGig).performClick();
        report.findViewById(R.id.deAk).performClick();
        TestScreens.settle(backend);

        // No /357/ request and the popup still showing mean the app refused the report before
        // sending anything.
        assertEquals(0, backend.requestsTo("/357/").size());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
