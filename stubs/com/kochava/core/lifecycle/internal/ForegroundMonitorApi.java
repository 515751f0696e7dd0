// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ForegroundMonitorApi.
package com.kochava.core.lifecycle.internal;

public interface ForegroundMonitorApi {
}
