// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: Result.
package com.kochava.core.result.base;

public interface Result {
}
