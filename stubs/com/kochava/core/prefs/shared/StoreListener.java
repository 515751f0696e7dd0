// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: StoreListener.
package com.kochava.core.prefs.shared;

public interface StoreListener {
    void onValueChanged(SharedPrefsStore store, String key);
}
