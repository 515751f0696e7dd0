// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JsonResult.
package com.kochava.core.result.json;

import com.kochava.core.json.internal.JsonArray;
import com.kochava.core.result.base.Result;

public interface JsonResult extends Result {
    JsonArray getData();
}
