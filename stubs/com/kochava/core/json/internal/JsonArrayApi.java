// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JsonArrayApi.
package com.kochava.core.json.internal;

import org.json.JSONArray;

public interface JsonArrayApi {
    int length();
    boolean contains(String value);
    /** Adds the string; with unique, only when it is not there yet. */
    boolean addString(String value, boolean unique);
    boolean remove(int index);
    JSONArray toJSONArray();
}
