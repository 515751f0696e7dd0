// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JsonType.
package com.kochava.core.json.internal;

public enum JsonType {
    String, Boolean, Number, JsonObject, JsonArray, Null, Invalid
}
