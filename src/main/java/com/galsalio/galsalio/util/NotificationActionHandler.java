/*
 * Routes a notification payload to an in-app destination according to its flag string and reports
 * analytics for it through EventReporter. handleDataBeanAction serves NoticeResponse.DataBean
 * entries, while handleNotificationClick and handleNotificationDisplay serve PushMessage beans and
 * differ only in how they report before dispatching. Each dispatch compares the flag with
 * NotifyFlags constants and opens the main page, a web page, an external browser, movie detail, a
 * player, a movies or TV tab, feedback details or the notice list. Reward flags clear the
 * interstitial switch and show a confirm dialog that can start a rewarded ad; handlePushMessage
 * and handleNotification are thin aliases for the two push paths.
 */
package com.galsalio.galsalio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.ads2.InterstitialAdManager2;
import com.galsalio.galsalio.ads2.RewardedAdManager;
import com.galsalio.galsalio.data.bean.NoticeResponse;
import com.galsalio.galsalio.data.bean.PushMessage;
import com.galsalio.galsalio.receiver.NotifyFlags;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.NoticeActivity2;
import com.galsalio.galsalio.ui.activity.HostActivity;
import com.galsalio.galsalio.ui.activity.PageType;
import com.galsalio.galsalio.ui.activity.ResponseCommentsActivity;
import com.galsalio.galsalio.ui.dialogs.ConfirmDialog;
import com.galsalio.galsalio.ui.fragment.FeedbackDetailFragment;

