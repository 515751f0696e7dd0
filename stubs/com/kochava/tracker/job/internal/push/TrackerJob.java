// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: TrackerJob.
package com.kochava.tracker.job.internal.push;

public interface TrackerJob {
    String getId();
}
