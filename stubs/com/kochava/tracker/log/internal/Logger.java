// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: Logger.
package com.kochava.tracker.log.internal;

import com.kochava.core.log.internal.ClassLoggerApi;

/** A tracker class logger; getInstance() gives the LogManager that makes them. */
public class Logger extends com.kochava.core.log.internal.Logger {

    public Logger(String module, String className) {
        super(module, className);
    }

    public static LogManager getInstance() {
        return LogManager.getInstance();
    }

    public static void diagnostic(ClassLoggerApi log, String message) {
        LogManager.diagnostic(log, message);
    }

    public static void debugDiagnostic(ClassLoggerApi log, String message) {
        LogManager.debugDiagnostic(log, message);
    }
}
