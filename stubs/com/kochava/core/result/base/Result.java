// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: Result.
package com.kochava.core.result.base;

import com.kochava.core.json.internal.JsonObject;

public interface Result {
    boolean isSuccess();

    boolean isCached();

    long getTimestamp();

    long getDuration();

    JsonObject getPayload();
}
