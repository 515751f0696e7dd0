// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: PrivacyManager.
package com.kochava.tracker.privacy.internal;

import com.kochava.core.task.manager.internal.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps privacy states and flags; the deny lists are those of the states whose flag is on. */
public final class PrivacyManager implements PrivacyManagerApi {

    private final Map<String, PrivacyState> states = new LinkedHashMap<>();
    private final Map<String, Boolean> flags = new HashMap<>();
    private final List<PrivacyManagerChangedListener> listeners = new CopyOnWriteArrayList<>();

    private PrivacyManager() {
    }

    public static PrivacyManagerApi build(TaskExecutor taskExecutor) {
        return new PrivacyManager();
    }

    private void changed() {
        for (PrivacyManagerChangedListener l : listeners) {
            l.updatePrivacy();
        }
    }

    @Override
    public void addChangedListener(PrivacyManagerChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void registerPrivacyState(PrivacyState state) {
        synchronized (this) {
            states.put(state.getName(), state);
        }
        changed();
    }

    @Override
    public void setProfiles(List<PrivacyEntry> profiles) {
        synchronized (this) {
            if (profiles != null) {
                for (PrivacyEntry p : profiles) {
                    states.put(p.getName(), p);
                }
            }
        }
        changed();
    }

    @Override
    public void setFlag(String key, Boolean value) {
        synchronized (this) {
            if (value == null) {
                flags.remove(key);
            } else {
                flags.put(key, value);
            }
        }
        changed();
    }

    private boolean active(PrivacyState s) {
        Boolean f = flags.get(s.getName());
        return f != null ? f : s.isEnabled();
    }

    @Override
    public synchronized boolean isOptOut() {
        return Boolean.TRUE.equals(flags.get("_opt_out"));
    }

    @Override
    public synchronized List<String> getDatapointDenyList() {
        List<String> out = new ArrayList<>();
        for (PrivacyState s : states.values()) {
            if (active(s)) {
                out.addAll(s.getDatapointDenyList());
            }
        }
        return out;
    }

    @Override
    public synchronized List<String> getPayloadDenyList() {
        List<String> out = new ArrayList<>();
        for (PrivacyState s : states.values()) {
            if (active(s)) {
                out.addAll(s.getPayloadDenyList());
            }
        }
        return out;
    }

    @Override
    public void shutdown() {
        listeners.clear();
    }
}
