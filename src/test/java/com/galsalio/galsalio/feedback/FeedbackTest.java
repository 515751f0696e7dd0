/*
 * Drives the feedback flow end to end under Robolectric against a local BackendServer. Each test
 * builds MainActivity, clicks through to a HostActivity page, fills its fields and submits. It
 * then checks the requests the server logged on its numbered paths, the rows stored through
 * LiteOrmHelper and the latest toast. The setup points the app's SECURITY_CODE preference at the
 * server's url, so the app's requests land there, and teardown stops the server. After each click,
 * TestScreens.settle(backend) lets the app finish its pending work before anything is asserted.
 */
package com.galsalio.galsalio.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.data.bean.FeedbackRecord;
import com.galsalio.galsalio.data.db.LiteOrmHelper;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Feedback: Mine tab's feedback button -> HostActivity's feedback page -> the backend stand-in; the list shows it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Started anew before each test and stopped after it; requestsTo on it tells which requests
     * the app sent and with which values.
     */
    private BackendServer backend;
    private Context app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // The app reads its server address from the SECURITY_CODE preference, so this must be
        // written before any activity is built.
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        // Set before any activity starts, so every screen is built with the flag already on.
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Opens the activity that the last click started (skipping others started before it). */
    private Activity follow(Activity from, Class<? extends Activity> type) throws Exception {
        // Each getNextStartedActivity call removes one intent from the queue, so starts of other
        // classes ahead of the wanted one are dropped; the loop body is empty because the
        // condition does the work. If the queue runs out first, started is null and the assert
        // below fails naming the class.
        Intent started;
        while ((started = shadowOf(from).getNextStartedActivity()) != null
                && !type.getName().equals(started.getComponent().getClassName())) {
        }
        assertNotNull("no " + type.getSimpleName() + " started", started);
        // Built from the captured intent, so the new activity gets the extras the click put there;
        // setup takes it through create, start and resume.
        Activity next = Robolectric.buildActivity(type, started).setup().get();
        TestScreens.settle(backend);
        return next;
    }

    private Activity openFeedbackPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        // Two clicks on Main's views; the second starts the HostActivity that follow picks up.
        main.findViewById(R.id.dKAW).performClick();
        main.findViewById(R.id.dJAC).performClick();
        return follow(main, HostActivity.class);
    }

    private void send(Activity page, String advice, String email) throws Exception {
        ((EditText) page.findViewById(R.id.dMHA)).setText(advice);
        ((EditText) page.findViewById(R.id.dgOG)).setText(email);
        // The fields are set before the click so the submit sees them; settle then lets its
        // request reach the server.
        page.findViewById(R.id.dAzg).performClick();
        TestScreens.settle(backend);
    }

    @Test
    public void sentFeedbackReachesBackendAndIsListed() throws Exception {
        Activity page = openFeedbackPage();
        send(page, "Subtitles are late", "me@example.org");

        // The first request to /5/ is the submit; its values must hold both typed texts, in any
        // position.
        List<String> sent = backend.requestsTo("/5/").get(0).values;
        assertTrue(sent.toString(), sent.contains("Subtitles are late") && sent.contains("me@example.org"));
        boolean stored = false;
        // The feedback must also be kept locally; |= keeps stored true once any row's content
        // matches, whatever other rows exist.
        for (FeedbackRecord row : LiteOrmHelper.getInstance().query(FeedbackRecord.class)) {
            stored |= "Subtitles are late".equals(row.content);
        }
        assertTrue(stored);

        page.findViewById(R.id.dFso).performClick();
        Activity list = follow(page, HostActivity.class);
        View row = TestScreens.withText(list.getWindow().getDecorView(), "Subtitles are late");
        // The text view itself may have no click listener, so parents are climbed until one has
        // it; that view is the row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }

        // the row opens its detail page, whose reply page sends a reply to that feedback
        row.performClick();
        Activity detail = follow(list, HostActivity.class);
        // Opening the detail page asks /329/, whose first value is the feedback id; the reply must
        // later carry this same id.
        String id = backend.requestsTo("/329/").get(0).value(0);
        assertFalse(id.isEmpty());
        detail.findViewById(R.id.dAzg).performClick();
        Activity reply = follow(detail, HostActivity.class);
        ((EditText) reply.findViewById(R.id.degl)).setText("Still late");
        reply.findViewById(R.id.dAzg).performClick();
        TestScreens.settle(backend);
        // The reply's first two values must be the id and the typed text, in that order; subList
        // ignores any further values.
        assertEquals(List.of(id, "Still late"), backend.requestsTo("/330/").get(0).values.subList(0, 2));
        assertTrue(reply.isFinishing());
    }

    /** Feedback answered after its page was left is told as sent, not as failed. */
    @Test
    public void feedbackAnsweredAfterLeavingIsToldAsSent() throws Exception {
        FragmentActivity page = (FragmentActivity) openFeedbackPage();
        ((EditText) page.findViewById(R.id.dMHA)).setText("Audio is out of sync");
        ((EditText) page.findViewById(R.id.dgOG)).setText("me@example.org");
        // The fragments are removed right after the click and before settle, so the server's
        // answer arrives only after the page is gone; commitNow removes each at once.
        page.findViewById(R.id.dAzg).performClick();
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            page.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        }
        TestScreens.settle(backend);
        assertEquals(app.getString(R.string.submit_feedback), ShadowToast.getTextOfLatestToast());
    }

    /** An empty advice or e-mail is refused with a toast and nothing is sent. */
    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        Activity page = openFeedbackPage();
        // Each field is left empty in turn with the other filled, so each refusal toast is checked
        // on its own.
        send(page, "", "me@example.org");
        assertEquals(app.getString(R.string.please_enter_your_advice), ShadowToast.getTextOfLatestToast());
        send(page, "Subtitles are late", "");
        assertEquals(app.getString(R.string.please_enter_your_email), ShadowToast.getTextOfLatestToast());
        // Neither refused attempt may have reached /5/.
        assertTrue(backend.requestsTo("/5/").isEmpty());
    }
}
