// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: StoreApi.
package com.kochava.core.store.internal;

public interface StoreApi {
}
