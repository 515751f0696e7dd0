// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DownloadDecision.
package com.kochava.core.network.decision;

public class DownloadDecision {
}
