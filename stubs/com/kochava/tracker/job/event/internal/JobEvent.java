// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobEvent.
package com.kochava.tracker.job.event.internal;

import com.kochava.core.job.internal.JobManager;
import com.kochava.tracker.controller.StartupParams;
import com.kochava.tracker.datapoint.internal.DataPointManagerApi;
import com.kochava.tracker.job.internal.StandInJob;
import com.kochava.tracker.profile.DataDeleter;
import com.kochava.tracker.session.internal.SessionManagerApi;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.tracker.payload.internal.Payload;

/** Puts an event into the profile's events queue, where it waits to be sent. */
public class JobEvent extends StandInJob {

    private final DataDeleter profile;
    private final JsonObjectApi event;

    protected JobEvent(JobManager manager, DataDeleter profile, StartupParams config, JsonObjectApi event) {
        super("JobEvent", manager, config);
        this.profile = profile;
        this.event = event;
    }

    public static JobEvent build(JobManager manager, DataDeleter profile, StartupParams config, DataPointManagerApi dataPoints, SessionManagerApi sessions, JsonObjectApi event) {
        return new JobEvent(manager, profile, config, event);
    }

    @Override
    protected boolean doWork() {
        return profile.eventQueue().add(Payload.createEvent(event));
    }
}
