// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DataPointManagerApi.
package com.kochava.tracker.datapoint.internal;

public interface DataPointManagerApi {
}
