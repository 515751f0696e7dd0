/*
 * Launches MainActivity so it fetches the pushed notices from /323/ and stores them in
 * AppRepository, then drives the notice box opened from the messages button. The box's rows live
 * in a RecyclerView, so the layout helper settles and then measures and lays out the window at a
 * fixed 1080 by 2340 pixels, making the rows exist as children before they are searched. Results
 * are checked both on screen and in the repository's stored list, which is read synchronously.
 */
package com.galsalio.galsalio.notices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.TestScreens;
import com.galsalio.galsalio.data.AppRepository;
import com.galsalio.galsalio.data.bean.NoticeResponse;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayActivity;
import com.galsalio.galsalio.ui.activity.NoticeActivity;
import com.galsalio.galsalio.ui.activity.NoticeActivity2;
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

import java.util.ArrayList;
import java.util.List;

/** Notices: Main stores the backend's pushed notices; its messages button opens the notice box, where one is read and one deleted, and a tap opens a notice's title. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NoticeTest {
    private BackendServer backend;
    private Application app;

    @Before
    public void start() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        SpUtils2.putString2(app, PreferenceKeys.SECURITY_CODE, backend.url());
        SpUtils2.putBoolean2(app, StringConstants.DOWNLOAD_ENABLED, true);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static List<NoticeResponse.DataBean> stored() {
        // toBlocking().first() waits for the observable's first emission, so the stored list is
        // read synchronously.
        return AppRepository.getInstance().noticeListNew().toBlocking().first();
    }

    /**
     * Returns null when no stored notice has the title, which the delete check relies on.
     */
    private static NoticeResponse.DataBean stored(String title) {
        for (NoticeResponse.DataBean bean : stored()) {
            if (title.equals(bean.getTitle())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Only attached children are read, so a row is seen only after layout has placed it.
     */
    private static List<String> listed(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.addAll(TestScreens.texts(list.getChildAt(i)));
        }
        return out;
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestScreens.texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Called again after every change, because the RecyclerView only adds or removes rows during
     * layout.
     */
    private void layout(Activity box) throws Exception {
        TestScreens.settle(backend);
        View root = box.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
    }

    @Test
    public void messagesButtonListsStoredNoticesOneReadOneDeleted() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        // Start-up fetches the notices once.
        assertEquals(1, backend.requestsTo("/323/").size());
        // The catalog's three notices are all stored.
        assertEquals(3, stored().size());

        main.findViewById(R.id.diYm).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), opened.getComponent().getClassName());
        NoticeActivity box = Robolectric.buildActivity(NoticeActivity.class, opened).setup().get();
        layout(box);
        RecyclerView list = box.findViewById(R.id.dfro);
        assertTrue(listed(list).containsAll(List.of("Northern Station", "Harbor Lights Christmas", "Welcome")));

        // a tap reads a notice
        assertEquals(0, stored("Welcome").getUnread());
        row(list, "Welcome").performClick();
        TestScreens.settle(backend);
        assertEquals(1, stored("Welcome").getUnread());

        // edit mode checks every notice; unchecking two and deleting removes the third
        box.findViewById(R.id.djrU).performClick();
        layout(box);
        row(list, "Welcome").performClick();
        row(list, "Northern Station").performClick();
        // dGXq deletes whatever is still checked, here only the notice not tapped.
        box.findViewById(R.id.dGXq).performClick();
        layout(box);
        assertEquals(2, stored().size());
        assertEquals(null, stored("Harbor Lights Christmas"));
        List<String> left = listed(list);
        assertTrue(left.contains("Welcome") && left.contains("Northern Station"));
        assertTrue(!left.contains("Harbor Lights Christmas"));

        // the comment entry opens the second notice page: the backend's notices, the newest date kept for the next ask
        box.findViewById(R.id.dkcA).performClick();
        NoticeActivity2 page = TestScreens.follow(box, NoticeActivity2.class, backend);
        layout(page);
        assertTrue(listed(page.findViewById(R.id.dfro)).containsAll(List.of("Northern Station", "Harbor Lights Christmas")));
        // The page stores the newest value it received under text148 as the string 1700200000.
        assertEquals("1700200000", SpUtils2.getString2(app, PreferenceKeys.text148, ""));
    }

    @Test
    public void tapOnMovieNoticeOpensItsTitle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestScreens.settle(backend);
        main.findViewById(R.id.diYm).performClick();
        NoticeActivity box = Robolectric.buildActivity(NoticeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        layout(box);

        // Tapping the movie notice's row starts playback of its title, id 107.
        row(box.findViewById(R.id.dfro), "Harbor Lights Christmas").performClick();
        Intent opened = shadowOf(box).getNextStartedActivity();
        assertEquals(MoviePlayActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("107", opened.getStringExtra(MoviePlayActivity.EXTRA_MOVIE_ID));
    }
}
