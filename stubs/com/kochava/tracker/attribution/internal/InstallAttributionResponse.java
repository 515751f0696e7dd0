// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InstallAttributionResponse.
package com.kochava.tracker.attribution.internal;

public class InstallAttributionResponse {
}
