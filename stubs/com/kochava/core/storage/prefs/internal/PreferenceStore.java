// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: PreferenceStore.
package com.kochava.core.storage.prefs.internal;

public interface PreferenceStore {
}
