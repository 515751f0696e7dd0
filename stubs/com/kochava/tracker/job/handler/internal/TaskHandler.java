// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: TaskHandler.
package com.kochava.tracker.job.handler.internal;

public interface TaskHandler {
}
