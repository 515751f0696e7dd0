// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DownloadDecision.
package com.kochava.core.network.decision;

public final class DownloadDecision {
    public final boolean complete;
    public final boolean retry;

    DownloadDecision(boolean complete, boolean retry) {
        this.complete = complete;
        this.retry = retry;
    }
}
