// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobPushRefresh.
package com.kochava.tracker.job.push.internal;

import com.kochava.core.job.internal.JobManager;
import com.kochava.tracker.controller.StartupParams;
import com.kochava.tracker.datapoint.internal.DataPointManagerApi;
import com.kochava.tracker.job.internal.StandInJob;
import com.kochava.tracker.profile.DataDeleter;
import com.kochava.tracker.session.internal.SessionManagerApi;

/** Refreshes the push token on the server. Needs the Kochava server, which this build has not: nothing is sent. */
public class JobPushRefresh extends StandInJob {

    protected JobPushRefresh(JobManager manager, StartupParams config) {
        super("JobPushRefresh", manager, config);
    }

    public static JobPushRefresh build(JobManager manager, DataDeleter profile, StartupParams config, DataPointManagerApi dataPoints, SessionManagerApi sessions) {
        return new JobPushRefresh(manager, config);
    }

    @Override
    protected boolean doWork() {
        return false;
    }
}
