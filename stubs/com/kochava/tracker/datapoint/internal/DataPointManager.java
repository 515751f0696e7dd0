// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DataPointManager.
package com.kochava.tracker.datapoint.internal;

public class DataPointManager implements DataPointManagerApi {
}
