// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobPayloadQueue.
package com.kochava.tracker.payload.internal;

public class JobPayloadQueue {
}
