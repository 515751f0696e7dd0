// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: CrashReport.
package com.kochava.core.crash.internal;

import android.content.Context;
import android.util.Log;

import com.kochava.core.task.manager.internal.TaskManagerApi;

/** A report of an uncaught SDK error, written to the log when sent (no crash server in this build). */
public final class CrashReport implements CrashReportApi {

    private final String message;
    private final Throwable error;
    private String sdkVersion = "";
    private int logLevel;

    private CrashReport(String message, Throwable error) {
        this.message = message;
        this.error = error;
    }

    public static CrashReportApi build(Context context, String url, String appGuid, Thread thread, Throwable error) {
        return new CrashReport("uncaught error on thread " + thread.getName() + " (app " + appGuid + ")", error);
    }

    @Override
    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Override
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public void send(TaskManagerApi taskManager) {
        taskManager.execute(new Runnable() {
            @Override
            public void run() {
                Log.e("KVA/Crash", "SDK " + sdkVersion + ": " + message, error);
            }
        });
    }
}
