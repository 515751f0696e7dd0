// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ForegroundMonitorApi.
package com.kochava.core.lifecycle.internal;

import com.kochava.core.lifecycle.ForegroundListener;

public interface ForegroundMonitorApi {
    void addListener(ForegroundListener listener);

    void shutdown();
}
