// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InitData.
package com.kochava.tracker.init;

public interface InitData {
}
