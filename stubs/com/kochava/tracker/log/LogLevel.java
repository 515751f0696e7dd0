// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: LogLevel.
package com.kochava.tracker.log;

/** The SDK's log levels and their android.util.Log priorities. */
public enum LogLevel {
    NONE(8), ERROR(6), WARN(5), INFO(4), DEBUG(3), TRACE(2);

    private final int level;

    LogLevel(int level) {
        this.level = level;
    }

    public int toLevel() {
        return level;
    }

    public static LogLevel fromLevel(int level) {
        for (LogLevel l : values()) {
            if (l.level == level) {
                return l;
            }
        }
        return INFO;
    }
}
