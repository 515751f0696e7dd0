// Stand-in for the Cast framework's CastContext. No Cast receiver can be reached here: the state
// stays NO_DEVICES_AVAILABLE and no session starts; listeners are kept so the app can register
// and unregister them.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    private static CastContext instance;

    private final List<CastStateListener> castStateListeners = new ArrayList<>();
    private final SessionManager sessionManager = new SessionManager();
    private int castState = CastState.NO_DEVICES_AVAILABLE;

    private CastContext() {
    }

    /**
     * The context is ignored and no Cast options are read, so this never fails the way the
     * framework does when no options provider is declared.
     */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = new CastContext();
        }
        return instance;
    }

    /**
     * Listeners are stored but never called, because castState never leaves NO_DEVICES_AVAILABLE.
     */
    public void addCastStateListener(CastStateListener listener) {
        if (listener != null && !castStateListeners.contains(listener)) {
            castStateListeners.add(listener);
        }
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** Volume keys go to a cast session only while one is connected; none ever is here. */
    public boolean onDispatchVolumeKeyEventBeforeJellyBean(KeyEvent event) {
        return sessionManager.getCurrentCastSession() != null;
    }
}
