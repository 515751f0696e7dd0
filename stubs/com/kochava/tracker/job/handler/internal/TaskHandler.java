// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: TaskHandler.
package com.kochava.tracker.job.handler.internal;

import com.kochava.tracker.job.internal.push.TrackerJob;

public interface TaskHandler {
    void handle(TrackerJob job);
}
