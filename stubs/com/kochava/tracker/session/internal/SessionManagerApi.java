// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: SessionManagerApi.
package com.kochava.tracker.session.internal;

public interface SessionManagerApi extends SessionMonitor {
    void start();

    void shutdown();

    void setEnabled(boolean enabled);
}
