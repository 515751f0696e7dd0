/*
 * Handles broadcasts fired by the app's notification actions, and acts only on intents whose
 * action equals NotificationTypes.notifUrlPrefixA; the integer id extra chooses the branch. Ids 1
 * to 3 are posted as that same integer on the RxBus for in-app subscribers, and id 4 cancels the
 * default notification. Ids 1001, 1002 and 1006 open a screen, chosen by whether AppManager
 * reports the app as allowed, and then try to collapse the status bar through reflection. Any
 * other id is ignored.
 */
package com.galsalio.galsalio.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.SplashActivity;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.AppManager;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;

import java.lang.reflect.Method;

public class NotificationActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // equals is called on the action directly, so every intent routed to this receiver is
        // expected to carry an action.
        String action = intent.getAction();
        if (action.equals(NotificationTypes.notifUrlPrefixA)) {
            // A missing id extra reads as 0, which matches no case and falls to default, so such
            // an intent does nothing.
            int noti_id = intent.getIntExtra(NotificationTypes.notifStrD, 0);
            boolean scan = intent.getBooleanExtra(NotificationTypes.notifStrE, false);
            String notifyId = intent.getStringExtra(NotificationTypes.notifStrF);
            String type = intent.getStringExtra(NotificationTypes.notifStrG);
            String reportForm = intent.getStringExtra(NotificationTypes.notifStrH);
            // point and action_type feed the event report in case 1006; a missing string extra
            // reads as null.
            String point = intent.getStringExtra(NotificationTypes.notifStrJ);
            String action_type = intent.getStringExtra(NotificationTypes.notifStrK);

            switch (noti_id) {
                case 1:
                    // Each of ids 1 to 3 posts the id itself as the event, so subscribers tell
                    // them apart by value.
                    RxBus.getInstance().post(1);
                    break;
                case 2:
                    RxBus.getInstance().post(2);
                    break;
                case 3:
                    RxBus.getInstance().post(3);
                    break;
                case 4:
                    // Cancels only the default notification, whereas case 1006 calls cancelAll.
                    NotificationHelper.getInstance(App.getAppContext()).cancelDefaultNotification();
                    break;
                case 1001:
                    // When allowed, MainActivity opens with search type 1001 in its extras so it
                    // can tell which action launched it.
                    if(AppManager.getInstance().isAllowed(context)){
                        Intent intent1  =new Intent(context, MainActivity.class);
                        intent1.putExtra(StringConstants.EXTRA_SEARCH_TYPE,1001);
                        // A receiver's context is not an Activity, so starting an activity from it
                        // needs FLAG_ACTIVITY_NEW_TASK.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    }else {
                        // Otherwise the ad-ready flag is reloaded from SharedPreferences (default
                        // false) into AdManager before the check, so the persisted value decides;
                        // if it is not ready, no screen opens.
                        Boolean isAdReady = (Boolean) SpUtils.get(context,StringConstants.text054,false);
                        AdManager.getInstance().setAdReady(isAdReady);
                        if(AdManager.getInstance().isAdReady()){
                            NavigationHelper.openActivityWithId(context,6);
                        }
                    }

                    // Runs whether or not a screen was opened.
                    collapseStatusBar(context);
                    break;
                case 1002:
                    if(AppManager.getInstance().isAllowed(context)){
                        Intent intent1  =new Intent(context, MainActivity.class);
                        intent1.putExtra(StringConstants.EXTRA_SEARCH_TYPE,1002);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    }else {
                            // When not allowed, settings open in a new task instead of the main
                            // screen.
                            NavigationHelper.openSettingsNewTask(context);

                    }

                    collapseStatusBar(context);
                    break;
                case 1006:

                    // An empty or absent action type becomes "4" before reporting.
                    if (TextUtils.isEmpty(action_type)){
                        action_type =  "4";
                    }
                    // The report is sent before the allowed check, so it is recorded on both
                    // branches.
                    EventReporter.reportTextQuintetB(point, "","", "1", action_type);
                    if(AppManager.getInstance().isAllowed(context)){
                        Intent intent1  =new Intent(context, SplashActivity.class);
                        // Unlike 1001 and 1002, this path enters through SplashActivity, tagged
                        // with launch key 1006.
                        intent1.putExtra(StringConstants.splashLaunchKey,1006);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    }else {

                        NavigationHelper.openPageWithId(context,3);

                    }
                    collapseStatusBar(context);
                    // Notifications are cleared after the status bar collapse is attempted.
                    NotificationHelper.getInstance(App.getAppContext()).cancelAll();
                    break;
                default:
                break;
            }
        }
    }

    /**
     * Gets a system service and a StatusBarManager method, both by names from StringDecoder, and
     * invokes the method on the service by reflection. Any failure, whether a missing class or
     * method or an access or invocation error, is caught and printed, so callers never see an
     * exception.
     */
    private void collapseStatusBar(Context ctx) {
        try {
            Object sbs = ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null service ends the attempt quietly.
            if (sbs == null) return;
            Class sbm = Class.forName("android.app.StatusBarManager");
            Method collapse;
            // The method name is picked by API level: 16 and below take one branch, newer levels
            // the other.
            if (Build.VERSION.SDK_INT <= 16)
                collapse = sbm.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            else
                collapse = sbm.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // setAccessible lets invoke proceed where access checks would otherwise refuse it.
            collapse.setAccessible(true);
            collapse.invoke(sbs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
