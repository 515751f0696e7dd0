// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: SessionMonitor.
package com.kochava.tracker.session.internal;

public interface SessionMonitor {
    /** Milliseconds spent in the foreground this session. */
    long getActiveTime();

    boolean isActive();

    /** How many times the app came to the foreground. */
    int getActiveCount();
}
