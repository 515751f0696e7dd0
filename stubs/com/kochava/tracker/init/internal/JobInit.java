// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobInit.
package com.kochava.tracker.init.internal;

import com.kochava.core.job.internal.JobManager;
import com.kochava.tracker.controller.StartupParams;
import com.kochava.tracker.datapoint.internal.DataPointManagerApi;
import com.kochava.tracker.job.internal.StandInJob;
import com.kochava.tracker.profile.DataDeleter;
import com.kochava.tracker.session.internal.SessionManagerApi;

/** Sends the init request. Needs the Kochava server, which this build has not: nothing is sent. */
public class JobInit extends StandInJob {

    protected JobInit(JobManager manager, StartupParams config) {
        super("JobInit", manager, config);
    }

    public static JobInit build(JobManager manager, DataDeleter profile, StartupParams config, DataPointManagerApi dataPoints, SessionManagerApi sessions) {
        return new JobInit(manager, config);
    }

    @Override
    protected boolean doWork() {
        return false;
    }
}
