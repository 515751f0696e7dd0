// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobInstall.
package com.kochava.tracker.install.internal;

import com.kochava.core.job.internal.JobManager;
import com.kochava.tracker.controller.StartupParams;
import com.kochava.tracker.datapoint.internal.DataPointManagerApi;
import com.kochava.tracker.job.internal.StandInJob;
import com.kochava.tracker.profile.DataDeleter;
import com.kochava.tracker.session.internal.SessionManagerApi;
import com.kochava.core.network.internal.UrlRotatorApi;

/** Sends the install payload. Needs the Kochava server, which this build has not: nothing is sent. */
public class JobInstall extends StandInJob {

    protected JobInstall(JobManager manager, StartupParams config) {
        super("JobInstall", manager, config);
    }

    public static JobInstall build(JobManager manager, DataDeleter profile, StartupParams config, DataPointManagerApi dataPoints, SessionManagerApi sessions, UrlRotatorApi urlRotator) {
        return new JobInstall(manager, config);
    }

    @Override
    protected boolean doWork() {
        return false;
    }
}
