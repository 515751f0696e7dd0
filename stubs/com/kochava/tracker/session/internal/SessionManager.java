// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: SessionManager.
package com.kochava.tracker.session.internal;

import android.app.Activity;

import com.kochava.core.lifecycle.ForegroundListener;
import com.kochava.core.lifecycle.internal.ForegroundMonitorApi;
import com.kochava.tracker.controller.StartupParams;
import com.kochava.tracker.datapoint.internal.DataPointManagerApi;
import com.kochava.tracker.profile.DataDeleter;

/** Follows the app's foreground state to count sessions and active time. */
public final class SessionManager implements SessionManagerApi, ForegroundListener {

    private final ForegroundMonitorApi foreground;
    private boolean enabled = true;
    private boolean started;
    private boolean active;
    private long activeSince;
    private long activeTime;
    private int activeCount;

    private SessionManager(ForegroundMonitorApi foreground) {
        this.foreground = foreground;
    }

    public static SessionManagerApi build(DataDeleter profile, StartupParams config, ForegroundMonitorApi foreground, DataPointManagerApi dataPoints) {
        return new SessionManager(foreground);
    }

    @Override
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        foreground.addListener(this);
    }

    @Override
    public synchronized void shutdown() {
        started = false;
        onForegroundChanged(false);
    }

    @Override
    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        onForegroundChanged(true);
    }

    @Override
    public synchronized void onForegroundChanged(boolean inForeground) {
        if (!enabled || inForeground == active) {
            return;
        }
        long now = System.currentTimeMillis();
        if (inForeground) {
            activeSince = now;
            activeCount++;
        } else {
            activeTime += now - activeSince;
        }
        active = inForeground;
    }

    @Override
    public synchronized long getActiveTime() {
        return activeTime + (active ? System.currentTimeMillis() - activeSince : 0);
    }

    @Override
    public synchronized boolean isActive() {
        return active;
    }

    @Override
    public synchronized int getActiveCount() {
        return activeCount;
    }
}
