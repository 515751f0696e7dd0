// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: Logger.
package com.kochava.core.log.internal;

/** A class logger of the core modules. */
public class Logger extends ClassLogger {
    public Logger(String module, String className) {
        super(module, className);
    }
}
