// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobManager.
package com.kochava.core.job.internal;

/** Told when a job has finished. */
public interface JobManager {
    void onJobFinished(JobTask task, boolean didSucceed);
}
