// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: DownloadDecisions.
package com.kochava.core.network.decision;

public class DownloadDecisions {
}
