// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ScheduledTask.
package com.kochava.core.task.internal;

public interface ScheduledTask {
    void start();

    void startDelayed(long delayMillis);

    void cancel();

    boolean isPending();
}
