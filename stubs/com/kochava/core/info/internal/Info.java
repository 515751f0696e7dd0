// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: Info.
package com.kochava.core.info.internal;

public class Info implements InfoApi {
}
