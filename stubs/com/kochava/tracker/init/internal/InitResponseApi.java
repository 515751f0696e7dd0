// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InitResponseApi.
package com.kochava.tracker.init.internal;

public interface InitResponseApi {
}
