// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: PayloadQueueChangedListener.
package com.kochava.tracker.payload.internal;

import com.kochava.core.storage.queue.internal.StorageQueueChangedAction;

public interface PayloadQueueChangedListener {
    void onQueueChanged(PayloadQueueApi queue, StorageQueueChangedAction action);
}
