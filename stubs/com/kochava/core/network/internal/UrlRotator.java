// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: UrlRotator.
package com.kochava.core.network.internal;

public class UrlRotator implements UrlRotatorApi {
}
