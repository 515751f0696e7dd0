// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: CrashReportApi.
package com.kochava.core.crash.internal;

public interface CrashReportApi {
}
