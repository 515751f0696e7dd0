// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JobRetrieveInstallAttribution.
package com.kochava.tracker.attribution.internal;

public class JobRetrieveInstallAttribution {
}
