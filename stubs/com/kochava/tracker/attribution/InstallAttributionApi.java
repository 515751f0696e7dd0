// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InstallAttributionApi.
package com.kochava.tracker.attribution;

public interface InstallAttributionApi {
}
