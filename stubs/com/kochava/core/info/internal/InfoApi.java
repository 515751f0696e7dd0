// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InfoApi.
package com.kochava.core.info.internal;

public interface InfoApi {
}
