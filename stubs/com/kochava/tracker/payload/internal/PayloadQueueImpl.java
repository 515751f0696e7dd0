// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: PayloadQueueImpl.
package com.kochava.tracker.payload.internal;

public class PayloadQueueImpl implements PayloadQueue {
}
