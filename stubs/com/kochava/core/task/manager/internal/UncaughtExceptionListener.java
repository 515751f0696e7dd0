// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: UncaughtExceptionListener.
package com.kochava.core.task.manager.internal;

public interface UncaughtExceptionListener {
    void uncaughtException(Thread t, Throwable e);
}
