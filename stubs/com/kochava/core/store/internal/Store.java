// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: Store.
package com.kochava.core.store.internal;

public class Store implements StoreApi {
}
