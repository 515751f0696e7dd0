/*
 * Keeps a static, duplicate-free list of activities so that groups of them can be closed together.
 * Callers add entries with push and drop them with remove. finishAll and finishMainActivities walk
 * the list and call finish only on entries that are not already finishing. Neither method takes
 * entries out of the list, so the list shrinks only through remove.
 */
package com.galsalio.galsalio.activities;

import android.app.Activity;

import com.galsalio.galsalio.ui.activity.DownloadListActivity;
import com.galsalio.galsalio.ui.activity.EpisodeDetailActivity;
import com.galsalio.galsalio.ui.activity.HostActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    /**
     * Shared by every static method and holds strong references to each activity until remove is
     * called for it.
     */
    private static List<Activity> activities = new ArrayList();

    /**
     * Skips an activity that is already finishing, so a second call for the same activity does
     * nothing more.
     */
    public static void finish(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        activity.finish();
    }

    public static void finishAll() {
        // Finished entries stay in the list, so a later pass sees them again and skips them
        // through the isFinishing check.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Closes only player, host, episode detail, download list and web screens; an activity of any
     * other type in the list stays open.
     */
    public static void finishMainActivities() {
        for (Activity activity : activities) {
            if (activity instanceof MoviePlayerActivity) {
                finish(activity);
            }
            if (activity instanceof HostActivity) {
                finish(activity);
            }
            if (activity instanceof EpisodeDetailActivity) {
                finish(activity);
            }
            if (activity instanceof DownloadListActivity) {
                finish(activity);
            }
            if (activity instanceof WebActivity) {
                finish(activity);
            }
        }
    }

    /**
     * The equality check stops repeated lifecycle calls from adding the same activity twice, so
     * one remove is enough to drop it.
     */
    public static void push(Activity activity) {
        if (activities.contains(activity)) {
            return;
        }
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }
}
