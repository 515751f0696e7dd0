// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: StorageQueueChangedAction.
package com.kochava.core.storage.queue.internal;

public enum StorageQueueChangedAction {
    Add, Remove, Update, RemoveAll
}
