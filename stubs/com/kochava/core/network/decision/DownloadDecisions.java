// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DownloadDecisions.
package com.kochava.core.network.decision;

public final class DownloadDecisions {
    private DownloadDecisions() {
    }

    public static DownloadDecision complete() {
        return new DownloadDecision(true, false);
    }

    public static DownloadDecision abort() {
        return new DownloadDecision(false, false);
    }

    public static DownloadDecision retry() {
        return new DownloadDecision(false, true);
    }
}
