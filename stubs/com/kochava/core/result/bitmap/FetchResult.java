// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: FetchResult.
package com.kochava.core.result.bitmap;

public interface FetchResult {
}
