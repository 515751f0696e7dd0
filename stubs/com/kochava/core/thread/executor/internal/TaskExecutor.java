// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: TaskExecutor.
package com.kochava.core.thread.executor.internal;

import com.kochava.core.task.action.internal.TaskAction;
import com.kochava.core.task.internal.ScheduledTask;
import com.kochava.core.task.internal.TaskQueue;

public interface TaskExecutor {
    /** Runs on the executor's worker thread. */
    void runOnWorkerThread(Runnable runnable);

    void runOnUiThread(Runnable runnable);

    /** Runs on the given queue's thread. */
    void runOnQueue(TaskQueue queue, Runnable runnable);

    void runOnQueueDelayed(TaskQueue queue, Runnable runnable, long delayMillis);

    ScheduledTask buildTask(TaskQueue queue, TaskAction action);
}
