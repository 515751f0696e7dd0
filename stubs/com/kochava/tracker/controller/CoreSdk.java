// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: CoreSdk.
package com.kochava.tracker.controller;

public interface CoreSdk {
}
