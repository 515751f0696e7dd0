// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ClassLogger.
package com.kochava.core.log.internal;

import android.util.Log;

/** Writes the SDK's messages at or above the set level to the Android log, tagged with its module and class. */
public class ClassLogger implements ClassLoggerApi {

    public static final int TRACE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;

    private static volatile int logLevel = INFO;

    private final String tag;

    protected ClassLogger(String module, String className) {
        this.tag = "KVA/" + module + "/" + className;
    }

    public static int getLevel() {
        return logLevel;
    }

    public static void setLevel(int level) {
        logLevel = level;
    }

    protected void log(int level, Object message) {
        if (level < logLevel) {
            return;
        }
        String text = message instanceof Throwable ? Log.getStackTraceString((Throwable) message) : String.valueOf(message);
        Log.println(level, tag, text);
    }

    @Override
    public void trace(Object message) {
        log(TRACE, message);
    }

    @Override
    public void debug(Object message) {
        log(DEBUG, message);
    }

    @Override
    public void info(Object message) {
        log(INFO, message);
    }

    @Override
    public void warn(Object message) {
        log(WARN, message);
    }

    @Override
    public void error(Object message) {
        log(ERROR, message);
    }
}
