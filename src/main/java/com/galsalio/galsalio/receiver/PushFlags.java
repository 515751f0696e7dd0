/*
 * Two string constants, each equal to its own name, and nothing else.
 */
package com.galsalio.galsalio.receiver;

/**
 * Notice flags that are kept but not shown as a red point.
 */
public class PushFlags {
    public static final String FLAG_SILENT = "FLAG_SILENT";
    public static final String FLAG_HIDDEN = "FLAG_HIDDEN";
}
