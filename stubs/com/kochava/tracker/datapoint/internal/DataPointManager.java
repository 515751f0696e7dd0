// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DataPointManager.
package com.kochava.tracker.datapoint.internal;

/** The datapoints that go with payloads. */
public interface DataPointManager {
    DataPointInstance getData();

    static DataPointManagerApi build() {
        return new DataPointManagerImpl();
    }
}
