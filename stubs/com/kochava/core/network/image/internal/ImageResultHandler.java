// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ImageResultHandler.
package com.kochava.core.network.image.internal;

public interface ImageResultHandler {
}
