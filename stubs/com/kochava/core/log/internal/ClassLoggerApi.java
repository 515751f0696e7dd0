// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ClassLoggerApi.
package com.kochava.core.log.internal;

public interface ClassLoggerApi {
    void trace(Object message);

    void debug(Object message);

    void info(Object message);

    void warn(Object message);

    void error(Object message);
}
