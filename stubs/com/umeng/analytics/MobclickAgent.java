// Stand-in for Umeng's MobclickAgent (analytics). Nothing is sent; page sessions and events are
// recorded in memory.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MobclickAgent {
    private static final List<String> EVENTS = new ArrayList<>();
    private static PageMode pageMode;
    private static int resumedPages;

    private MobclickAgent() {
    }

    /**
     * Only LEGACY_MANUAL here; Umeng's PageMode also has AUTO, MANUAL and LEGACY_AUTO.
     */
    public enum PageMode {
        LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static synchronized void onResume(Context context) {
        resumedPages++;
    }

    public static synchronized void onPause(Context context) {
        if (resumedPages > 0) {
            resumedPages--;
        }
    }

    public static synchronized void onEvent(Context context, String eventId) {
        EVENTS.add(eventId);
    }

    /** Test hook: the event ids recorded so far. */
    public static synchronized List<String> getRecordedEvents() {
        return new ArrayList<>(EVENTS);
    }
}
