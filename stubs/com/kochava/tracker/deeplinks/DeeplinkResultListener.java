// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DeeplinkResultListener.
package com.kochava.tracker.deeplinks;

public interface DeeplinkResultListener {
}
