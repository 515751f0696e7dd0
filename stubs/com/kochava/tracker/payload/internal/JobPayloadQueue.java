// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobPayloadQueue.
package com.kochava.tracker.payload.internal;

import com.kochava.core.job.internal.JobManager;
import com.kochava.tracker.controller.StartupParams;
import com.kochava.tracker.datapoint.internal.DataPointManagerApi;
import com.kochava.tracker.job.internal.StandInJob;
import com.kochava.tracker.profile.DataDeleter;
import com.kochava.tracker.session.internal.SessionManagerApi;
import com.kochava.core.network.internal.UrlRotatorApi;

/** Sends the queued payloads. Needs the Kochava server, which this build has not: nothing is sent. */
public class JobPayloadQueue extends StandInJob {

    protected JobPayloadQueue(JobManager manager, StartupParams config) {
        super("JobPayloadQueue", manager, config);
    }

    public static JobPayloadQueue build(JobManager manager, DataDeleter profile, StartupParams config, DataPointManagerApi dataPoints, SessionManagerApi sessions, UrlRotatorApi urlRotator) {
        return new JobPayloadQueue(manager, config);
    }

    @Override
    protected boolean doWork() {
        return false;
    }
}
