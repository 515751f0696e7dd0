// Stand-in for the Cast framework's SessionManager: keeps the registered listeners and the current
// session, which stays null because no Cast device is found here.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private final List<SessionManagerListener<? extends Session>> listeners = new ArrayList<>();
    /**
     * This field is never assigned, so it is always null, and stored listeners are never called.
     */
    private CastSession currentCastSession;

    SessionManager() {
    }

    /**
     * The session class is ignored; a listener is kept once, whatever class it was registered
     * with.
     */
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    public CastSession getCurrentCastSession() {
        return currentCastSession;
    }
}
