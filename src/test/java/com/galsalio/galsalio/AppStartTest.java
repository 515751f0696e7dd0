/*
 * Boots the application under Robolectric and checks two effects of startup. A notification
 * channel must exist whose id is the app_name string, and the stored launch time must be a
 * positive timestamp no later than now.
 */
package com.galsalio.galsalio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.StringConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartCreatesChannelAndStoresLaunchTime() {
        App app = (App) RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(app.getString(R.string.app_name)));
        // The default 0 makes the assertion below fail when no launch time was stored.
        long launched = (Long) SpUtils.get(app, StringConstants.KEY_LAUNCH_TIME, 0L);
        assertTrue(launched > 0 && launched <= System.currentTimeMillis());
    }
}
