// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: EventListener.
package com.kochava.core.event.internal;

import org.json.JSONObject;

public interface EventListener {
    void onEvent(String name, JSONObject data);
}
