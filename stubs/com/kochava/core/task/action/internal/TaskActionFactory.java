// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: TaskActionFactory.
package com.kochava.core.task.action.internal;

public final class TaskActionFactory {
    private TaskActionFactory() {
    }

    /** A task action that tells the listener. */
    public static TaskAction build(final TaskActionListener listener) {
        return new TaskAction() {
            @Override
            public void run() {
                listener.onTaskAction();
            }
        };
    }
}
