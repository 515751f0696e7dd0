// Stand-in for the Cast framework's CastSession. No Cast device can be had here, so none is ever
// started by the stand-in CastContext.
package com.google.android.gms.cast.framework;

public class CastSession extends Session {
    /**
     * This constructor is public here; the framework creates sessions itself.
     */
    public CastSession(String sessionId) {
        super(sessionId);
    }
}
