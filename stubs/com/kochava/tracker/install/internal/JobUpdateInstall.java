// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobUpdateInstall.
package com.kochava.tracker.install.internal;

import com.kochava.core.job.internal.JobManager;
import com.kochava.tracker.controller.StartupParams;
import com.kochava.tracker.datapoint.internal.DataPointManagerApi;
import com.kochava.tracker.job.internal.StandInJob;
import com.kochava.tracker.profile.DataDeleter;
import com.kochava.tracker.session.internal.SessionManagerApi;
import com.kochava.core.json.internal.JsonObjectApi;

/** Records install changes (such as the app's limit-ad-tracking setting); sending them needs the server. */
public class JobUpdateInstall extends StandInJob {

    private final DataDeleter profile;
    private final Boolean limitAdTracking;

    protected JobUpdateInstall(JobManager manager, DataDeleter profile, StartupParams config, Boolean limitAdTracking) {
        super("JobUpdateInstall", manager, config);
        this.profile = profile;
        this.limitAdTracking = limitAdTracking;
    }

    public static JobUpdateInstall build(JobManager manager, DataDeleter profile, StartupParams config, DataPointManagerApi dataPoints, SessionManagerApi sessions) {
        return new JobUpdateInstall(manager, profile, config, null);
    }

    public static JobUpdateInstall buildLimitAdTracking(JobManager manager, DataDeleter profile, StartupParams config, DataPointManagerApi dataPoints, SessionManagerApi sessions, boolean isLat) {
        return new JobUpdateInstall(manager, profile, config, isLat);
    }

    @Override
    protected boolean doWork() {
        if (limitAdTracking != null) {
            JsonObjectApi data = profile.install().getInstallData();
            data.setBoolean("app_limit_tracking", limitAdTracking);
            profile.install().setInstallData(data);
        }
        return false;
    }
}
