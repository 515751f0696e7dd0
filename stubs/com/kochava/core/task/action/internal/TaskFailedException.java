// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: TaskFailedException.
package com.kochava.core.task.action.internal;

public class TaskFailedException extends Exception {
    public TaskFailedException() {
        super();
    }

    public TaskFailedException(String message) {
        super(message);
    }
}
