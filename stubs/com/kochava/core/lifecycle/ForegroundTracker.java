// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ForegroundTracker.
package com.kochava.core.lifecycle;

import com.kochava.core.lifecycle.internal.ForegroundMonitorApi;

public interface ForegroundTracker extends ForegroundMonitorApi {
    void removeListener(ForegroundListener listener);

    boolean isInForeground();
}
