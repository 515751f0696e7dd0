// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: PayloadQueueApi.
package com.kochava.tracker.payload.internal;

import java.util.List;

public interface PayloadQueueApi {
    boolean add(PayloadData payload);

    int length();

    /** The payloads waiting, oldest first. */
    List<PayloadData> getAll();

    void addQueueChangedListener(PayloadQueueChangedListener listener);

    void setEnabled(boolean enabled);
}
