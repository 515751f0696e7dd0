package com.galsalio.galsalio.activities;

import android.app.Activity;

import com.galsalio.galsalio.mvc.activity.DetailActivity;
import com.galsalio.galsalio.mvc.activity.DownloadActivity;
import com.galsalio.galsalio.mvc.activity.EpisodeActivity;
import com.galsalio.galsalio.mvc.activity.PlayerActivity;
import com.galsalio.galsalio.mvc.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    private static List<Activity> activities = new ArrayList();

    public static void finish(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        activity.finish();
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void finishMainActivities() {
        for (Activity activity : activities) {
            if (activity instanceof PlayerActivity) {
                finish(activity);
            }
            if (activity instanceof DetailActivity) {
                finish(activity);
            }
            if (activity instanceof EpisodeActivity) {
                finish(activity);
            }
            if (activity instanceof DownloadActivity) {
                finish(activity);
            }
            if (activity instanceof WebActivity) {
                finish(activity);
            }
        }
    }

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
