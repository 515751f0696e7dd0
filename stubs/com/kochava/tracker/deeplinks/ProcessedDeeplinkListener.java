// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ProcessedDeeplinkListener.
package com.kochava.tracker.deeplinks;

public interface ProcessedDeeplinkListener {
}
