// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobTask.
package com.kochava.core.job.internal;

public interface JobTask {
    String getId();

    void start();

    void cancel();

    boolean isStarted();

    boolean isCompleted();

    boolean isJobNeeded();

    long getDurationMillis();
}
