// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: KeyValueStore.
package com.kochava.core.keyvalue.internal;

import com.kochava.core.json.internal.JsonElementApi;

public interface KeyValueStore {
    JsonElementApi get(String key);
}
