// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobDevice.
package com.kochava.tracker.device.internal;

import com.kochava.core.job.internal.JobManager;
import com.kochava.tracker.controller.StartupParams;
import com.kochava.tracker.datapoint.internal.DataPointManagerApi;
import com.kochava.tracker.job.internal.StandInJob;
import com.kochava.tracker.profile.DataDeleter;
import com.kochava.tracker.session.internal.SessionManagerApi;

/** Sends device data. Needs the Kochava server, which this build has not: nothing is sent. */
public class JobDevice extends StandInJob {

    protected JobDevice(JobManager manager, StartupParams config) {
        super("JobDevice", manager, config);
    }

    public static JobDevice build(JobManager manager, StartupParams config, DataPointManagerApi dataPoints, SessionManagerApi sessions) {
        return new JobDevice(manager, config);
    }

    @Override
    protected boolean doWork() {
        return false;
    }
}
