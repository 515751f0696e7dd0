// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InstallDetails.
package com.kochava.tracker.install.internal;

public final class InstallDetails {
    public final String installId;
    public final long installTime;

    public InstallDetails(String installId, long installTime) {
        this.installId = installId;
        this.installTime = installTime;
    }
}
