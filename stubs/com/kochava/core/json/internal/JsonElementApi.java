// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JsonElementApi.
package com.kochava.core.json.internal;

public interface JsonElementApi {
    JsonType getType();
    String asString();
    Object asObject();
}
