/*
 * Draws each placed home-screen widget with the title of the newest watch-history entry, and makes
 * a tap on it open MainActivity. requestUpdate broadcasts ACTION_APPWIDGET_UPDATE to this
 * provider. The system answers by calling onUpdate, which reads the history once through
 * lastPlayedTitle and builds a fresh RemoteViews for every widget id.
 */
package com.galsalio.galsalio.ui.widget.app;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.activity.MainActivity;

import java.util.List;

/**
 * Home-screen widget with the title last played; a tap opens the app.
 */
public class RecentPlayWidgetProvider extends AppWidgetProvider {

    /**
     * Asks every placed widget of this provider to redraw.
     */
    public static void requestUpdate(Context context) {
        if (context == null) {
            return;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return;
        }
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, RecentPlayWidgetProvider.class));
        // With no widget on the home screen nothing is broadcast, so calling this then does
        // nothing.
        if (ids == null || ids.length == 0) {
            return;
        }
        Intent intent = new Intent(context, RecentPlayWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        String title = lastPlayedTitle();
        Intent open = new Intent(context, MainActivity.class);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // From API 31 a PendingIntent must state its mutability, and FLAG_IMMUTABLE exists from
        // API 23, so it is added there. Request code 0 with FLAG_UPDATE_CURRENT gives one
        // PendingIntent that all the widgets share.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, open, flags);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.recent_play_widget);
            // Each update starts from a new RemoteViews, so a null or empty title leaves the
            // layout's own text showing.
            if (!TextUtils.isEmpty(title)) {
                views.setTextViewText(R.id.widget_recent_title, title);
            }
            views.setOnClickPendingIntent(R.id.widget_recent_root, pendingIntent);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    private static String lastPlayedTitle() {
        try {
            List<WatchHistory> history = MovieRecordManager.getInstance().getPlayHistory();
            WatchHistory last = null;
            if (history != null) {
                for (WatchHistory item : history) {
                    // The first item starts as the newest. A later item replaces it only if the
                    // later item has a date and the current one has none or an earlier one. For A
                    // (no date), B (older) and C (newer) the pick goes A, B, C. Of two equal dates
                    // the first stays, since after() is strict.
                    if (last == null || (item.savedate != null && (last.savedate == null || item.savedate.after(last.savedate)))) {
                        last = item;
                    }
                }
            }
            return last == null ? null : last.title;
        } catch (Exception e) {
            return null;
        }
    }
}
