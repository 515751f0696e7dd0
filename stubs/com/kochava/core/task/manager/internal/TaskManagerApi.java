// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: TaskManagerApi.
package com.kochava.core.task.manager.internal;

public interface TaskManagerApi {
    void execute(Runnable runnable);

    void runOnWorkerThread(Runnable runnable);

    void setUncaughtExceptionListener(UncaughtExceptionListener listener);
}
