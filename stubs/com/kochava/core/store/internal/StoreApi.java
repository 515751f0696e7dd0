// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: StoreApi.
package com.kochava.core.store.internal;

import com.kochava.core.json.internal.JsonElementApi;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.keyvalue.internal.KeyValueChangedListener;
import com.kochava.core.keyvalue.internal.KeyValueStore;

/** Keys and JSON values the host registered; listeners hear each change. */
public interface StoreApi extends KeyValueStore {
    boolean add(String key, JsonElementApi value);

    boolean hasValues();

    JsonObjectApi getAll();

    /** Replaces all values with those of the object. */
    void setAll(JsonObjectApi values);

    void addChangedListener(KeyValueChangedListener listener);

    void reset();
}
