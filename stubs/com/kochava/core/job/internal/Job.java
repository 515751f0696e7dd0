// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: Job.
package com.kochava.core.job.internal;

import com.kochava.core.task.action.internal.TaskFailedException;
import com.kochava.core.task.internal.TaskQueue;
import com.kochava.core.thread.executor.internal.TaskExecutor;

/**
 * A job run on a task queue: when started it runs doJobAction (by default run()) unless isJobNeeded() says
 * no, may retry later (retryJobDelayed) or fail (failJob), and tells its JobManager when it has finished.
 */
public abstract class Job implements JobHandle {

    private final String id;
    protected final TaskExecutor taskExecutor;
    private final TaskQueue queue;
    private final JobManager jobManager;

    private boolean started;
    private boolean completed;
    private boolean cancelled;
    private boolean retrying;
    private int attemptCount;
    private long startMillis;
    private long durationMillis;

    protected Job(String id, TaskExecutor taskExecutor, TaskQueue queue, JobManager jobManager) {
        this.id = id;
        this.taskExecutor = taskExecutor;
        this.queue = queue;
        this.jobManager = jobManager;
    }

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
        startMillis = System.currentTimeMillis();
        schedule(getJobStartDelayMillis() + getDelay());
    }

    private void schedule(long delayMillis) {
        Runnable attempt = new Runnable() {
            @Override
            public void run() {
                runAttempt();
            }
        };
        if (delayMillis > 0) {
            taskExecutor.runOnQueueDelayed(queue, attempt, delayMillis);
        } else {
            taskExecutor.runOnQueue(queue, attempt);
        }
    }

    private void runAttempt() {
        synchronized (this) {
            if (cancelled || completed) {
                return;
            }
            attemptCount++;
            retrying = false;
        }
        boolean ok = true;
        try {
            if (isJobNeeded()) {
                doJobAction();
            }
        } catch (TaskFailedException e) {
            ok = false;
        }
        synchronized (this) {
            if (retrying || cancelled) {
                return;
            }
        }
        finish(ok);
    }

    private void finish(boolean ok) {
        synchronized (this) {
            if (completed) {
                return;
            }
            completed = true;
            durationMillis = System.currentTimeMillis() - startMillis;
        }
        if (jobManager != null) {
            jobManager.onJobFinished(this, ok);
        }
    }

    @Override
    public synchronized void cancel() {
        cancelled = true;
        started = false;
    }

    @Override
    public synchronized boolean isStarted() {
        return started && !completed;
    }

    @Override
    public synchronized boolean isCompleted() {
        return completed;
    }

    @Override
    public boolean isJobNeeded() {
        return true;
    }

    @Override
    public synchronized long getDurationMillis() {
        return durationMillis;
    }

    protected synchronized int getAttemptCount() {
        return attemptCount;
    }

    /** Stops the job when it was cancelled meanwhile. */
    protected void checkJobState() throws TaskFailedException {
        synchronized (this) {
            if (cancelled) {
                throw new TaskFailedException("cancelled");
            }
        }
    }

    protected void failJob() throws TaskFailedException {
        throw new TaskFailedException(id + " failed");
    }

    /** Runs the job again after the delay; this attempt does not finish it. */
    protected void retryJobDelayed(long delayMillis) {
        synchronized (this) {
            retrying = true;
        }
        schedule(delayMillis);
    }

    protected void doJobAction() throws TaskFailedException {
        run();
    }

    protected void run() {
    }

    protected boolean isPersistent() {
        return false;
    }

    protected long getDelay() {
        return 0L;
    }

    protected long getJobStartDelayMillis() {
        return 0L;
    }
}