public class NotificationActionHandler {
    public static void handleDataBeanAction(Context context, NoticeResponse.DataBean dataBean) {
        String flag = dataBean.getFlag();
        // A null flag skips both navigation and reporting.
        if (flag != null) {
            // fromType 8 is the origin code handed to the navigation helpers; isScheme records
            // which branch ran and is reported at the end: 0 by default, 1 for a movie, 2 for a
            // series.
            int fromType = 8;
            int isScheme = 0;
            // The main-page checks form their own if-chain, separate from the one below, so a flag
            // that matches them is still compared against the remaining flags.
            if (flag.equals(NotifyFlags.FLAG_NOTICE_OPEN_MAIN)) {
                NavigationHelper.openMainPage(context);
            } else if (flag.equals(NotifyFlags.FLAG_MAIN_ACTION)) {
                NavigationHelper.openMainAction(context);
            }
            if (flag.equals(NotifyFlags.FLAG_NOTICE_REWARD)) {
                // The reward dialog needs an Activity to attach to; with any other context nothing
                // happens. InterstitialAdManager2.adEnabled is a static field, so clearing it
                // affects every other reader of that switch.
                if (context instanceof Activity) {
                    InterstitialAdManager2.adEnabled = false;
                    showPrivacyDialog((Activity) context);
                }
            } else if (flag.equals(NotifyFlags.FLAG_NOTICE_WEB)) {
                // Web pages open in ResponseCommentsActivity with source "8"; the push handlers
                // pass "9" at this point.
                ResponseCommentsActivity.startActivity(context, dataBean.getUrl(), "", 1, "8");
            } else if (flag.equals(NotifyFlags.FLAG_NOTICE_BROWSER)) {
                // No FLAG_ACTIVITY_NEW_TASK is added, so the context must be able to start
                // activities directly, such as an Activity; a URL that no installed app can view
                // raises ActivityNotFoundException to the caller.
                Uri uri = Uri.parse(dataBean.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } else if (flag.equals(NotifyFlags.FLAG_NOTICE_MOVIE)) {
                NavigationHelper.openMovieDetailPage(context, dataBean.getMid(), dataBean.getMname(), 1, fromType, "", "", false, false);
                isScheme = 1;
            } else if (flag.equals(NotifyFlags.FLAG_NOTICE_PLAY)) {
                NavigationHelper.openPlayerWithSubtitle(context, dataBean.getTTid(), "1", fromType, 1, dataBean.getTTname(), 2, "", "", false);
            } else if (flag.equals(NotifyFlags.FLAG_NOTICE_EPISODE)) {
                // For notices the episode id comes from getSid and the board from getV_id, whereas
                // the push handlers take the episode from getEid and the board from getSid.
                String dtid = dataBean.getTTid();
                String eid = dataBean.getSid();
                String board = dataBean.getV_id();
                String ttname = dataBean.getTTname();
                NavigationHelper.playAndFinish(context, dtid, eid, board, fromType, 1, ttname, 2, "", "", false);
            } else if (flag.equals(NotifyFlags.FLAG_NOTICE_PLAY_SERIES)) {
                String dtid = dataBean.getTTid();
                // A series always starts at episode "1" here, while push messages carry the
                // episode in getTTeps.
                String eid = "1";
                String ttname = dataBean.getTTname();
                NavigationHelper.openPlayerWithSubtitle(context, dtid, eid, fromType, 2, ttname, 3, "", "", false);
                isScheme = 2;
            } else if (flag.equals(NotifyFlags.FLAG_NOTICE_MOVIES_TAB)) {
                // Tab switching only acts when the context is MainActivity itself, with index 0
                // for the movies flag and 1 for the TV flag.
                if (context instanceof MainActivity) {
                    ((MainActivity) context).openMovieOrTv(0);
                }
            } else if (flag.equals(NotifyFlags.FLAG_NOTICE_TV_TAB)) {
                if (context instanceof MainActivity) {
                    ((MainActivity) context).openMovieOrTv(1);
                }
            }
            // Reported for every non-null flag, even one that matched no branch; for example a
            // movie notice reports its job id with 1, an unknown flag with 0.
            EventReporter.reportTextAndIntD(dataBean.getJobid(), isScheme);
        }
    }

    public static void handleNotificationClick(Context context, PushMessage pushMessageBean) {
        String flag = pushMessageBean.getFlag();
        // Click reporting needs both a non-empty flag and a non-empty job id, and passes "0" where
        // handleNotificationDisplay passes "1".
        if (!TextUtils.isEmpty(flag)) {
            if (!TextUtils.isEmpty(pushMessageBean.getJobid())) {
                try {
                    EventReporter.reportTextQuintetB(flag, pushMessageBean.getJobid(), pushMessageBean.getText(), "0", pushMessageBean.getCtype());
                } catch (Exception e) {
                    // Reporting failures are swallowed so they never block the navigation below.
                    System.out.println();
                }
            }

        }
        // The no-action and display-only flags match an empty branch, so they open nothing and end
        // the chain.
        if (flag != null) {
            int fromType = 8;
            if (flag.equals(NotifyFlags.FLAG_PUSH_OPEN_MAIN)) {
                NavigationHelper.openMainPage(context);
            } else if (flag.equals(NotifyFlags.FLAG_MAIN_ACTION)) {
                NavigationHelper.openMainAction(context);
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_NO_ACTION) || flag.equals(NotifyFlags.FLAG_PUSH_DISPLAY_ONLY)) {
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_REWARD)) {
                if (context instanceof Activity) {
                    InterstitialAdManager2.adEnabled = false;
                    showPrivacyDialog((Activity) context);
                }
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_WEB)) {
                ResponseCommentsActivity.startActivity(context, pushMessageBean.getUrl(), "", 1, "9");
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_BROWSER)) {
                Uri uri = Uri.parse(pushMessageBean.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_MOVIE)) {
                NavigationHelper.openMovieDetailPage(context, pushMessageBean.getMid(), pushMessageBean.getMname(), 1, fromType, "", "", false, false);
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_EPISODE)) {
                String dtid = pushMessageBean.getTTid();
                String eid = pushMessageBean.getEid();
                String board = pushMessageBean.getSid();
                String ttname = pushMessageBean.getTTname();
                // Unlike the notice path, episodes open through openPlayerWithIndex, with the
                // board before the episode id and no fromType argument.
                NavigationHelper.openPlayerWithIndex(context, dtid, board, eid, 1, ttname, 2, "", "", false);
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_PLAY_SERIES)) {
                String dtid = pushMessageBean.getTTid();
                String eid = pushMessageBean.getTTeps();
                String ttname = pushMessageBean.getTTname();
                NavigationHelper.openPlayerWithSubtitle(context, dtid, eid, fromType, 2, ttname, 3, "", "", false);
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_MOVIES_TAB)) {

                if (context instanceof MainActivity) {
                    ((MainActivity) context).openMovieOrTv(0);
                }
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_TV_TAB)) {

                if (context instanceof MainActivity) {
                    ((MainActivity) context).openMovieOrTv(1);
                }
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_FEEDBACK) || TextUtils.equals(flag, NotifyFlags.FLAG_PUSH_FEEDBACK_REPLY)) {
                // Both feedback flags open HostActivity on the feedback-details page, passing the
                // feedback id, an update flag set to true and the feedback update time as extras;
                // like the browser branch it adds no new-task flag.
                Intent intent = new Intent(context, HostActivity.class);
                intent.putExtra(HostActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_DETAILS.getValue());
                intent.putExtra(FeedbackDetailFragment.FB_DETAILS_ID, pushMessageBean.getFb_Id());
                intent.putExtra(FeedbackDetailFragment.FB_DETAILS_UPDATE, true);
                intent.putExtra(FeedbackDetailFragment.FB_DETAILS_UPDATE_TIME, pushMessageBean.getFb_update_time());
                context.startActivity(intent);
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_NOTICE)) {
                // The notice list opens with source "2".
                NoticeActivity2.startActivity(context, "2");
            }
        }
    }

    public static void handleNotificationDisplay(Context context, PushMessage pushMessageBean) {
        String flag = pushMessageBean.getFlag();
        // Unlike the click path, display reporting needs only a non-empty flag; the job id is
        // passed through whatever it holds.
        if (!TextUtils.isEmpty(flag)) {
            try {
                EventReporter.reportTextQuintetB(flag, pushMessageBean.getJobid(), pushMessageBean.getText(), "1", pushMessageBean.getCtype());
            } catch (Exception e) {
                System.out.println();
            }
        }
        // Dispatch from here mirrors handleNotificationClick branch for branch, so the two stay in
        // step only if edited together.
        if (flag != null) {
            int fromType = 8;
            if (flag.equals(NotifyFlags.FLAG_PUSH_OPEN_MAIN)) {
                NavigationHelper.openMainPage(context);
            } else if (flag.equals(NotifyFlags.FLAG_MAIN_ACTION)) {
                NavigationHelper.openMainAction(context);
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_NO_ACTION) || flag.equals(NotifyFlags.FLAG_PUSH_DISPLAY_ONLY)) {

            } else if (flag.equals(NotifyFlags.FLAG_PUSH_REWARD)) {
                if (context instanceof Activity) {
                    InterstitialAdManager2.adEnabled = false;
                    showPrivacyDialog((Activity) context);
                }
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_WEB)) {
                ResponseCommentsActivity.startActivity(context, pushMessageBean.getUrl(), "", 1, "9");
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_BROWSER)) {
                Uri uri = Uri.parse(pushMessageBean.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_MOVIE)) {
                NavigationHelper.openMovieDetailPage(context, pushMessageBean.getMid(), pushMessageBean.getMname(), 1, fromType, "", "", false, false);
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_EPISODE)) {
                String dtid = pushMessageBean.getTTid();
                String eid = pushMessageBean.getEid();
                String board = pushMessageBean.getSid();
                String ttname = pushMessageBean.getTTname();
                NavigationHelper.openPlayerWithIndex(context, dtid, board, eid, 1, ttname, 2, "", "", false);
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_PLAY_SERIES)) {
                String dtid = pushMessageBean.getTTid();
                String eid = pushMessageBean.getTTeps();
                String ttname = pushMessageBean.getTTname();
                NavigationHelper.openPlayerWithSubtitle(context, dtid, eid, fromType, 2, ttname, 3, "", "", false);
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_MOVIES_TAB)) {
                if (context instanceof MainActivity) {
                    ((MainActivity) context).openMovieOrTv(0);
                }
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_TV_TAB)) {
                if (context instanceof MainActivity) {
                    ((MainActivity) context).openMovieOrTv(1);
                }
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_FEEDBACK) || TextUtils.equals(flag, NotifyFlags.FLAG_PUSH_FEEDBACK_REPLY)) {
                Intent intent = new Intent(context, HostActivity.class);
                intent.putExtra(HostActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_DETAILS.getValue());
                intent.putExtra(FeedbackDetailFragment.FB_DETAILS_ID, pushMessageBean.getFb_Id());
                intent.putExtra(FeedbackDetailFragment.FB_DETAILS_UPDATE, true);
                intent.putExtra(FeedbackDetailFragment.FB_DETAILS_UPDATE_TIME, pushMessageBean.getFb_update_time());
                context.startActivity(intent);
            } else if (flag.equals(NotifyFlags.FLAG_PUSH_NOTICE)) {
                NoticeActivity2.startActivity(context, "2");
            }
        }
    }

    private static void showPrivacyDialog(Activity activity) {
        // The confirm callback reports event 2 only when a reward is ready, yet asks
        // RewardedAdManager to show one in either case; closing the dialog does nothing.
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                if (RewardedAdManager.getInstance().canShowReward(activity)) {
                    EventReporter.reportSingleIntG(2);
                }
                RewardedAdManager.getInstance().showReward(activity);
            }

            @Override
            public void onClose() {
            }
        });
        confirmDialog.show();
        // The shown marker is saved as soon as the dialog appears, whether or not the user
        // confirms it.
        SpUtils.put(App.getAppContext(), PreferenceKeys.rewardDialogShown, true);

    }

    public static void handlePushMessage(Context context, PushMessage pushMessageBean) {
        // Alias for the click path: reports as a click, then navigates.
        handleNotificationClick(context, pushMessageBean);
    }

    public static void handleNotification(Context context, PushMessage pushMessageBean) {
        // Alias for the display path, which navigates immediately as well as reporting.
        handleNotificationDisplay(context, pushMessageBean);
    }
}
