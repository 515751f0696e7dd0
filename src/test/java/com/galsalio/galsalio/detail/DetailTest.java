/*
 * Robolectric test that walks from MainActivity through search to the player page against a fresh
 * BackendServer. It then checks the page's detail texts, the request the page made and the media
 * item loaded into its StyledPlayerView. Each screen is built from the Intent the previous one
 * started, taken through TestScreens.started, and TestScreens.settle runs after every step that
 * waits on the backend.
 */
package com.galsalio.galsalio.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Title page: a search result opens the player page, which shows the backend's detail and plays its source. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DetailTest {
    private BackendServer backend;
    private Context app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // Stores the backend's URL under SECURITY_CODE before any activity is built.
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The search result card whose title is text. */
    private static View rowWithText(View v, String text) {
        // Matches only a dgJW TextView whose text equals text exactly and returns its parent, the
        // card that takes the tap; contentEquals compares with the CharSequence without converting
        // it.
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
    public void searchResultOpensSeriesWithDetailAndSource() throws Exception {
        // No login here; settle lets the main screen's requests finish before the search view is
        // tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        main.findViewById(R.id.ddqS).performClick();
        SearchActivity2 search = Robolectric.buildActivity(SearchActivity2.class, TestScreens.started(main, SearchActivity2.class)).setup().get();
        TestScreens.settle(backend);
        EditText input = search.findViewById(R.id.dITQ);
        input.setText("planet");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestScreens.settle(backend);

        // Searching "planet" must list "Planet Blue"; if it doesn't, the message shows what was
        // listed instead.
        View item = rowWithText(search.findViewById(R.id.disU), "Planet Blue");
        assertNotNull(TestScreens.texts(search.findViewById(R.id.disU)).toString(), item);
        item.performClick();
        // started gives the Intent of the MoviePlayerActivity that the tap started, or null if
        // none.
        Intent open = TestScreens.started(search, MoviePlayerActivity.class);
        assertNotNull("no player page opened", open);
        MoviePlayerActivity page = Robolectric.buildActivity(MoviePlayerActivity.class, open).setup().get();
        TestScreens.settle(backend);

        List<String> detail = TestScreens.texts(page.findViewById(R.id.dfLg));
        assertTrue(detail.toString(), detail.contains("The oceans, from the surface to the deep."));
        // value 0 of the first /317/ request is 203, the same value SeriesTest finds as the saved
        // movieId for Planet Blue.
        assertEquals("203", backend.requestsTo("/317/").get(0).value(0));
        StyledPlayerView playerView = page.findViewById(R.id.dCfQ);
        // The player's media URI is the backend's URL followed by the served path, so playback is
        // pointed at this backend.
        assertEquals(backend.url() + "/media/e20311.mp4",
                playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }
}
