// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: Attribution.
package com.kochava.tracker.attribution;

public interface Attribution extends InstallAttributionApi {
}
