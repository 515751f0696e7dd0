// Stand-in for Unity SCAR adapter's dispatch-group counter (release-build name, kept as the in-tree SCAR code
// spells it; the SDK is not served): a() opens one pending job, b() closes one, c(r) runs r once none is open.
package com.unity3d.scar.adapter.common;

public class b {

    private int pending;
    private Runnable whenDone;

    /** One more job is pending. */
    public synchronized void a() {
        pending++;
    }

    /** One pending job has finished. */
    public void b() {
        Runnable r = null;
        synchronized (this) {
            if (pending > 0) {
                pending--;
            }
            if (pending == 0 && whenDone != null) {
                r = whenDone;
                whenDone = null;
            }
        }
        if (r != null) {
            r.run();
        }
    }

    /** Runs the action when no job is pending (at once if none is). */
    public void c(Runnable action) {
        boolean now;
        synchronized (this) {
            now = pending == 0;
            if (!now) {
                whenDone = action;
            }
        }
        if (now) {
            action.run();
        }
    }
}
