// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JsonResult.
package com.kochava.core.result.json;

public interface JsonResult {
}
