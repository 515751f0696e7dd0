// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: CrashReportApi.
package com.kochava.core.crash.internal;

import com.kochava.core.task.manager.internal.TaskManagerApi;

public interface CrashReportApi {
    void setSdkVersion(String sdkVersion);

    void setLogLevel(int logLevel);

    /** Hands the report to the task runner. */
    void send(TaskManagerApi taskManager);
}
