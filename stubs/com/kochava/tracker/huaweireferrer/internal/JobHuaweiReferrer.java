// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobHuaweiReferrer.
package com.kochava.tracker.huaweireferrer.internal;

import com.kochava.core.job.internal.JobManager;
import com.kochava.tracker.controller.StartupParams;
import com.kochava.tracker.job.internal.StandInJob;
import com.kochava.tracker.profile.DataDeleter;

/** Reads the Huawei install referrer. That referrer service is not part of this build, so no referrer is found. */
public class JobHuaweiReferrer extends StandInJob {

    protected JobHuaweiReferrer(JobManager manager, StartupParams config) {
        super("JobHuaweiReferrer", manager, config);
    }

    public static JobHuaweiReferrer build(JobManager manager, DataDeleter profile, StartupParams config) {
        return new JobHuaweiReferrer(manager, config);
    }

    @Override
    protected boolean doWork() {
        return false;
    }
}
