// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: TaskExecutor.
package com.kochava.core.task.manager.internal;

public interface TaskExecutor extends com.kochava.core.executor.manager.internal.TaskExecutor, TaskManagerApi {
    /** Drops every task not yet run. */
    void reset();
}
