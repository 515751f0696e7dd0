// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ExecutorFactory.
package com.kochava.tracker.task.internal;

import com.kochava.core.task.manager.internal.TaskExecutor;
import com.kochava.core.task.manager.internal.TaskManager;

public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    public static TaskExecutor build() {
        return TaskManager.build();
    }
}
