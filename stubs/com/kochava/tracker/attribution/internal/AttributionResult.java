// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: AttributionResult.
package com.kochava.tracker.attribution.internal;

import com.kochava.tracker.attribution.Attribution;

/** The stored attribution answer and when it came. */
public interface AttributionResult {
    Attribution getResult();

    long getRetrievedTimeMillis();
}
