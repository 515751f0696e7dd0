// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: AdIdLimitListener.
package com.kochava.tracker.controller;

public interface AdIdLimitListener {
}
