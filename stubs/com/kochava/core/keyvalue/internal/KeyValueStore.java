// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: KeyValueStore.
package com.kochava.core.keyvalue.internal;

public interface KeyValueStore {
}
