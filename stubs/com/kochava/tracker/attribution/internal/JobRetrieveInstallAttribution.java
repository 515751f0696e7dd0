// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobRetrieveInstallAttribution.
package com.kochava.tracker.attribution.internal;

import com.kochava.core.job.internal.JobManager;
import com.kochava.tracker.controller.StartupParams;
import com.kochava.tracker.datapoint.internal.DataPointManagerApi;
import com.kochava.tracker.job.internal.StandInJob;
import com.kochava.tracker.profile.DataDeleter;
import com.kochava.tracker.session.internal.SessionManagerApi;
import android.os.Handler;
import android.os.Looper;

import com.kochava.tracker.attribution.Attribution;
import com.kochava.tracker.attribution.AttributionListener;

/** Hands the stored install attribution to the listener (the server that would give a new one is not there). */
public class JobRetrieveInstallAttribution extends StandInJob {

    private final DataDeleter profile;
    private final AttributionListener listener;

    protected JobRetrieveInstallAttribution(JobManager manager, DataDeleter profile, StartupParams config, AttributionListener listener) {
        super("JobRetrieveInstallAttribution", manager, config);
        this.profile = profile;
        this.listener = listener;
    }

    public static JobRetrieveInstallAttribution build(JobManager manager, DataDeleter profile, StartupParams config, DataPointManagerApi dataPoints, SessionManagerApi sessions, AttributionListener listener) {
        return new JobRetrieveInstallAttribution(manager, profile, config, listener);
    }

    @Override
    protected boolean doWork() {
        final Attribution result = profile.install().getAttribution().getResult();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRetrievedInstallAttribution(result);
            }
        });
        return true;
    }
}
