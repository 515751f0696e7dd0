// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DataPointListener.
package com.kochava.tracker.controller;

public interface DataPointListener extends StateChangeListener {
    /** The init data became ready (true) or stale (false). */
    void onInitStateChanged(boolean ready);
}
