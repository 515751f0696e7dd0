// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InstallAttribution.
package com.kochava.tracker.attribution;

public class InstallAttribution implements InstallAttributionApi {
}
