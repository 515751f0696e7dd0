// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: StandInJob.
package com.kochava.tracker.job.internal;

import com.kochava.core.job.internal.JobManager;
import com.kochava.core.job.internal.JobTask;
import com.kochava.tracker.controller.StartupParams;

/**
 * Base of the tracker's jobs in this build. There is no Kochava server to reach, so a job that would send to it
 * does no network work and reports failure (nothing is sent); jobs whose work is local do it and report success.
 * A job is needed until it has run once; it runs on the tracker's worker thread and tells its JobManager.
 */
public abstract class StandInJob implements JobTask {

    private final String id;
    private final JobManager jobManager;
    protected final StartupParams config;
    private boolean started;
    private boolean completed;
    private boolean cancelled;
    private boolean ranOnce;
    private long durationMillis;

    protected StandInJob(String id, JobManager jobManager, StartupParams config) {
        this.id = id;
        this.jobManager = jobManager;
        this.config = config;
    }

    /** The job's work; returns whether it succeeded. */
    protected abstract boolean doWork();

    @Override
    public String getId() {
        return id;
    }

    @Override
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        completed = false;
        cancelled = false;
        config.getAttribution().runOnWorkerThread(new Runnable() {
            @Override
            public void run() {
                long begin = System.currentTimeMillis();
                boolean ok;
                try {
                    ok = doWork();
                } catch (RuntimeException e) {
                    ok = false;
                }
                synchronized (StandInJob.this) {
                    if (cancelled) {
                        return;
                    }
                    started = false;
                    completed = true;
                    ranOnce = true;
                    durationMillis = System.currentTimeMillis() - begin;
                }
                jobManager.onJobFinished(StandInJob.this, ok);
            }
        });
    }

    @Override
    public synchronized void cancel() {
        cancelled = true;
        started = false;
    }

    @Override
    public synchronized boolean isStarted() {
        return started;
    }

    @Override
    public synchronized boolean isCompleted() {
        return completed;
    }

    @Override
    public synchronized boolean isJobNeeded() {
        return !ranOnce;
    }

    @Override
    public synchronized long getDurationMillis() {
        return durationMillis;
    }
}
