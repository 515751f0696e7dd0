// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: RotationUrl.
package com.kochava.tracker.payload.internal.url;

public class RotationUrl {
}
