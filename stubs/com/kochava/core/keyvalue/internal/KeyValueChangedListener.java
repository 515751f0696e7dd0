// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: KeyValueChangedListener.
package com.kochava.core.keyvalue.internal;

public interface KeyValueChangedListener {
    void onRegisteredIdentityChanged(KeyValueStore source, String key);

    void onRegisteredIdentityRemoved(KeyValueStore source, String key);
}
