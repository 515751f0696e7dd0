// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: PayloadQueueImpl.
package com.kochava.tracker.payload.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.kochava.core.executor.manager.internal.TaskExecutor;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.storage.queue.internal.StorageQueueChangedAction;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A payload queue of at most maxLength entries kept as JSON in its own SharedPreferences file. */
public final class PayloadQueueImpl implements PayloadQueue {

    private final SharedPreferences prefs;
    private final TaskExecutor taskExecutor;
    private final int maxLength;
    private final List<PayloadQueueChangedListener> listeners = new CopyOnWriteArrayList<>();
    private boolean enabled = true;

    private PayloadQueueImpl(SharedPreferences prefs, TaskExecutor taskExecutor, int maxLength) {
        this.prefs = prefs;
        this.taskExecutor = taskExecutor;
        this.maxLength = maxLength;
    }

    public static PayloadQueue build(Context context, TaskExecutor taskExecutor, String name, int maxLength) {
        return new PayloadQueueImpl(context.getSharedPreferences(name, Context.MODE_PRIVATE), taskExecutor, maxLength);
    }

    private JSONArray read() {
        try {
            return new JSONArray(prefs.getString("queue", "[]"));
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    @Override
    public boolean add(PayloadData payload) {
        synchronized (this) {
            if (!enabled) {
                return false;
            }
            JSONArray arr = read();
            if (arr.length() >= maxLength) {
                return false;
            }
            arr.put(payload.getData().toJSONObject());
            prefs.edit().putString("queue", arr.toString()).apply();
        }
        for (final PayloadQueueChangedListener l : listeners) {
            taskExecutor.runOnWorkerThread(new Runnable() {
                @Override
                public void run() {
                    l.onQueueChanged(PayloadQueueImpl.this, StorageQueueChangedAction.Add);
                }
            });
        }
        return true;
    }

    @Override
    public synchronized int length() {
        return read().length();
    }

    @Override
    public synchronized List<PayloadData> getAll() {
        List<PayloadData> list = new ArrayList<>();
        JSONArray arr = read();
        for (int i = 0; i < arr.length(); i++) {
            list.add(Payload.fromJson(JsonObject.fromJSONObject(arr.optJSONObject(i))));
        }
        return list;
    }

    @Override
    public void addQueueChangedListener(PayloadQueueChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            prefs.edit().clear().apply();
        }
    }
}
