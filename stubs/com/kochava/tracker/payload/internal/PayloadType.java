// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: PayloadType.
package com.kochava.tracker.payload.internal;

public enum PayloadType {
}
