// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: TaskQueue.
package com.kochava.core.task.internal;

public enum TaskQueue {
    UI, Worker, IO
}
