// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobUpdateIdentityLink.
package com.kochava.tracker.install.internal;

import com.kochava.core.job.internal.JobManager;
import com.kochava.tracker.controller.StartupParams;
import com.kochava.tracker.datapoint.internal.DataPointManagerApi;
import com.kochava.tracker.job.internal.StandInJob;
import com.kochava.tracker.profile.DataDeleter;
import com.kochava.tracker.session.internal.SessionManagerApi;

/** Sends an identity link update. Needs the Kochava server, which this build has not: nothing is sent. */
public class JobUpdateIdentityLink extends StandInJob {

    protected JobUpdateIdentityLink(JobManager manager, StartupParams config) {
        super("JobUpdateIdentityLink", manager, config);
    }

    public static JobUpdateIdentityLink build(JobManager manager, DataDeleter profile, StartupParams config, DataPointManagerApi dataPoints, SessionManagerApi sessions, String name, String value) {
        return new JobUpdateIdentityLink(manager, config);
    }

    @Override
    protected boolean doWork() {
        return false;
    }
}
