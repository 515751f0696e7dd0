// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: TaskActionListener.
package com.kochava.core.task.action.internal;

public interface TaskActionListener {
    void onTaskAction();
}
