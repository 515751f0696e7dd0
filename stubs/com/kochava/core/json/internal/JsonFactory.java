// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JsonFactory.
package com.kochava.core.json.internal;

public final class JsonFactory {
    private JsonFactory() {
    }

    /** Parsed JSON array; empty when the text is none. */
    public static JsonArray fromString(String text) {
        return JsonArray.fromString(text, true);
    }
}
