// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: Store.
package com.kochava.core.store.internal;

import com.kochava.core.json.internal.JsonElementApi;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.keyvalue.internal.KeyValueChangedListener;
import com.kochava.core.task.manager.internal.TaskExecutor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** A StoreApi holding at most pendingMax keys; adding an existing key replaces its value. */
public final class Store implements StoreApi {

    private final Map<String, JsonElementApi> values = new LinkedHashMap<>();
    private final List<KeyValueChangedListener> listeners = new CopyOnWriteArrayList<>();
    private final TaskExecutor executor;
    private final int pendingMax;

    private Store(TaskExecutor executor, int pendingMax) {
        this.executor = executor;
        this.pendingMax = pendingMax;
    }

    public static StoreApi build(TaskExecutor executor, int pendingMax, int postedMax) {
        return new Store(executor, pendingMax);
    }

    @Override
    public boolean add(final String key, JsonElementApi value) {
        synchronized (this) {
            if (!values.containsKey(key) && values.size() >= pendingMax) {
                return false;
            }
            values.put(key, value);
        }
        for (final KeyValueChangedListener l : listeners) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    l.onRegisteredIdentityChanged(Store.this, key);
                }
            });
        }
        return true;
    }

    @Override
    public synchronized JsonElementApi get(String key) {
        return values.get(key);
    }

    @Override
    public synchronized boolean hasValues() {
        return !values.isEmpty();
    }

    @Override
    public synchronized JsonObjectApi getAll() {
        JsonObjectApi o = JsonObject.build();
        for (Map.Entry<String, JsonElementApi> e : values.entrySet()) {
            o.setJsonElement(e.getKey(), e.getValue());
        }
        return o;
    }

    @Override
    public synchronized void setAll(JsonObjectApi all) {
        values.clear();
        if (all != null) {
            for (String k : all.keys()) {
                values.put(k, all.get(k));
            }
        }
    }

    @Override
    public void addChangedListener(KeyValueChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public synchronized void reset() {
        values.clear();
    }
}
