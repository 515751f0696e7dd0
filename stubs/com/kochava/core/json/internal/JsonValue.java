// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: JsonValue.
package com.kochava.core.json.internal;

/** A stored JSON value (see JsonElement). */
public final class JsonValue {

    private final JsonElementApi element;

    public JsonValue(JsonElementApi element) {
        this.element = element;
    }

    public static JsonValue fromString(String text) {
        return new JsonValue(JsonElement.parse(text));
    }

    public JsonElementApi getElement() {
        return element;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonValue && String.valueOf(((JsonValue) o).element).equals(String.valueOf(element));
    }

    @Override
    public int hashCode() {
        return String.valueOf(element).hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
