// Stand-in for the Cast framework's Session: one connection to a receiver device.
package com.google.android.gms.cast.framework;

public abstract class Session {
    /**
     * The ID is stored but no getter exposes it, unlike the framework's Session.
     */
    private final String sessionId;

    protected Session(String sessionId) {
        this.sessionId = sessionId;
    }
}
