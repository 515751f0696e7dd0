// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobInstallReferrer.
package com.kochava.tracker.installreferrer.internal;

import com.kochava.core.job.internal.JobManager;
import com.kochava.tracker.controller.StartupParams;
import com.kochava.tracker.job.internal.StandInJob;
import com.kochava.tracker.profile.DataDeleter;

/** Reads the Play install referrer. That referrer service is not part of this build, so no referrer is found. */
public class JobInstallReferrer extends StandInJob {

    protected JobInstallReferrer(JobManager manager, StartupParams config) {
        super("JobInstallReferrer", manager, config);
    }

    public static JobInstallReferrer build(JobManager manager, DataDeleter profile, StartupParams config) {
        return new JobInstallReferrer(manager, config);
    }

    @Override
    protected boolean doWork() {
        return false;
    }
}
