/*
 * Robolectric test that places a RecentPlayWidgetProvider widget through the shadow
 * AppWidgetManager, finds and plays a title through MainActivity, SearchActivity2 and
 * MoviePlayerActivity against a fresh local backend, then reads the widget's view. Robolectric
 * only records the activities a screen starts, so each next screen is built from the Intent that
 * TestScreens.started returns for the screen before it.
 */
package com.galsalio.galsalio.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.activity.SearchActivity2;
import com.galsalio.galsalio.ui.widget.app.RecentPlayWidgetProvider;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;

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

/** Home-screen widget: when the app leaves the front, a placed widget shows the title last played. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WidgetTest {
    private BackendServer backend;
    private Context app;

    @Before
    public void startBackend() throws Exception {
        // No backend.data property is set here, so start reads the shipped data file; the app is
        // pointed at this server's URL before any activity is built.
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The search result card whose title is text. */
    private static View rowWithText(View v, String text) {
        // Depth-first: the first view with id dgJW whose text equals the title yields its parent,
        // the card. That view must be a TextView or the cast throws, and contentEquals compares
        // characters, so styled text matches too. Returns null when nothing matches, and the
        // caller's performClick then throws.
        if (v.getId() == R.id.dgJW && text.contentEquals(((TextView) v).getText())) {
            return (View) v.getParent();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void widgetShowsTheTitleLastPlayed() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // The returned id of the new widget is used at the end to fetch its view.
        int widget = shadowOf(widgets).createWidget(RecentPlayWidgetProvider.class, R.layout.recent_play_widget);

        // the user searches a title and plays it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        main.findViewById(R.id.ddqS).performClick();
        SearchActivity2 search = Robolectric.buildActivity(SearchActivity2.class, TestScreens.started(main, SearchActivity2.class)).setup().get();
        TestScreens.settle(backend);
        EditText input = search.findViewById(R.id.dITQ);
        input.setText("planet");
        // Runs the field's editor-action handling as if the keyboard's search key were pressed.
        // The backend matches "planet" case-insensitively against titles, tags and stars.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestScreens.settle(backend);
        rowWithText(search.findViewById(R.id.disU), "Planet Blue").performClick();
        Intent open = TestScreens.started(search, MoviePlayerActivity.class);
        assertNotNull("no player page opened", open);
        // The controller is kept rather than only the activity, because it is needed later to
        // pause and stop the page.
        ActivityController<MoviePlayerActivity> page = Robolectric.buildActivity(MoviePlayerActivity.class, open).setup();
        TestScreens.settle(backend);

        // the player page leaves the front: its play is kept in the history, and the widget is redrawn with it
        page.pause().stop();
        TestScreens.settle(backend);
        // getViewFor gives the view built from the widget's RemoteViews, so it shows what the
        // provider drew after the stop.
        TextView title = shadowOf(widgets).getViewFor(widget).findViewById(R.id.widget_recent_title);
        assertEquals("Planet Blue", title.getText().toString());
    }
}
