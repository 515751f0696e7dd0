/*
 * Helpers that drive Robolectric screens in step with a local backend. settle alternates running
 * the main looper with short real sleeps until the backend's request list stops growing, and
 * follow and logIn build the next activity from the intent a screen started and then settle. The
 * finders and printers walk the view tree depth first in child order, so results follow layout
 * order.
 */
package com.galsalio.galsalio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galsalio.galsalio.mvc.activity.AccountLoginActivity;
import com.galsalio.galsalio.mvc.activity.SignUpActivity;
import com.galsalio.galsalio.ui.activity.MainActivity;

import backend.BackendServer;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Test helpers: let the app's background requests finish, read and print what a screen shows. */
public final class TestScreens {
    private TestScreens() {
    }

    /** Runs the main looper until the backend has been quiet for a while (requests answered, callbacks run). */
    public static void settle(BackendServer backend) throws InterruptedException {
        int seen = -1;
        int quiet = 0;
        // At most 150 rounds of 50 ms, about 7.5 s. It stops early after 8 quiet rounds in a row,
        // about 400 ms with no new request. The sleep gives background threads time to answer
        // before the next idle runs their callbacks.
        for (int i = 0; i < 150 && quiet < 8; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            int now = backend == null ? 0 : backend.requests.size();
            // The first round is never quiet, because seen starts at -1. A null backend always
            // reads 0 requests, so settle returns after nine rounds.
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
        }
        // A final idle runs callbacks posted during the last sleep.
        ShadowLooper.idleMainLooper();
    }

    /** The next activity that from started of the page's class (the others it started before are passed over). */
    public static Intent started(Activity from, Class<?> page) {
        Intent i;
        // Every intent checked is taken off the shadow's queue. The loop returns null when the
        // queue runs out without a match, and a second call for the same page sees only intents
        // after the one returned.
        while ((i = Shadows.shadowOf(from).getNextStartedActivity()) != null && !page.getName().equals(i.getComponent().getClassName())) {
        }
        return i;
    }

    /** Builds the activity of type that from started, and lets it load. */
    public static <T extends Activity> T follow(Activity from, Class<T> type, BackendServer backend) throws Exception {
        Intent started = started(from, type);
        // Fails with the page's name when no matching intent was started.
        Assert.assertNotNull("no " + type.getSimpleName() + " started", started);
        T next = Robolectric.buildActivity(type, started).setup().get();
        settle(backend);
        return next;
    }

    /** From the app's start: Mine tab, login entry, sign-up page, "log in with an account", account and password sent. */
    public static MainActivity logIn(BackendServer backend, String account, String password) throws Exception {
        // A fresh MainActivity is built here; the same instance is returned after the login is
        // submitted and settled.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(backend);
        main.findViewById(R.id.dKAW).performClick();
        settle(backend);
        main.findViewById(R.id.dFwb).performClick();
        SignUpActivity signUp = follow(main, SignUpActivity.class, backend);
        signUp.findViewById(R.id.account_second).performClick();
        AccountLoginActivity login = follow(signUp, AccountLoginActivity.class, backend);
        ((EditText) login.findViewById(R.id.account_input)).setText(account);
        ((EditText) login.findViewById(R.id.account_password)).setText(password);
        login.findViewById(R.id.account_submit).performClick();
        settle(backend);
        return main;
    }

    /** The visible TextView under v that shows text. */
    public static View withText(View v, String text) {
        // Matches the full text by characters through contentEquals. Visibility is checked only on
        // the candidate, so a TextView inside a hidden parent can still be found.
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Depth first in child order, so the first match in layout order wins.
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Unlike in withText, a view that is not VISIBLE hides its whole subtree here.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out; Buttons and EditTexts are included, since they are
        // TextViews.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    public static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // A TextView prints even when its text is empty, shown as empty quotes. Other views print
        // only when they are ViewGroups with children.
        if (!text.isEmpty() || v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + text);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Each level adds two spaces to the indent.
                print(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
