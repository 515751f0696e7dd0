// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: TaskExecutor.
package com.kochava.core.executor.manager.internal;

public interface TaskExecutor extends com.kochava.core.thread.executor.internal.TaskExecutor {
    void execute(Runnable runnable);
}
