// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: LogManager.
package com.kochava.tracker.log.internal;

import com.kochava.core.log.internal.ClassLogger;
import com.kochava.core.log.internal.ClassLoggerApi;

/** Makes the tracker's class loggers and keeps the log level. */
public final class LogManager {

    private static final LogManager INSTANCE = new LogManager();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public com.kochava.tracker.log.internal.Logger buildClassLogger(String module, String className) {
        return new com.kochava.tracker.log.internal.Logger(module, className);
    }

    public com.kochava.tracker.log.internal.Logger createLogger(String module, String className) {
        return buildClassLogger(module, className);
    }

    /** Back to the default level. */
    public void reset() {
        ClassLogger.setLevel(ClassLogger.INFO);
    }

    public int getLogLevel() {
        return ClassLogger.getLevel();
    }

    public void setLogLevel(int level) {
        ClassLogger.setLevel(level);
    }

    /** A message for the app developer, written at info level. */
    public static void diagnostic(ClassLoggerApi log, String message) {
        log.info(message);
    }

    /** A diagnostic written at debug level. */
    public static void debugDiagnostic(ClassLoggerApi log, String message) {
        log.debug(message);
    }
}
