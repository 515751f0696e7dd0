// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InstallReferrer.
package com.kochava.tracker.installreferrer.internal;

public final class InstallReferrer {
    public final String referrer;
    public final long installBeginTime;

    public InstallReferrer(String referrer, long installBeginTime) {
        this.referrer = referrer;
        this.installBeginTime = installBeginTime;
    }
}
