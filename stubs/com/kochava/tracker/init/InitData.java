// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InitData.
package com.kochava.tracker.init;

import org.json.JSONObject;

/** Told when the SDK's init finished, with the consent state it found. */
public interface InitData {
    void onInitCompleted(JSONObject init);
}
